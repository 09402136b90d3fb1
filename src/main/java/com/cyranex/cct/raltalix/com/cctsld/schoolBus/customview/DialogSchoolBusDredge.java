/*
 * Shows a full-screen dialog whose one button is wired in onCreate and reported to an
 * ISchoolBusDredgeDialog listener through onClickISee. The dialog does not dismiss itself on that
 * tap; the listener decides. The show and dismiss helpers skip the call when the dialog is already
 * in the target state.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class DialogSchoolBusDredge extends Dialog implements View.OnClickListener {

    private ISchoolBusDredgeDialog iSchoolBusDredgeDialog;

    public DialogSchoolBusDredge(Context context) {
        super(context, R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schoolbus_dredge);
        initView();
    }

    /**
     * The button is kept in a local variable because nothing else in the dialog needs it once its
     * listener is attached.
     */
    private void initView(){
        TextView tv_i_see = (TextView)findViewById(R.id.dialog_schoolbus_dredge_tv_i_see);
        tv_i_see.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_schoolbus_dredge_tv_i_see:
                iSchoolBusDredgeDialog.onClickISee();
                break;
        }
    }

    public void showSchoolBusDialog(){
        if(this!=null){
            if(!isShowing()){
                show();
            }
        }
    }

    public void dismissSchoolDialog(){
        if(isShowing()){
            dismiss();
        }
    }

    public interface ISchoolBusDredgeDialog{
        public void onClickISee();
    }

    /**
     * Must be set before the button is tapped, because onClick calls the listener without a check.
     */
    public void setClickSchoolBusDredgeListener(ISchoolBusDredgeDialog iSchoolBusDredgeDialog) {
        this.iSchoolBusDredgeDialog = iSchoolBusDredgeDialog;
    }

}
