/*
 * Base of dialogs docked at the bottom. onCreateView removes the title, sets bottom gravity,
 * inflates the subclass layout and runs its three setup hooks. onStart then stretches the window
 * to full width.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen, built from getLayout(); subclasses look up their views,
 * set their listeners and then fill them, in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the subclasses' hooks, which run later in onCreateView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog; the window steps are
        // then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // requestFeature must come before the dialog's content is set, so it is done here,
            // before the layout is inflated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
        }
        View v = inflater.inflate(getLayout(), container, false);
        initView(v);
        setListener();
        processLogic();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Full screen width with height from the content, applied on every start once the
            // dialog's window exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @LayoutRes
    protected abstract int getLayout();

    protected abstract void initView(View v);

    protected abstract void setListener();

    protected abstract void processLogic();
}
