/*
 * Base list adapter that serves rows from a caller-supplied List held by reference, leaving row
 * views to subclasses. Count and item come straight from that list, and item ids are positions.
 * setCount swaps in a new list and refreshes; release empties the list and drops it.
 */
package com.raltalix.printer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Listview 通用适配器
 */
public abstract class AppsMyBaseAdapter<T> extends BaseAdapter {

    protected List<T> listObject;

    public List<T> getlist() {
        return listObject;
    }

    protected Context mContext;

    protected ListView listView;

    protected GridView mGridView;

    public AppsMyBaseAdapter(List<T> list, Context context) {
        // The caller's list is stored, not copied, so later changes to it show after a refresh,
        // and release clears it for the caller too.
        this.listObject = list;
        this.mContext = context;
    }

    public AppsMyBaseAdapter(List<T> list, Context context, GridView gridView) {
        this.listObject = list;
        this.mContext = context;
        this.mGridView = gridView;
    }

    public AppsMyBaseAdapter(List<T> list, Context context, ListView listView) {
        this.listObject = list;
        this.mContext = context;
        this.listView = listView;
    }

    public AppsMyBaseAdapter(ArrayList<T> list) {
        this(list, null);
    }

    @Override
    public int getCount() {
        return listObject.size();
    }

    @Override
    public T getItem(int position) {
        return listObject.get(position);
    }

    public void release() {
        if (listObject != null) {
            listObject.clear();
            // Notifies while the list is empty but still set, so attached views redraw with zero
            // rows before the reference is dropped.
            notifyDataSetChanged();
            listObject = null;
        }
        mContext = null;
    }

    public void setCount(List<T> list) {
        listObject = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
