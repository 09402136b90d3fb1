/*
 * Shows a centred toast from the view_toast layout, holding a text and an optional icon. One
 * static Toast is created on the first call and kept, and every later call reuses it with a
 * freshly inflated view.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class CustonIconAndTextToast {

	private static Toast mToast;

	public static void CustonIconAndTextToast(Context mContext, String toastString,
			int duration, boolean isShowIcon, Drawable drawable) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.view_toast, null);
		TextView textView = (TextView) toastView.findViewById(R.id.tv_toast);
		ImageView toastImageView = (ImageView) toastView
				.findViewById(R.id.custon_toast_img_icon);
		if (isShowIcon) {
			toastImageView.setVisibility(View.VISIBLE);
		} else {
			toastImageView.setVisibility(View.GONE);
		}
		// A null drawable keeps the layout's default image, and isShowIcon alone decides whether
		// the icon is visible.
		if (drawable != null) {
			toastImageView.setImageDrawable(drawable);
		}
		textView.setText(toastString);

		// Duration and centre gravity are set only when the Toast is first created, so later calls
		// keep the first call's duration.
		if (mToast != null) {
			mToast.setView(toastView);
		} else {
			mToast = new Toast(mContext);
			mToast.setView(toastView);
			mToast.setDuration(duration);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		}
		mToast.show();
	}

}
