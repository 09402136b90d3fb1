package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The main screen's tab pages: the same pager adapter as the order tabs'.
 */
public class MainPageFragment extends MainOrderFragment {
    public MainPageFragment(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
