/*
 * Fills wheel rows with the strings at each position of the adapter's list. Each row is inflated
 * from item_wheel_view once. Its TextView is kept in a ViewHolder on the view's tag, so a recycled
 * row only gets new text and skips findViewById.
 */
package com.cyranex.cct.raltalix.com.cctsld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class MyWheelViewAdapter extends BaseWheelAdapter<String> {
	
	private Context mContext;
	
	public MyWheelViewAdapter(Context context) {
		mContext = context;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wheel_view, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(mList.get(position));
		return convertView;
	}
	
	static class ViewHolder {
		TextView textView;
	}
}
