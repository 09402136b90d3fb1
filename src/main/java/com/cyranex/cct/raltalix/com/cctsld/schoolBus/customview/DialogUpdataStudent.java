/*
 * Shows a full-screen dialog with a picker of station names and cancel and confirm buttons.
 * showData fills the picker and tracks the selection in content, starting from the picker's
 * initial choice and updating on every select. Confirm hands the current content to the
 * IUpdataStudentStation listener, while cancel only dismisses. showData needs the views set up in
 * onCreate, so it must follow the first show.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.customview.PickerView;

import java.util.List;

public class DialogUpdataStudent extends Dialog implements View.OnClickListener{
    private IUpdataStudentStation iUpdataStudentStation;
    private TextView tv_cancel,tv_confirm;
    private PickerView pk_station;
    private String content;

    public DialogUpdataStudent(@NonNull Context context) {
        super(context,R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_student);
        initView();
    }

    private void initView(){
        tv_cancel = (TextView)findViewById(R.id.updata_student_tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = (TextView)findViewById(R.id.updata_student_tv_confirm);
        tv_confirm.setOnClickListener(this);
        pk_station = (PickerView)findViewById(R.id.updata_student_pk_station);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.updata_student_tv_cancel:
                updataStudentDismiss();
                break;
            case R.id.updata_student_tv_confirm:
                // Confirm does not dismiss the dialog, leaving that to the listener; content is
                // still null if showData has not run.
                iUpdataStudentStation.onClickStation(content);
                break;
        }
    }

    public void showData(List<String> stationNames){
        pk_station.setData(stationNames);
        pk_station.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                content = text;
            }
        });
        // Seeds the selection from the picker's initial item, so confirming without scrolling
        // still passes a station name.
        content = pk_station.getInitSelect();
    }

    /**
     * Checks isShowing first, so calling this on a hidden dialog does nothing.
     */
    public void updataStudentDismiss(){
        if(isShowing()){
            dismiss();
        }
    }

    public interface IUpdataStudentStation{
        void onClickStation(String stationName);
    }

    public void setUpdataStationListener(IUpdataStudentStation iUpdataStudentStation) {
        this.iUpdataStudentStation = iUpdataStudentStation;
    }

}
