// Stand-in for WheelView's BaseWheelAdapter (see com.wx.wheelview.widget.WheelView): a list adapter
// over mList whose rows come from bindView; the wheel it serves styles each row as it is made.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wx.wheelview.widget.WheelView;

import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = bindView(position, convertView, parent);
        if (parent instanceof WheelView) {
            ((WheelView<?>) parent).styleRow(row, position);
        }
        return row;
    }
}
