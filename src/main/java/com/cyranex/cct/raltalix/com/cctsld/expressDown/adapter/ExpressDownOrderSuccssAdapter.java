/*
 * Shows a list of order entries as rows of one text view holding each order id. Rows are reused
 * through a holder stored in the view's tag, and there is no click handling.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import java.util.List;

public class ExpressDownOrderSuccssAdapter extends AppsMyBaseAdapter<ExpressDownOrderModel.ServiceStation.OrderList> {
    private Houdler mHoudler;

    public ExpressDownOrderSuccssAdapter(List<ExpressDownOrderModel.ServiceStation.OrderList> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates and caches the text view only for a fresh row; a recycled row gives back its
        // holder from the tag.
        if(convertView == null){
            mHoudler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_text_item,null);
            mHoudler.tv_orderid = (TextView)convertView.findViewById(R.id.order_list_item_tv_orderid);
            convertView.setTag(mHoudler);
        }else{
            mHoudler = (Houdler)convertView.getTag();
        }
        // The text is set only when the list has entries, so a recycled row keeps its old text if
        // the list is empty.
        if (listObject.size()>0){
            mHoudler.tv_orderid.setText(listObject.get(position).getOrderId());
        }
        return convertView;
    }
    class Houdler{
        private TextView tv_orderid;
    }
}
