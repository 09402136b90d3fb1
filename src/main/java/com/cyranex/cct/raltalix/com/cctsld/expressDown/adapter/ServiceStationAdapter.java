/*
 * Shows service stations as single text rows and highlights one of them. The owner marks a row by
 * setting the public currentIndex field, and getView draws that row with a green drawable and
 * every other row with the baise color.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;

import java.util.List;

public class ServiceStationAdapter extends AppsMyBaseAdapter<FindByAdcodeAndKeyWordCBBean.DataBean> {
    private Houdler mHoudler;
    /**
     * -1 matches no position, so nothing is highlighted until the owner sets an index; the owner
     * must refresh the list after a change.
     */
    public int currentIndex = -1;

    public ServiceStationAdapter(List<FindByAdcodeAndKeyWordCBBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            mHoudler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.service_station_search_item,null);
            mHoudler.tv_name = (TextView)convertView.findViewById(R.id.service_station_search_tv_name);
            convertView.setTag(mHoudler);
        }else{
            mHoudler = (Houdler)convertView.getTag();
        }
        if (listObject.size()>0){
            mHoudler.tv_name.setText(listObject.get(position).getOrgName());
            // Both branches set a background, so a recycled row that was highlighted before is
            // reset when it shows another entry.
            if (currentIndex == position){
                mHoudler.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_light_green));
            }else {
                mHoudler.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.baise));
            }
        }
        return convertView;
    }
    class Houdler{
        private TextView tv_name;
    }
}
