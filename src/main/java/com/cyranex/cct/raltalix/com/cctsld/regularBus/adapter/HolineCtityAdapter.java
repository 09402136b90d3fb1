/*
 * Lists hotline phone-number strings, one TextView per row, and reports a tap on a number to an
 * OnHolineListener along with that row's position. The adapter is its own click listener: getView
 * stores the position in the number view's tag, and onClick reads it back and dispatches on the
 * view id.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;

/**
 * 拨打热线
 */

public class HolineCtityAdapter extends AppsMyBaseAdapter<String> implements View.OnClickListener {
    private OnHolineListener onHolineListener;

    public HolineCtityAdapter(List<String> list, Context mContext) {
        super(list, mContext);

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Houdler houdler;
        if (view == null) {
            houdler = new Houdler();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_holine_item, null);
            houdler.tv_phone = (TextView) view.findViewById(R.id.hotline_ctity_tv_phone);
            view.setTag(houdler);
        } else {
            houdler = (Houdler) view.getTag();
        }
        // Rows are filled only while the list has entries; this is also where the position tag
        // that onClick reads is set.
        if (listObject.size() > 0) {
            houdler.tv_phone.setText(listObject.get(position));
            // All rows share one listener, so the tag, not a captured variable, tells the rows
            // apart.
            houdler.tv_phone.setOnClickListener(this);
            houdler.tv_phone.setTag(position);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set in getView; the listener given to setHolineListener must be
        // set before any tap.
        int position = (int) v.getTag();
        switch (v.getId()) {

            case R.id.hotline_ctity_tv_phone:
                onHolineListener.onHolineClick(position);
                break;
        }
    }

    class Houdler {
        TextView tv_phone;
    }

    public interface OnHolineListener {
        void onHolineClick(int position);
    }

    public void setHolineListener(OnHolineListener onHolineListener) {
        this.onHolineListener = onHolineListener;
    }
}
