/*
 * Shows a list of plain strings, one per row, and reports a tap on a row's container to a listener
 * as that row's position. getView inflates the row layout only when no view is recycled, keeps its
 * views in a holder stored as the view's tag, and reads the holder back on reuse. Each bind stores
 * the position as the container's tag, so the shared onClick can recover which row was tapped.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;

/**
 * 列表
 */

public class RegularBusTimeTableCityAdapter extends AppsMyBaseAdapter<String> implements View.OnClickListener {
    public RegularBusTimeTableCityAdapter(List<String> listObject, Context context) {
        super(listObject, context);
    }
    private OnClickTimeTableListener onClickTimeTableListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Houdler houdler = null;
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.timetable_adapter_item, null);
            houdler.lin_city = (LinearLayout) convertView.findViewById(R.id.timetable_adapter_item_lin_city);
            houdler.tv_city = (TextView) convertView.findViewById(R.id.timetable_adapter_item_tv_city);
            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }
        // On an empty list nothing is bound, and a recycled row keeps whatever it showed before.
        if (listObject.size() > 0) {
            houdler.tv_city.setText(listObject.get(position));
            houdler.lin_city.setOnClickListener(this);
            houdler.lin_city.setTag(position);
        }
        return convertView;
    }

    class Houdler {
        private LinearLayout lin_city;
        private TextView tv_city;
    }
    @Override
    public void onClick(View v) {
        // The tag is the boxed Integer position set in getView. A listener must be set before any
        // tap, because it is called without a null check.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.timetable_adapter_item_lin_city:
                onClickTimeTableListener.onTameTableClick(position);
                break;

        }
    }

    public void setOnClickTimeTableListener(OnClickTimeTableListener onClickTimeTableListener) {
        this.onClickTimeTableListener = onClickTimeTableListener;
    }

    public interface OnClickTimeTableListener {
        void onTameTableClick(int position);
    }
}
