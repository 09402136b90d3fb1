/*
 * A PopupWindow whose whole content is one ListView. setAdatper supplies the rows and
 * setItemListener the callback. A tap on a row closes the popup first and then reports the row's
 * position to the listener, if one is set.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.SpinerAdapter;

/**
 * 下拉选择框：点选一项后回调所选位置并关闭
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private final ListView listView;
    private SpinerAdapter.IOnItemSelectListener itemListener;

    public SpinerPopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background drawable set, lets a tap
        // outside the list or the back key close the popup without a row being picked.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setAdatper(SpinerAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setItemListener(SpinerAdapter.IOnItemSelectListener listener) {
        itemListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is already dismissed when the listener runs. With no listener set, a tap only
        // closes it.
        dismiss();
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }
}
