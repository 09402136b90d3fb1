/*
 * Binds order records into rows that show a shortened use time, the start and end addresses, and a
 * status label whose text and colour depend on the order's status code. Rows are inflated once,
 * with their views held in a Holder on the view's tag. The row container carries the position as
 * its tag. The shared onClick reads that tag back and passes it to the IRegularBusOrderList set
 * through setOrderItemListener.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;

import java.util.List;

public class RegulearBusListAdapter extends AppsMyBaseAdapter<QueryPageOrderRegularBusRmCBBean> implements View.OnClickListener {
    public RegulearBusListAdapter(List<QueryPageOrderRegularBusRmCBBean> listObject, Context context) {
        super(listObject, context);
    }

    private IRegularBusOrderList iRegularBusOrderList;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_regulbr_order_listview_view, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.regularbus_orderlist_tv_time);
            holder.tv_etatus = (TextView) convertView.findViewById(R.id.regularbus_orderlist_tv_etatus);
            holder.tv_startadd = (TextView) convertView.findViewById(R.id.regularbus_orderlist_tv_startadd);
            holder.tv_endadd = (TextView) convertView.findViewById(R.id.regularbus_orderlist_tv_endadd);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.regularbus_orderlist_rl_item);
            holder.img_open = (ImageView) convertView.findViewById(R.id.regularbus_orderlist_img_open);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Binding runs only for a non-null, non-empty list and a position no greater than the list
        // size.
        if (listObject != null && listObject.size() > 0 && position <= listObject.size()) {
            // getSb cuts the use time down to its first 16 characters.
            holder.tv_time.setText(getSb(listObject.get(position).getUseTime()));
            holder.tv_startadd.setText(listObject.get(position).getStartAdd());
            holder.tv_endadd.setText(listObject.get(position).getEndAdd());
            holder.rl_item.setOnClickListener(this);
            holder.rl_item.setTag(position);
            // Codes 4 and 5 show cancelled, 6 and 13 show closed, and 10 and 11 show completed,
            // all in grey. Code 8 shows awaiting payment and 12 shows paid, both in yellow. Any
            // other code shows no status text.
            switch (listObject.get(position).getStatus()) {
                // Every listed status makes img_open visible and sets both text and colour.
                case 4:
                case 5:
                    holder.tv_etatus.setText("已取消");
                    holder.tv_etatus.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                    holder.img_open.setVisibility(View.VISIBLE);
                    break;
                case 6:
                case 13:
                    holder.tv_etatus.setText("已关闭");
                    holder.tv_etatus.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                    holder.img_open.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holder.tv_etatus.setText("待付款");
                    holder.tv_etatus.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                    holder.img_open.setVisibility(View.VISIBLE);
                    break;
                case 10:
                case 11:
                    holder.tv_etatus.setText("已完成");
                    holder.tv_etatus.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                    holder.img_open.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    holder.tv_etatus.setText("已付款");
                    holder.tv_etatus.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                    holder.img_open.setVisibility(View.VISIBLE);
                    break;
                default:
                    // An unlisted code clears the text but changes neither the colour nor
                    // img_open's visibility, so a recycled row keeps those from its previous item.
                    holder.tv_etatus.setText("");
                    break;
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the boxed position set in getView. A listener must be set before any tap,
        // because it is called without a null check.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.regularbus_orderlist_rl_item:
                iRegularBusOrderList.onClickOrderItem(position);
                break;
        }
    }

    private class Holder {
        private TextView tv_time, tv_etatus, tv_startadd, tv_endadd;
        private RelativeLayout rl_item;
        private ImageView img_open;

    }

    /**
     * Keeps the first 16 characters of the time string. For example, a value shaped like
     * yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd HH:mm, which drops the seconds. The string must be at
     * least 16 characters long, or substring throws StringIndexOutOfBoundsException.
     */
    private SpannableStringBuilder getSb(String time) {
        String str = time.substring(0, 16);
        return new SpannableStringBuilder(str.toString());
    }

    public void setOrderItemListener(IRegularBusOrderList iRegularBusOrderList) {
        this.iRegularBusOrderList = iRegularBusOrderList;
    }

    public interface IRegularBusOrderList {
        void onClickOrderItem(int position);
    }
}
