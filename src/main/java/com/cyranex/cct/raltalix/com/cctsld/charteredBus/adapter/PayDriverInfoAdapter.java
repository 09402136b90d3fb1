/*
 * Shows driver and vehicle details of an order as rows of pay_driver_item, the same layout
 * PaidMessageAdapter uses. It binds driver name, bus type and number, seat count and company name.
 * A tap on the company phone view passes that vehicle's organisation phone string straight to the
 * host callback set through setDriverInfoListener. The driver phone view in the layout is never
 * looked up or bound.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.List;

/**
 * 司机信息的适配器
 */
public class PayDriverInfoAdapter extends AppsMyBaseAdapter<QueryUserOrderDetailsCBBean.RmBean.CarListBean> {

    /**
     * Overwritten on every getView call; it refers only to the last bound row.
     */
    private Holder holder;

    /**
     * Set through setDriverInfoListener; the phone click handler dereferences it, so it must be
     * registered before the company phone is tapped.
     */
    private ICallDriverPhone iCallDriverPhone;

    public PayDriverInfoAdapter(List<QueryUserOrderDetailsCBBean.RmBean.CarListBean> user_list, Context mContext) {
        super(user_list, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and caches only for a new row; otherwise the Holder is taken from the recycled
        // view's tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pay_driver_item, null);
            holder.tv_drivername = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_drivername);
            holder.tv_carinfo = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_carinfo);
            holder.tv_seatnumber = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_seatnumber);
            holder.tv_firm = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_firm);
            holder.tv_firm_phone = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_firm_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (listObject.get(position) != null) {
            holder.tv_drivername.setText(listObject.get(position).getDriverName());
            // Bus type and number are joined by one space; a seat value of 45 shows "45座".
            holder.tv_carinfo.setText(listObject.get(position).getBusType() + " " + listObject.get(position).getBusNo());
            holder.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
            holder.tv_firm.setText(listObject.get(position).getOrgName());
            // The phone number is read from listObject when the view is tapped, not when it is
            // bound, so the callback gets whatever item sits at that position at tap time.
            holder.tv_firm_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iCallDriverPhone.onClickEnterprisePhone(listObject.get(position).getOrgPhone());
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the five text views looked up once per inflated row.
     */
    class Holder {
        private TextView tv_carinfo, tv_drivername, tv_firm, tv_firm_phone, tv_seatnumber;
    }

    public void setDriverInfoListener(ICallDriverPhone iCallDriverPhone) {
        this.iCallDriverPhone = iCallDriverPhone;
    }

    /**
     * Receives the organisation phone string itself rather than a position.
     */
    public interface ICallDriverPhone {
        void onClickEnterprisePhone(String enterPrisePhone);
    }
}
