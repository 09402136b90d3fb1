/*
 * Binds search results for regular-bus rides, one row per bus. Each row shows the bus number with
 * its end points, the nearest station, distance, fare and seat state, plus either a wait time or a
 * departure time. A per-row remind toggle is kept in states, keyed by the position as a string,
 * and its click handler keeps at most one row selected before telling the OnCallListListener and
 * redrawing every row. Map, telephone and online-call taps carry the row position as a tag and go
 * through onClick to the same listener, which must be set with setOnCallListListener before any
 * tap. isShowDiantace, isShowTime and getSb format the raw distance, minute count and start time
 * for display.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.CreateFreeRideOrderCBBean;

import java.util.HashMap;
import java.util.List;

public class RegularBusCallListAdapter extends AppsMyBaseAdapter<CreateFreeRideOrderCBBean.RlBean> implements
        View.OnClickListener {

    /**
     * Holder of the row most recently bound; it is public and reassigned on each getView, so it
     * only reflects the last row drawn.
     */
    public Houdler houdler = null;
    /**
     * Every position that has been bound gets an entry here, so by the time a row's remind button
     * can be tapped, states.get for that row returns a Boolean.
     */
    public  HashMap<String, Boolean> states = new HashMap<String, Boolean>();//用于记录每行提醒按钮的状态，并保证只可选定一个
    /**
     * True only until the first getView call, which seeds states from that first row's remind text
     * and then clears the flag.
     */
    private boolean radiobBStatus=true;
    public RegularBusCallListAdapter(List<CreateFreeRideOrderCBBean.RlBean> callListItems, Context context) {
        super(callListItems, context);
    }
    @SuppressWarnings({ "unused", "deprecation" })
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
                houdler = new Houdler();

                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.regularbus_sear_order_item, null);
                houdler.tv_trainnumber = (TextView) convertView
                        .findViewById(R.id.order_item_tv_trainnumber);
                houdler.tv_map = (TextView) convertView
                        .findViewById(R.id.order_item_tv_map);
                houdler.tv_station = (TextView) convertView
                        .findViewById(R.id.order_item_tv_station);
                houdler.tv_distance = (TextView) convertView
                        .findViewById(R.id.order_item_tv_distance);
                houdler.tv_money = (TextView) convertView
                        .findViewById(R.id.order_item_tv_money);
                houdler.tv_isvacancy = (TextView) convertView
                        .findViewById(R.id.order_item_tv_isvacancy);
                houdler.tv_vehicletime=(TextView)convertView.findViewById(R.id.order_item_tv_vehicletime);
                //电话和在线呼叫
                houdler.lin_telephone_call=(LinearLayout)convertView.findViewById(R.id.order_item_lin_telephone_call);
                houdler.lin_online_call=(LinearLayout)convertView.findViewById(R.id.order_item_lin_online_call);
                //此班车发车时间
                houdler.tv_isvehicletime=(TextView)convertView.findViewById(R.id.order_item_tv_isvehicletime);
                houdler.lin_isvacancy=(LinearLayout)convertView.findViewById(R.id.order_item_lin_isvacancy);
                houdler.tv_online_call=(TextView)convertView.findViewById(R.id.order_item_tv_online_call);
                convertView.setTag(houdler);
        } else{
                houdler = (Houdler) convertView.getTag();
        }
        // tv_remind is looked up on every call, recycled or not, and must be set before the
        // radiobBStatus check below reads its text.
        houdler.tv_remind = (TextView) convertView.findViewById(R.id.order_item_tv_remind);
        // A null list skips all data binding, but the remind state below is still applied to the
        // row.
        if(listObject!=null) {
            // The row title is carNo(startAdd-endAdd).
            houdler.tv_trainnumber.setText(listObject.get(position)
                    .getCarNo() + "(" + listObject.get(position).getStartAdd() + "-"
                    + listObject.get(position).getEndAdd() + ")");
            houdler.tv_map.setOnClickListener(this);
            houdler.tv_map.setTag(position);
            houdler.tv_station.setText(listObject.get(position)
                    .getStationName());
            houdler
                    .tv_distance
                    .setText(isShowDiantace("" + listObject.get(position).getDistance()));
            houdler.tv_money.setText(listObject.get(position).getMoney()
                    + mContext.getResources().getString(R.string.yuan));
            // An empty or null time switches the row from the seat and wait block to a single
            // 此班车…发车 line built from startTime, with its clock part coloured by getSb.
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getTime())) {
                houdler.lin_isvacancy.setVisibility(View.GONE);
                houdler.tv_isvehicletime.setVisibility(View.VISIBLE);
                houdler.tv_isvehicletime.setText(new SpannableStringBuilder("此班车").append(getSb(listObject.get(position).getStartTime())).append("发车"));
            } else {
                houdler.lin_isvacancy.setVisibility(View.VISIBLE);
                houdler.tv_isvehicletime.setVisibility(View.GONE);
                houdler.tv_vehicletime.setText(isShowTime(listObject.get(position).getTime()));
            }
            // isVacancy is compared with the string 1; any other value shows the no-vacancy text
            // in red.
            if (listObject.get(position).getIsVacancy().equals("1")) {
                houdler.tv_isvacancy.setText(mContext
                        .getResources().getString(R.string.have_isvacancy));
                houdler.tv_isvacancy.setTextColor(mContext
                        .getResources().getColor(R.color.regularbus_sear_juse));
            } else {
                houdler.tv_isvacancy.setText(mContext
                        .getResources().getString(R.string.not_isvacancy));
                houdler.tv_isvacancy.setTextColor(mContext
                        .getResources().getColor(R.color.hongse));
            }
            // Status 23 relabels the online-call button as 已呼叫 (already called); any other status
            // shows 在线呼叫.
            if(listObject.get(position).getStatus()==23){
                houdler.tv_online_call.setText("已呼叫");
            }else {
                houdler.tv_online_call.setText("在线呼叫");
            }

            houdler.tv_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace with states {0:true, 1:false, 2:false}: tapping row 2 finds false and
                    // size 3 > 1, so every entry is cleared and 2 becomes true; tapping row 2
                    // again finds true and clears every entry, leaving no row selected.
                    if (states.get(String.valueOf(position))) {
                        for (String key : states.keySet()) {//任何时候只可选定一行
                            states.put(key, false);
                        }
                    } else {
                        if (states.size() > 1) {
                            for (String key : states.keySet()) {//全部置为没选中
                                states.put(key, false);
                            }
                            states.put(String.valueOf(position), true);
                        } else {
                            // With at most one entry, the outer check has already found this row
                            // false, so this branch ends by setting it to true.
                            if (states.get(String.valueOf(position))) {
                                states.put(String.valueOf(position), false);
                            } else {
                                states.put(String.valueOf(position), true);
                            }
                        }
                    }
                    // The listener gets the row's new state, then notifyDataSetChanged redraws
                    // every row so each label follows states.
                    onCallListListener.clickRemind(position, states.get(String.valueOf(position)));
                    notifyDataSetChanged();
                }
            });

            houdler.lin_telephone_call.setOnClickListener(this);
            houdler.lin_telephone_call.setTag(position);
            houdler.lin_online_call.setOnClickListener(this);
            houdler.lin_online_call.setTag(position);
        }
        //设置提醒选中状态
        if (radiobBStatus){
            if (houdler.tv_remind.getText().toString().equals(mContext.getResources().getString(R.string.remined))) {
                states.put(String.valueOf(position), true);
                 }
            radiobBStatus=false;
        }
        // Each path below leaves an entry for this position, which later remind clicks depend on
        // when they unbox states.get.
        if ((states.get(String.valueOf(position))) != null) {
            if ((states.get(String.valueOf(position)))) {
                houdler.tv_remind.setText(mContext.getResources().getString(R.string.remined));
                houdler.tv_remind.setTextColor(mContext.getResources().getColor(R.color.regularbus_sear_huise));
            } else {
                states.put(String.valueOf(position), false);
                houdler.tv_remind.setText(mContext.getResources().getString(R.string.remind));
                houdler.tv_remind.setTextColor(mContext.getResources().getColor(R.color.reguearbus_sear_lvse));
            }
        } else {
            states.put(String.valueOf(position), false);
            houdler.tv_remind.setText(mContext.getResources().getString(R.string.remind));
            houdler.tv_remind.setTextColor(mContext.getResources().getColor(R.color.reguearbus_sear_lvse));
        }
    return convertView;
    }
    class Houdler {
        TextView tv_trainnumber;
        //按钮
        TextView tv_remind;
        TextView tv_map;
        //钱
        TextView tv_money;
        //是否有空位
        TextView tv_isvacancy;
        TextView tv_isvehicletime;
        LinearLayout lin_isvacancy;
        //班次时间和距离
        TextView tv_vehicletime;
        TextView tv_distance;
        //附近站台起始站台
        TextView tv_station;
        //在线呼叫
        TextView tv_online_call;
        //电话和在线呼叫
        LinearLayout lin_telephone_call;
        LinearLayout lin_online_call;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in getView; the telephone case also reads that row's
        // userPhone from listObject.
        int postion = (int) v.getTag();
        switch (v.getId()) {
        case R.id.order_item_tv_map:
            onCallListListener.clickMapListener(postion);
            break;
        case R.id.order_item_lin_telephone_call:
            onCallListListener.clickCallListener(listObject.get(postion).getUserPhone(),postion);
            break;
        case R.id.order_item_lin_online_call:
            onCallListListener.clickRequestOrder(postion);
            break;

        }
    }
    private OnCallListListener onCallListListener;
    /**
     * Callbacks for the map, remind, telephone and online-call actions, each keyed by row
     * position.
     */
    public interface OnCallListListener {
        void clickMapListener(int postion);
        void clickRemind(int position, boolean isChanged);
        void clickCallListener(String telephone,int postion);
        void clickRequestOrder(int postion);
    }
    /**
     * 设置OnCallListListener监听接口
     * @param onCallListListener
     */
    public void setOnCallListListener(OnCallListListener onCallListListener){
        this.onCallListListener=onCallListListener;
    }

    /**
     * Parses the text as a double and truncates it to whole metres: 800 gives 800米, 1000 gives
     * 1000米, 2350 gives 2公里350米, and zero or negative gives 0米. Text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public String isShowDiantace(String distance){
        int meter = (int) Double.valueOf(distance).doubleValue();
        if (meter > 0) {
            if (meter <= 1000 && meter > 0) {
                distance = meter + "米";
            } else {
                distance = meter / 1000 + "公里" + meter % 1000 + "米";
            }
        } else {
            distance = "0米";
        }
        return distance;
    }
    /**
     * ∞ is returned unchanged; otherwise the text must be an integer minute count: 45 gives 45分钟,
     * 60 gives 60分钟, 135 gives 2小时15分钟, and zero or negative gives 0分钟.
     */
    public String isShowTime(String time) {
        if (time.equals("∞")) {

            return time;
        } else {
            int minute = Integer.valueOf(time);
            if (minute > 0) {
                if (minute <= 60 && minute > 0) {

                    time = minute + "分钟";
                } else {
                    time = minute / 60 + "小时" + minute % 60 + "分钟";
                }
            } else {
                time = "0分钟";
            }
        }
        return time;
    }
    /**
     * Keeps the first 16 characters and colours indexes 11 to 15 red, so text shaped like
     * yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd HH:mm with HH:mm in red. Text of 15 characters or
     * fewer is returned uncoloured, and null becomes empty.
     */
    private SpannableStringBuilder getSb(String endTime) {
        if (endTime != null && endTime.length()>15) {
        String starTime = endTime.substring(0, 16);
        SpannableStringBuilder build = new SpannableStringBuilder(starTime.toString());
        ForegroundColorSpan spans = new ForegroundColorSpan(Color.RED);
        build.setSpan(spans, 11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           return build;
        }else{
            return new SpannableStringBuilder(endTime == null ? "" : endTime);
        }
    }
}
