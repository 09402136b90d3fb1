package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.ILoadPage;
import com.cyranex.cct.raltalix.com.cctsld.main.presenter.LoadPresenter;

/**
 * Start page: LoadPresenter tells whether a whole session is stored. Without one the login screen
 * opens; with one the main screen opens at once.
 */
public class LoadActivity extends TccBaseActivity implements ILoadPage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoadPresenter(this);
    }

    @Override
    public void loadShowToast(String title) {
        showToast(title);
    }

    @Override
    public void firstStart(boolean state) {
        startActivity(new Intent(this, state ? LoginActivity.class : MainActivity.class));
        finish();
    }
}
