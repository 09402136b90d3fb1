/*
 * Backs a dropdown list of strings. refreshData replaces the strings and the selected index
 * together and redraws, and getView marks the row at that index as selected so it can be drawn
 * highlighted.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框（SpinerPopWindow）的文字列表，选中项高亮
 */
public class SpinerAdapter extends BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private List<String> list = new ArrayList<>();
    /**
     * -1 means no row is selected, as the constructor sets it.
     */
    private int selectIndex = -1;

    public SpinerAdapter(Context context, List<String> list) {
        this.context = context;
        refreshData(list, -1);
    }

    public void refreshData(List<String> list, int selectIndex) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<String>() : list;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = convertView.findViewById(android.R.id.text1);
        text.setText(list.get(position));
        // Set on every bind, so a recycled row does not keep an earlier row's selected state.
        text.setSelected(position == selectIndex);
        return convertView;
    }
}
