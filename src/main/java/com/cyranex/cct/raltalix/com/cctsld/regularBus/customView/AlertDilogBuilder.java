/*
 * Wraps an AlertDialog that either constructor creates, shows and fills with the
 * alertdialog_builder_view layout, so callers afterwards only set the message, the two button
 * labels and their listeners. The dialog cannot be closed with the back key or an outside tap, and
 * the button listeners do not close it on their own, so they must call dilogDismiss.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**自定义alert窗口
 *
 */
public  class AlertDilogBuilder {
	Context context;
	AlertDialog ad;
	TextView messageView;
	TextView buttonYes;
	TextView buttonNo;

	//构造
	public AlertDilogBuilder(Context context) {
		this.context = context;
		this.ad = new AlertDialog.Builder(context).create();
		// show() comes before setContentView because AlertDialog installs its own content when it
		// is first shown, which would otherwise replace the custom layout.
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.alertdialog_builder_view);
		messageView = (TextView) window.findViewById(R.id.alertdilog_builder_text);
		buttonYes = (TextView) window.findViewById(R.id.alertdilog_button_yes);
		buttonNo = (TextView) window.findViewById(R.id.alertdilog_button_no);
		ad.setCancelable(false);
	}
	//构造 带dialog style 的
	public AlertDilogBuilder(Context context, int themeResId) {
		this.context = context;
		// Same steps as the other constructor, but the dialog is built with themeResId.
		this.ad = new AlertDialog.Builder(context,themeResId).create();
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.alertdialog_builder_view);
		messageView = (TextView) window.findViewById(R.id.alertdilog_builder_text);
		buttonYes = (TextView) window.findViewById(R.id.alertdilog_button_yes);
		buttonNo = (TextView) window.findViewById(R.id.alertdilog_button_no);
		ad.setCancelable(false);
	}

	//dialog内容
	public void setMessage(int messageId) {
		messageView.setText(messageId);
	}
	public void setMessage(String message) {
		messageView.setText(message);
	}
	//dialog按钮 yes
	public void setPositiveButton(String s, View.OnClickListener lsn) {
		buttonYes.setText(s);
		buttonYes.setOnClickListener(lsn);
	}
	//dialog按钮 no
	public void setNegativeButton(String s, View.OnClickListener lsn) {
		buttonNo.setText(s);
		buttonNo.setOnClickListener(lsn);
	}
	//dialog dismiss
	public void dilogDismiss() {
		ad.dismiss();
	}

	public boolean isShowDialog() {
		if (ad.isShowing()) {
			return true;
		}
		return false;
	}

}
