/*
 * Builds a placeholder view that fills its parent with the base_empty_view layout and shows one of
 * a few messages in its text view. setEmptyShow chooses between the content-empty and
 * no-connection strings by the result of MainTools.isConntected. The other setters set a fixed
 * string or text from the caller. Because BaseView casts the context to Activity, the view must be
 * created with an Activity context.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.MainTools;

/**
 * 自定义空试图
 */
public class AppsEmptyView extends BaseView
{

	public AppsEmptyView(Context context)
	{
		super(context);
		// Kept here as well as in BaseView because init needs it to get the inflater service and
		// the resources.
		mContext = context;
		mResources = mContext.getResources();
		init();
	}

	public AppsEmptyView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		mResources = mContext.getResources();
		init();
	}
	public TextView emptyTextView;
	private ImageView job_detasil_img;

	private View view;
	private Context mContext;
	private Resources mResources;
	private void init()
	{
		LayoutInflater inflate = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a root, so the layout's own root params are dropped; addView below
		// gives it explicit MATCH_PARENT params instead.
		view = inflate.inflate(R.layout.base_empty_view, null);
		emptyTextView = (TextView) view.findViewById(R.id.regularbus_sear_job_detail_tv);
		job_detasil_img = (ImageView) view
				.findViewById(R.id.regularbus_sear_job_detasil_img);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		addView(view, layoutParams);
	}

	public void setEmptyShow()
	{
		if (MainTools.isConntected(mContext))
		{
			emptyTextView.setText(mResources.getString(R.string.content_empty));
		} else
		{
			emptyTextView.setText(mResources.getString(R.string.no_connect));
		}
	}

	public void setOnlyEmptyShow() {
		emptyTextView.setText(mResources.getString(R.string.content_empty));
	}

	
	public void setEmptyContentShow()
	{
		emptyTextView.setText(mResources.getString(R.string.content_empty));
	}

	public void setEmptyContentShow(String text) {
		emptyTextView.setText(text);
	}
	
	
	
	
	
	public void setNotNetShow()
	{
		emptyTextView.setText(mResources.getString(R.string.no_connect));
	}
}
