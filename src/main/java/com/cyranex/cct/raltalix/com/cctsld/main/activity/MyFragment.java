/*
 * Inflates a layout holding one WebView, binds it with ButterKnife, and enables JavaScript and DOM
 * storage. It then loads the address returned by the app's getMyH5 call with a new GetMyH5Input.
 * The result is cast to String at once, so a result of any other type throws ClassCastException.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseFragment;

import raltalix.beans.inputbeans.smalllogistics.GetMyH5Input;

/**
 * 我的: the user-centre web page, whose address smallLogistics.getMyH5 gives.
 */
public class MyFragment extends TccBaseFragment {
    @BindView(R.id.web_content)
    WebView web_content;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        web_content.getSettings().setJavaScriptEnabled(true);
        web_content.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        web_content.setWebViewClient(new WebViewClient());
        web_content.loadUrl((String) ((App) App.getInstance()).getMyH5(new GetMyH5Input()).getResult());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view reference, so web_content must not be used after
        // onDestroyView.
        unbinder.unbind();
    }
}
