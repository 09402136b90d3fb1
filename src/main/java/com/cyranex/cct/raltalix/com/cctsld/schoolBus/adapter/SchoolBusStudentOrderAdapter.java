/*
 * Lists school-bus orders found by student, with one charteredbus_orderlist_item row per ListBean
 * entry. Each row shows the school as the start, the get-off station as the end, the return-home
 * and return-to-school times, and a status label. getView binds each row through a cached Houdler
 * and registers the adapter itself as the click listener for the row container, whose tag holds
 * the row position. onClick reads that position back and forwards it to the ISchoolBusListItem
 * given to setSchoolBusListItemListener, so a listener must be set before rows are tapped.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByStudentCBBean;

import java.util.List;

/**
 * 功能：按照学生搜索列表
 */

public class SchoolBusStudentOrderAdapter extends AppsMyBaseAdapter<PageSchoolOrderByStudentCBBean.PageBean.ListBean> implements View.OnClickListener {

    public SchoolBusStudentOrderAdapter(List<PageSchoolOrderByStudentCBBean.PageBean.ListBean> listObject, Context mContext) {
        super(listObject, mContext);
    }
    /**
     * Caches the row's containers and TextViews for reuse when a row view is recycled.
     */
    class Houdler {
        private LinearLayout lin_item,lin_starttime,lin_endtime;
        private TextView tv_status,tv_startaddre,tv_starttime,tv_endaddre,tv_endtime,tv_starttimename,tv_endtimename;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A local holder is used here; when the row is recycled it comes from the view's tag.
        Houdler houdler;
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.charteredbus_orderlist_item, null);
            houdler.lin_item = (LinearLayout) convertView.findViewById(R.id.chartered_orderlist_lin_item);
            houdler.lin_endtime = (LinearLayout) convertView.findViewById(R.id.chartered_orderlist_lin_endtime);
            houdler.tv_status = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_status);
            houdler.tv_startaddre = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_startaddre);
            houdler.tv_starttime = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_starttime);
            houdler.tv_endaddre = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_endaddre);
            houdler.tv_endtime = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_endtime);
            houdler.tv_starttimename = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_starttimename);
            houdler.tv_endtimename = (TextView) convertView.findViewById(R.id.chartered_orderlist_tv_endtimename);
            houdler.lin_starttime = (LinearLayout) convertView.findViewById(R.id.chartered_orderlist_lin_starttime);
            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }
        // The two time captions are fixed text, set on every bind because this layout is shared
        // with other order lists.
        houdler.tv_starttimename.setText("回家");
        houdler.tv_endtimename.setText("返校");

        houdler.tv_startaddre.setText(listObject.get(position).getSchoolName());
        houdler.tv_endaddre.setText(listObject.get(position).getGetOffStationName());
        // An empty, null or "-1" return-home time hides its whole block. Otherwise the value is
        // cut to at most 16 characters, so a 19-character value keeps its first 16 and a shorter
        // value is shown unchanged.
        if (CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnHomeTime()) || listObject.get(position).getReturnHomeTime().equals("-1")) {
            houdler.lin_starttime.setVisibility(View.GONE);
        } else {
            houdler.lin_starttime.setVisibility(View.VISIBLE);
            if (listObject.get(position).getReturnHomeTime().length() >= 16) {
                houdler.tv_starttime.setText(listObject.get(position).getReturnHomeTime().substring(0, 16));
            } else {
                houdler.tv_starttime.setText(listObject.get(position).getReturnHomeTime());
            }
           }
        // The return-to-school time follows the same rule and controls lin_endtime: it is hidden
        // for empty, null or "-1", and otherwise truncated to 16 characters.
        if (CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnSchoolTime()) || listObject.get(position).getReturnSchoolTime().equals("-1")) {
            houdler.lin_endtime.setVisibility(View.GONE);
        } else {
            houdler.lin_endtime.setVisibility(View.VISIBLE);
            if (listObject.get(position).getReturnSchoolTime().length() >= 16) {
                houdler.tv_endtime.setText(listObject.get(position).getReturnSchoolTime().substring(0, 16));
            } else {
                houdler.tv_endtime.setText(listObject.get(position).getReturnSchoolTime());
            }
           }
        // The listener and the position tag are set on every bind, so a recycled row reports the
        // position it currently shows rather than the one it was inflated for.
        houdler.lin_item.setOnClickListener(this);
        houdler.lin_item.setTag(position);
        // Only statuses 5 and 8 show a label and its colour; any other status clears the label.
        switch (listObject.get(position).getOrderStatus()) {
            case 5:            //  已配车
                houdler.tv_status.setText("已配车");
                houdler.tv_status.setTextColor(
                        mContext.getResources().getColor(R.color.color_chamfer_yellow));
                break;
            case 8:          //  已完成
                houdler.tv_status.setText("已完成");
                houdler.tv_status.setTextColor(
                        mContext.getResources().getColor(R.color.color_time_grey));
                break;
                // The default branch clears the text so that a reused row does not keep a label
                // from another order.
                default:
                    houdler.tv_status.setText("");
                    break;
        }

        return convertView;
    }

    /**
     * Receiver for row taps. It is null until setSchoolBusListItemListener is called.
     */
    private ISchoolBusListItem itemListener;
    public interface ISchoolBusListItem{
        void onClickSchoolBusItem(int pos);
    }
    public void setSchoolBusListItemListener(ISchoolBusListItem itemListener){
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag that getView set on lin_item. Only that view's id
        // forwards the tap.
        int pos = (Integer)v.getTag();
        switch (v.getId()) {
            case R.id.chartered_orderlist_lin_item:
                itemListener.onClickSchoolBusItem(pos);
                break;
            default:
                break;
        }
    }
}
