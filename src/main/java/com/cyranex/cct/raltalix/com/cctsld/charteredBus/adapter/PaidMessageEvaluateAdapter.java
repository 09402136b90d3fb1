/*
 * Shows the vehicles of an order as paid_driver_evaluate_item rows with car details, driver name
 * and company, plus an evaluation button. Taps on the driver phone, company phone and evaluation
 * views all go to one host callback registered through setOnClickPaidListener. The evaluation
 * button's label and the code it reports depend on whether the vehicle already carries an
 * evaluation message.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.common.CharteredBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.List;

/**
 * 豪华巴士——查看订单，司机列表适配器(待评价)
 */
public class PaidMessageEvaluateAdapter extends AppsMyBaseAdapter<QueryUserOrderDetailsCBBean.RmBean.CarListBean> {

    /**
     * A field overwritten on every getView call, holding the views of the row just bound.
     */
    private Holder holder;
    /**
     * Registered through setOnClickPaidListener; every click handler below dereferences it, so it
     * must be set before any tap.
     */
    private IClickOrderItem iClickOrderItem;

    public PaidMessageEvaluateAdapter(List<QueryUserOrderDetailsCBBean.RmBean.CarListBean> user_list, Context mContext) {
        super(user_list, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and caches the views only for a new row; recycled rows reuse the Holder stored
        // in their tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.paid_driver_evaluate_item, null);
            holder.tv_drivername = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_drivername);
            holder.tv_carinfo = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_carinfo);
            holder.tv_seatnumber = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_seatnumber);
            holder.tv_firm = (TextView) convertView.findViewById(R.id.chartered_paid_item_item_tv_firm);
            holder.tv_firm_phone = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_firm_phone);
            holder.tv_driver_phone = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_driver_phone);
            holder.tv_evaluate = (TextView) convertView.findViewById(R.id.chartered_paid_item_tv_evaluate);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        if (listObject.get(position) != null) {
            // Joins bus type and bus number with one space; a seat value of 45 is shown as "45座".
            holder.tv_carinfo.setText(listObject.get(position).getBusType() + " " + listObject.get(position).getBusNo());
            holder.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
            holder.tv_drivername.setText(listObject.get(position).getDriverName());
            holder.tv_firm.setText(listObject.get(position).getOrgName());
            // Click handlers are rebuilt on each bind so that the captured position tracks the
            // row's current item.
            holder.tv_driver_phone.setOnClickListener(new View.OnClickListener() { // 司机电话
                @Override
                public void onClick(View v) {
                    iClickOrderItem.onClickUserDial(CharteredBusEnum.userDialType.DRIVER_PHONE, position);
                }
            });
            holder.tv_firm_phone.setOnClickListener(new View.OnClickListener() { // 公司电话
                @Override
                public void onClick(View v) {
                    iClickOrderItem.onClickUserDial(CharteredBusEnum.userDialType.COMPANY_PHONE, position);
                }
            });
            // A non-null, non-empty evaluateMsg labels the button "已评价" and reports code "2"; a
            // null or empty message labels it "去评价" and reports code "1". Both the label and the
            // listener are replaced on every bind, so a recycled row never keeps the previous
            // vehicle's state.
            if (!CommonUtils.isEmptyOrNullString(listObject.get(position).getEvaluateMsg())) {
                holder.tv_evaluate.setText("已评价");
                holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iClickOrderItem.onClickOrderEvaluate("2", position);
                    }
                });
            } else {
                holder.tv_evaluate.setText("去评价");
                holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iClickOrderItem.onClickOrderEvaluate("1", position);
                    }
                });
            }
        }
        return convertView;
    }


    public class Holder {
        private TextView tv_carinfo, tv_drivername, tv_firm, tv_firm_phone, tv_driver_phone, tv_seatnumber, tv_evaluate;
    }

    /**
     * Sets the single callback that receives all three kinds of tap.
     */
    public void setOnClickPaidListener(IClickOrderItem iClickOrderItem) {
        this.iClickOrderItem = iClickOrderItem;
    }

    public interface IClickOrderItem {
        /**
         * The id parameter receives the row position, not a vehicle or order id.
         */
        void onClickOrderEvaluate(String evatype, int id);

        void onClickUserDial(CharteredBusEnum.userDialType dialType, int position);
    }
}
