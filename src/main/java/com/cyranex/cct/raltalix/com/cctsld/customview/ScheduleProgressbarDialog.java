/*
 * Dialog that shows print progress as a percentage label and a progress bar. Both views are bound
 * in onCreate, so the setters need the dialog to have been created, for example by
 * showScheduleDialog, before they are called. Show and dismiss act only when visibility actually
 * changes.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class ScheduleProgressbarDialog extends Dialog {
    private TextView tv_number; //当前进度 格式:打印进度：0%
    private ProgressBar pb_content; //进度条内容

    public ScheduleProgressbarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_schedule_progressbar);
        initView();
    }

    private void initView() {
        tv_number = (TextView) findViewById(R.id.schedule_progressbar_tv_number);
        pb_content = (ProgressBar) findViewById(R.id.schedule_progressbar_pb_content);
    }

    /**
     * 显示
     */
    public void showScheduleDialog() {
        if (this != null && !isShowing()) {
            show();
        }
    }

    /**
     * 关闭
     */
    public void dismissScheduleDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 设置 百分比 显示内容
     *
     * @param str 内容 例：6
     */
    public void setNumberContent(int str) {
        // For 6 the label reads "打印进度：6%".
        tv_number.setText("打印进度：" + str + "%");
    }

    /**
     * The string is inserted as given, so callers pass the number without its own percent sign.
     */
    public void setNumberContent(String str) {
        tv_number.setText("打印进度：" + str + "%");
    }

    /**
     * 设置进度条 的 数值
     *
     * @param progress 当前进度
     */
    public void setProgressbarContent(int progress) {
        // Only the bar moves; the label is updated separately through setNumberContent.
        pb_content.setProgress(progress);
    }
}
