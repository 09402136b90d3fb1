/*
 * Shows a fixed array of tag strings as rows, each with a checkbox, and keeps each row's checked
 * state in a map keyed by position rather than in the views. The map is filled with false for
 * every position at construction, flipped by checkbox clicks, and read back in getView to set the
 * box, so recycled rows show the right state. Callers read the selection through getIsSelected.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.HashMap;

/**
 * 评价
 */

public class EvluateListAdapter extends BaseAdapter {
    private Context context;
    private String[] beans;
    /**
     * Maps each position to its checked flag; from construction on it holds an entry for every
     * index of beans.
     */
    private HashMap<Integer, Boolean> isSelected;

    @SuppressLint("UseSparseArrays")
    public EvluateListAdapter(Context context, String[] tagList) {
        this.context = context;
        this.beans = tagList;
        isSelected = new HashMap<>();
        initDate();
    }

    // 初始化isSelected的数据
    private void initDate() {
        // Every index must be present, because getView and the click handler unbox the map value
        // directly and a missing key would fail there.
        for (int i = 0; i < beans.length; i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return beans.length;
    }

    @Override
    public Object getItem(int position) {
        return beans[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String s = beans[position];
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root layout params from evaluate_item are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluate_item, null);
            holder.cb = (CheckBox) convertView.findViewById(R.id.evaluate_item_cb);
            holder.tvName = (TextView) convertView.findViewById(R.id.evaluate_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(s);
        // 监听checkBox并根据原来的状态来设置新的状态
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });

        // 根据isSelected来设置checkbox的选中状况
        holder.cb.setChecked(getIsSelected().get(position));
        return convertView;
    }

    /**
     * Kept in the row's tag so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        CheckBox cb;
        TextView tvName;
    }

    /**
     * Returns the live map, not a copy, so callers see later clicks, and their writes change what
     * the rows show.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }
}
