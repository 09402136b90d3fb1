/*
 * Shows the vehicles of one order as pay_driver_item rows with driver name, bus type and number,
 * seat count and company name. Taps on the company or driver phone views are forwarded to a host
 * callback. The host registers that callback through setOnClickDialListener; each tap reports a
 * CharteredBusEnum.userDialType together with the row position, and the host looks up the number
 * from the position.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.common.CharteredBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.List;

/**
 * 豪华巴士——查看订单，司机列表适配器(待付款)
 */
public class PaidMessageAdapter extends AppsMyBaseAdapter<QueryUserOrderDetailsCBBean.RmBean.CarListBean> {

    /**
     * Kept as a field rather than a local, so it is overwritten on every getView call and refers
     * only to the most recently bound row.
     */
    private Holder holder;
    /**
     * Set only through setOnClickDialListener; both phone click handlers dereference it, so it
     * must be registered before a phone view is tapped.
     */
    private IClickUserDial iClickUserDial;

    public PaidMessageAdapter(List<QueryUserOrderDetailsCBBean.RmBean.CarListBean> user_list, Context mContext) {
        super(user_list, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row and caches its views in the tag only when nothing is recycled;
        // otherwise the cached Holder is reused.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pay_driver_item, null);
            holder.tv_drivername = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_drivername);
            holder.tv_carinfo = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_carinfo);
            holder.tv_seatnumber = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_seatnumber);
            holder.tv_firm = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_firm);
            holder.tv_firm_phone = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_firm_phone);
            holder.tv_driver_phone = (TextView) convertView.findViewById(R.id.chartered_pay_item_tv_driver_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (listObject.get(position) != null) {
            holder.tv_drivername.setText(listObject.get(position).getDriverName());
            // Bus type and bus number are joined with one space; the seat count gets the "座"
            // suffix, so a seat value of 45 shows "45座".
            holder.tv_carinfo.setText(listObject.get(position).getBusType() + " " + listObject.get(position).getBusNo());
            holder.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
            holder.tv_firm.setText(listObject.get(position).getOrgName());
            // Listeners are recreated on every bind, so the captured position always matches the
            // item currently shown by a recycled row.
            holder.tv_firm_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iClickUserDial.onClickUserDial(CharteredBusEnum.userDialType.COMPANY_PHONE, position);
                }
            });
            // The driver phone view is made visible on every bind, whatever visibility the layout
            // declares.
            holder.tv_driver_phone.setVisibility(View.VISIBLE);
            holder.tv_driver_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iClickUserDial.onClickUserDial(CharteredBusEnum.userDialType.DRIVER_PHONE, position);
                }
            });
        }
        return convertView;
    }

    public class Holder {
        private TextView tv_carinfo, tv_drivername, tv_firm, tv_firm_phone, tv_driver_phone, tv_seatnumber;
    }

    public void setOnClickDialListener(IClickUserDial iClickUserDial) {
        this.iClickUserDial = iClickUserDial;
    }

    /**
     * The host receives which phone was tapped and the row position.
     */
    public interface IClickUserDial {
        void onClickUserDial(CharteredBusEnum.userDialType dialType, int position);
    }
}
