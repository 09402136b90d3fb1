/*
 * Lists saved search history entries, with each row showing a start and an end address, and passes
 * a tap on a row to an IHistoryListener with that row's position. Rows are inflated once and their
 * views kept in a holder on the view's tag. Each bind creates a new click listener that captures
 * the final position parameter, so no position tag is needed.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegularBusHistoryModel;

import java.util.List;

/**
 * 查询历史的Adapter
 */

public class RegulearBusHistoryAdapter extends AppsMyBaseAdapter<RegularBusHistoryModel> {
    private IHistoryListener iHistoryListener;

    public RegulearBusHistoryAdapter(List<RegularBusHistoryModel> listObject, Context context) {
        super(listObject, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Houdler houdler = null;
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.regularbus_history_item, null);
            houdler.tv_startaddress = (TextView) convertView.findViewById(R.id.history_tv_startaddress);
            // A selected TextView is what lets long text scroll when the layout sets marquee
            // ellipsizing. Both address views are selected once, at inflation.
            houdler.tv_startaddress.setSelected(true);
            houdler.tv_endaddress = (TextView) convertView.findViewById(R.id.history_tv_endaddress);
            houdler.tv_endaddress.setSelected(true);
            houdler.lin_item = (LinearLayout) convertView.findViewById(R.id.regularbus_history_lin_item);
            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }
        // Nothing is bound when the list is empty.
        if (listObject.size() > 0) {
            houdler.tv_startaddress.setText(listObject.get(position).getStartAddre());
            houdler.tv_endaddress.setText(listObject.get(position).getEndAddre());
            houdler.lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before a tap, because it is called without a null
                    // check.
                    iHistoryListener.onHistoryListener(position);
                }
            });
        }
        return convertView;
    }

    class Houdler {
        private TextView tv_startaddress, tv_endaddress;
        private LinearLayout lin_item;
    }

    public void setOnHistoryListener(IHistoryListener iHistoryListener) {
        this.iHistoryListener = iHistoryListener;
    }

    public interface IHistoryListener {
        void onHistoryListener(int position);
    }
}
