/*
 * Binds one bus-line timetable record per row: origin and terminal stations, first and last
 * departure times, up to three fare grades, and a strip of departure-time chips built from one
 * delimited string. The end-time label gains a service-pattern suffix taken from the record's
 * type. Each fare view is hidden when its price is the string "-1". The chips are rebuilt inside
 * the times container on every bind.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.QueryBusLineDutyCBBean;

import java.util.List;

public class BusLineDutyAdapter extends BaseQuickAdapter<QueryBusLineDutyCBBean.RmBean,BaseViewHolder> {
    public BusLineDutyAdapter(int layoutResId, @Nullable List<QueryBusLineDutyCBBean.RmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryBusLineDutyCBBean.RmBean item) {
        TextView start = helper.getView(R.id.start);
        TextView end = helper.getView(R.id.end);
        TextView start_time = helper.getView(R.id.start_time);
        TextView end_time = helper.getView(R.id.end_time);
        TextView car_charge_type1 = helper.getView(R.id.car_charge_type1);
        TextView car_charge_type2 = helper.getView(R.id.car_charge_type2);
        TextView car_charge_type3 = helper.getView(R.id.car_charge_type3);
        LinearLayout times =  helper.getView(R.id.times);
        start.setText(item.getOriginatingStation());
        end.setText(item.getTerminalStation());
        // Times are passed through as text with first and last prefixes; nothing is parsed here.
        start_time.setText(String.format("首%s",item.getStartTime()));
        String currentEndTime = String.format("末%s",item.getEndTime());
        // Types 1, 2 and 3 add every-day, market-day and holiday suffixes; an empty, null or other
        // type leaves the plain end time.
        if (!CommonUtils.isEmptyOrNullString(item.getType())){
            if (item.getType().equals("1")){
                currentEndTime = currentEndTime + "(每天发班)";
            }else if (item.getType().equals("2")){
                currentEndTime = currentEndTime + "(赶集天发班)";
            }else if (item.getType().equals("3")){
                currentEndTime = currentEndTime + "(节假日发班)";
            }
        }
        end_time.setText(currentEndTime);
        // Prices are strings, and "-1" means the grade is not offered, so its view is hidden;
        // equals is called on the price itself, so getMiddlePrice must not return null here.
        if (item.getMiddlePrice().equals("-1")){
            car_charge_type1.setVisibility(View.GONE);
        }else {
            car_charge_type1.setVisibility(View.VISIBLE);
            // The "" + turns the price into text before formatting, e.g. 12 gives a middle-grade
            // label reading 中级12元.
            car_charge_type1.setText(String.format("中级%s元","" + item.getMiddlePrice()));
        }

        if (item.getMiddleH1Price().equals("-1")){
            car_charge_type2.setVisibility(View.GONE);
        }else {
            car_charge_type2.setVisibility(View.VISIBLE);
            car_charge_type2.setText(String.format("中高一级%s元","" + item.getMiddleH1Price()));
        }

        if (item.getMiddleH2Price().equals("-1")){
            car_charge_type3.setVisibility(View.GONE);
        }else {
            car_charge_type3.setVisibility(View.VISIBLE);
            car_charge_type3.setText(String.format("中高二级%s元","" + item.getMiddleH2Price()));
        }
        // Departure times arrive as one string split on the Chinese enumeration comma, so
        // "07:00、09:30" yields two chips; a string with no separator yields one chip, and an empty
        // string yields one empty chip.
        String[] timeStrList = item.getPlanBxTimeList().split("、");
        // recycled holders still carry the previous item's times
        times.removeAllViews();
        for (int i = 0;i<timeStrList.length;i++){
            // Each chip is inflated from busline_times with no parent and added at wrap-content
            // size, so chips keep their natural width.
            View timeLl = LinearLayout.inflate(mContext,R.layout.busline_times,null);
            TextView time =  (TextView) timeLl.findViewById(R.id.depart_time);
            times.addView(timeLl,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));

            time.setText(timeStrList[i]);
        }
    }
}
