/*
 * Holds a list and a Context as the shared base for list and grid adapters: getCount, getItem and
 * getItemId answer straight from listObject by position, and subclasses read listObject and
 * mContext in their own getView. setCount swaps in a new list and refreshes the view. release
 * empties the list, refreshes once more, then drops both the list and the context, so no adapter
 * call may follow it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class AppsMyBaseAdapter<T> extends BaseAdapter{
    protected List<T> listObject;
    protected Context mContext;
    protected ListView listView;
    protected GridView mGridView;

    public AppsMyBaseAdapter(List<T> list, Context mContext) {
        this.listObject = list;
        this.mContext = mContext;
    }
    public AppsMyBaseAdapter(List<T> list, Context mContext,ListView listView){
        this.listObject=list;
        this.mContext=mContext;
        this.listView=listView;
    }
    public AppsMyBaseAdapter(List<T> list, Context mContext, GridView listView){
        this.listObject=list;
        this.mContext=mContext;
        this.mGridView=listView;
    }

    public AppsMyBaseAdapter(ArrayList<T> list) {
        // Chains to the two-argument constructor, so mContext stays null with this form.
        this(list,null);
    }

    public List<T> getlist() {
        return listObject;
    }

    @Override
    public int getCount() {
        return listObject.size();
    }

    @Override
    public T getItem(int position) {
        return listObject.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change whenever rows move.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The base yields no row; subclasses supply rows by overriding this.
        return null;
    }

    public void release() {
        if (listObject != null) {
            // The list is cleared before being dropped, and the view is told while the reference
            // still exists, so an attached view shows zero rows; clearing also empties the
            // caller's own list, since the constructor kept that reference and not a copy.
            listObject.clear();
            notifyDataSetChanged();
            listObject = null;
        }
        mContext = null;
    }

    public void setCount(List<T> list) {
        // Replaces the reference rather than copying, so later changes to the caller's list show
        // after the next refresh.
        listObject = list;
        notifyDataSetChanged();
    }

}
