/*
 * Base fragment that gives subclasses a loading indicator bound to the last activity held by
 * TccActivityManager. The indicator is created on the first show. Dismiss hides it and drops the
 * reference, so the next show builds a new one, possibly for a different activity.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.support.v4.app.Fragment;

import com.raltalix.energyfly.core.customview.CommonLoadingView;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;

public class TccBaseFragment extends Fragment {
    private CommonLoadingView commonLoadingView;
    public TccBaseFragment(){

    }

    public void showCommmonLoading(){
        if(commonLoadingView==null){
            commonLoadingView=new CommonLoadingView(TccActivityManager.getInstance().getLastActivity());
        }
        commonLoadingView.showCommonLoading();
    }
    public void dismissCommmonLoading(){
        if(commonLoadingView!=null){
            commonLoadingView.dismissCommonLoading();
            commonLoadingView=null;
        }
    }
}
