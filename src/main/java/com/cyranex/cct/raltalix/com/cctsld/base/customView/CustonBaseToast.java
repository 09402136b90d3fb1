/*
 * Shows a plain system toast with the given text and duration through a single static call; each
 * call builds a new Toast.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("InflateParams")
public class CustonBaseToast {

	private static Toast mToast;

	public static void CustonBaseToast(Context mContext, String toastString,
			int duration) {
		Toast.makeText(mContext, toastString, duration).show();
	}

}
