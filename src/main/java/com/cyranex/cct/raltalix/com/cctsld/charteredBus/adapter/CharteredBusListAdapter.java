/*
 * Shows the user's chartered-bus orders as rows of charteredbus_orderlist_item and opens a detail
 * screen when a row is tapped. getView fills in the start and end addresses and the start time,
 * and for ride type 1 also the return time. It then turns the numeric order status into a label
 * and a colour, and stores the row position as the tag of the row's click target. onClick reads
 * that tag back and switches on the same status codes to pick the Activity to start, always
 * passing the "orderId" extra. Because the label switch and the navigation switch list the same
 * codes, a new status code needs a case in both.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusInARefundActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusOfflinePayActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusPayActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusPayCuccessActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusRefundActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusRejectedActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusUnderwayActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;

import java.util.ArrayList;

/**
 * 豪华巴士——我的订单适配器
 */
public class CharteredBusListAdapter extends AppsMyBaseAdapter<ListUserCharterOrderListCBBean> implements View.OnClickListener {

    /**
     * Set once by the constructor; its single method takes an order id string.
     */
    private ICharteredBusCancelOrder iCharteredBusCancelOrder;

    /**
     * The list and context go to the base adapter, where getView and onClick read them back as
     * listObject and mContext.
     */
    public CharteredBusListAdapter(ArrayList<ListUserCharterOrderListCBBean> user_list, Context mContext, ICharteredBusCancelOrder iCharteredBusCancelOrder) {
        super(user_list, mContext);
        this.iCharteredBusCancelOrder = iCharteredBusCancelOrder;
    }

    /**
     * Uses the view-holder pattern: a row is inflated only when the ListView has no recycled view
     * to offer, and every field is rewritten on each call because a recycled row may still show an
     * earlier order.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the layout params on the item root are not
            // resolved against the ListView; the Holder is stored as the view tag so recycled rows
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.charteredbus_orderlist_item, null);
            holder.lin_item = (LinearLayout) convertView.findViewById(R.id.chartered_orderlist_lin_item);
            holder.lin_endtime = (LinearLayout) convertView.findViewById(R.id.chartered_orderlist_lin_endtime);
            holder.tv_status = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_status);
            holder.tv_startaddre = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_startaddre);
            holder.tv_starttime = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_starttime);
            holder.tv_endaddre = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_endaddre);
            holder.tv_endtime = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_endtime);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both the position's element and the list size are checked before any field is read; if
        // the check fails the row is returned without rebinding.
        if (listObject.get(position) != null && listObject.size() > 0) {
            holder.tv_startaddre.setText(listObject.get(position).getStartAdd());
            holder.tv_endaddre.setText(listObject.get(position).getEndAdd());
            // Keeps the first 16 characters of useTime, so the string needs at least 16 characters
            // or substring throws StringIndexOutOfBoundsException.
            holder.tv_starttime.setText(listObject.get(position).getUseTime().substring(0, 16));
            // Ride type 1 shows the return-time row only when returnTime is neither null nor
            // empty; ride type 0 always hides it.
            if (listObject.get(position).getRideType() == 1) {
                if (!CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnTime())) {
                    holder.lin_endtime.setVisibility(View.VISIBLE);
                    // Same 16-character cut as the start time, applied to returnTime.
                    holder.tv_endtime.setText(listObject.get(position).getReturnTime().substring(0, 16));
                } else {
                    holder.lin_endtime.setVisibility(View.GONE);
                }
            } else if (listObject.get(position).getRideType() == 0) {
                holder.lin_endtime.setVisibility(View.GONE);
            }
            // The position goes into the click target's tag so the shared onClick can find the
            // order; setting it on every bind keeps a recycled row pointing at its current
            // position.
            holder.lin_item.setOnClickListener(this);
            holder.lin_item.setTag(position);
            // Status 0 skips labelling altogether. Otherwise the codes are grouped as follows: 1,
            // 4, 6, 7 and 9 show "配车中"; 2 and 3 show "已取消"; 5 shows "已拒绝"; 8 shows "待付款"; 12 shows
            // "退款中"; 13 shows "已退款"; 10 and 11 show "已付款"; 14 and 15 show "已完成". The cancelled,
            // refunded and completed groups use color_time_grey and all the others use
            // color_chamfer_yellow.
            if (listObject.get(position).getStatus() != 0) {
                switch (listObject.get(position).getStatus()) {
                    case 1:
                    case 4:
                    case 6:
                    case 7:
                    case 9:
                        holder.tv_status.setText("配车中");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                        holder.lin_item.setClickable(true);
                        break;
                    case 2:
                    case 3:
                        holder.tv_status.setText("已取消");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                        holder.lin_item.setClickable(true);
                        break;
                    case 5:
                        holder.tv_status.setText("已拒绝");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                        holder.lin_item.setClickable(true);
                        break;
                    case 8:
                        holder.tv_status.setText("待付款");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                        holder.lin_item.setClickable(true);
                        break;
                    case 12:
                        holder.tv_status.setText("退款中");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                        holder.lin_item.setClickable(true);
                        break;
                    case 13:
                        holder.tv_status.setText("已退款");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                        holder.lin_item.setClickable(true);
                        break;
                    case 10:
                    case 11:
                        holder.tv_status.setText("已付款");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                        holder.lin_item.setClickable(true);
                        break;
                    case 14:
                    case 15:
                        holder.tv_status.setText("已完成");
                        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                        holder.lin_item.setClickable(true);
                        break;

                }
            }
        }

        return convertView;
    }

    /**
     * Caches the two layouts and five text views found once per inflated row.
     */
    class Holder {
        private LinearLayout lin_item, lin_endtime;
        private TextView tv_status, tv_startaddre, tv_starttime, tv_endaddre, tv_endtime;
    }

    /**
     * Only clicks on the row container are handled. The tag is cast to int, so it must be the
     * Integer position that getView stored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.chartered_orderlist_lin_item:
                // Codes 1 to 7 and 9 map to a fixed screen. Codes 10 and 15 treat only payType 1
                // as paid online, while code 11 treats any payType other than 0 as online. So with
                // payType 2, status 10 opens CharteredBusOfflinePayActivity but status 11 opens
                // CharteredBusPayCuccessActivity.
                switch (listObject.get(position).getStatus()) {
                    case 1:
                    case 4:
                    case 6:
                    case 7:
                    case 9:
                        intent = new Intent(mContext, CharteredBusUnderwayActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        intent = new Intent(mContext, CharteredBusUnderwayActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(mContext, CharteredBusRejectedActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 8:
                        // The pay screen is the only target that receives more than the order id:
                        // it also gets both addresses and the ride type, under the keys startAddr,
                        // endAddr and busType.
                        intent = new Intent(mContext, CharteredBusPayActivity.class);
                        intent.putExtra("startAddr", listObject.get(position).getStartAdd());
                        intent.putExtra("endAddr", listObject.get(position).getEndAdd());
                        intent.putExtra("busType", listObject.get(position).getRideType());
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 10:
                    case 15:
                        if (listObject.get(position).getPayType() == 1) {
                            intent = new Intent(mContext, CharteredBusPayCuccessActivity.class);
                            intent.putExtra("orderId", listObject.get(position).getOrderId());
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, CharteredBusOfflinePayActivity.class);
                            intent.putExtra("orderId", listObject.get(position).getOrderId());
                            mContext.startActivity(intent);
                        }
                        break;
                    case 11:
                        if (listObject.get(position).getPayType() != 0) {
                            intent = new Intent(mContext, CharteredBusPayCuccessActivity.class);
                            intent.putExtra("orderId", listObject.get(position).getOrderId());
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, CharteredBusOfflinePayActivity.class);
                            intent.putExtra("orderId", listObject.get(position).getOrderId());
                            mContext.startActivity(intent);
                        }
                        break;
                    case 12:
                        intent = new Intent(mContext, CharteredBusInARefundActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(mContext, CharteredBusRefundActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                    case 14:
                        intent = new Intent(mContext, CharteredBusPayCuccessActivity.class);
                        intent.putExtra("orderId", listObject.get(position).getOrderId());
                        mContext.startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * Implemented by the host screen to receive an order id string.
     */
    public interface ICharteredBusCancelOrder {
        void onClickBusCancelOrder(String orderId);
    }
}
