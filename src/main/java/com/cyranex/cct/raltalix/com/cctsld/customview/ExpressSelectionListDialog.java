/*
 * Dialog that lists company beans in a height-capped list, with cancel and confirm buttons. Views
 * are bound in onCreate, so setTetleText and setShowListContent need the dialog to have been
 * created, for example by showExpressSelectionDialog, before they are called. On confirm, the
 * adapter's selectionIndex is read: -1 shows a toast and keeps the dialog open, while any other
 * index goes to the listener before the dialog is dismissed. Cancel notifies the listener and then
 * dismisses.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.adapter.ExpressSelectionListAdapter;

import raltalix.beans.callbackbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyCBBean;

import java.util.List;

public class ExpressSelectionListDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the confirm handler can show its toast.
     */
    private Context mContext;

    private TextView tv_tetle, tv_cancel, tv_determine; //标题， 取消，确定
    private ConstraintHeightListView lv_list; //显示条目

    private ExpressSelectionListAdapter selectionListAdapter; //适配器

    private ExpressSelectionListDialog.IExpressSselectionList iExpressSselectionList; //监听器

    public ExpressSelectionListDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_express_selectaion_list);
        initView();
    }

    private void initView() {
        tv_tetle = (TextView) findViewById(R.id.express_selectaion_tv_tetle);
        lv_list = (ConstraintHeightListView) findViewById(R.id.express_selectaion_lv_list);
        tv_cancel = (TextView) findViewById(R.id.express_selectaion_tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_determine = (TextView) findViewById(R.id.express_selectaion_tv_determine);
        tv_determine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.express_selectaion_tv_cancel:
                // The listener is called here without a check, so it must be set before the cancel
                // button can be clicked.
                iExpressSselectionList.onClickCancel();
                dismissExpressSelectionDialog();
                break;
            case R.id.express_selectaion_tv_determine: //确定
                // Without an adapter or a listener there is nothing to report, so confirm only
                // closes the dialog.
                if (selectionListAdapter != null && iExpressSselectionList != null) {
                    // -1 means no row has been chosen; returning here leaves the dialog open so
                    // the user can still pick one.
                    if (selectionListAdapter.selectionIndex == -1) {
                        Toast.makeText(mContext, "未选择快递公司", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    iExpressSselectionList.onClickItemIndex(selectionListAdapter.selectionIndex);
                    dismissExpressSelectionDialog();
                } else {
                    dismissExpressSelectionDialog();
                }
                break;
        }
    }


    /**
     * 显示
     */
    public void showExpressSelectionDialog() {
        // Repeated calls while the dialog is visible do nothing.
        if (this != null && !isShowing()) {
            show();
        }
    }

    /**
     * 关闭
     */
    public void dismissExpressSelectionDialog() {
        // Calling this on a hidden dialog does nothing, so both click handlers can use it freely.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 设置 标题内容
     *
     * @param str 内容
     */
    public void setTetleText(String str) {
        tv_tetle.setText(str);
    }

    /**
     * 设置 列表显示内容
     */
    public void setShowListContent(List<QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean> companyBeanList) {
        // The first call creates the adapter and attaches it to the list. Later calls pass the new
        // list to the existing adapter's setCount rather than building a new adapter.
        if (selectionListAdapter == null) {
            selectionListAdapter = new ExpressSelectionListAdapter(companyBeanList, mContext);
            lv_list.setAdapter(selectionListAdapter);
        } else {
            selectionListAdapter.setCount(companyBeanList);
        }
    }

    /**
     * 设置 监听器
     *
     * @param iExpressSselectionList 选择监听其
     */
    public void setExpressSselectionList(ExpressSelectionListDialog.IExpressSselectionList iExpressSselectionList) {
        this.iExpressSselectionList = iExpressSselectionList;
    }

    /**
     * 监听器接口
     */
    public interface IExpressSselectionList {
        void onClickItemIndex(int index); //点击 确定按钮 时回调,index 为当前选中条目的位置

        void onClickCancel(); //点击 取消按钮 时回调
    }

}
