/*
 * Binds nearby bus routes into list rows. Each row shows the route name, a fixed boarding-location
 * hint, and either a grey no-bus state or the approaching bus's seat status, distance, time and a
 * looping frame animation. Taps on the row or on its map text go to an IRoadListListener as the
 * row's position, which getView stores as each clickable view's tag. Every animation drawable that
 * is started is kept in a list, so stopAnimationDrawable can halt them all at once.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.util.ArrayList;
import java.util.List;

public class RegularNearByBusRoadListAdapter extends AppsMyBaseAdapter<QueryRegularBusRoadCBBean.RlBean> implements View.OnClickListener {

    public RegularNearByBusRoadListAdapter(ArrayList<QueryRegularBusRoadCBBean.RlBean> listObject, Context context) {
        super(listObject, context);
    }

    /**
     * Holds the holder of the row most recently bound. getView replaces it on every call, so it
     * refers only to that last row.
     */
    private Houdler houdler = null;
    private IRoadListListener iRoadListListener;
    /**
     * Holds the animations started by getView, so stopAnimationDrawable can reach them. getView
     * removes a row's previous drawable before adding its new one.
     */
    private List<AnimationDrawable> animationDrawableList = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.regularbus_road_list, null);
            houdler.rel_bus_list = (RelativeLayout) convertView.findViewById(R.id.call_list_rel_bus_list);
            houdler.tv_roadname = (TextView) convertView.findViewById(R.id.call_list_tv_roadname);
            houdler.tv_station = (TextView) convertView.findViewById(R.id.call_list_tv_station);
            houdler.tv_isvacancy = (TextView) convertView.findViewById(R.id.call_list_tv_isvacancy);
            houdler.tv_distance = (TextView) convertView.findViewById(R.id.call_list_tv_distance);
            houdler.tv_time = (TextView) convertView.findViewById(R.id.call_list_tv_time);
            houdler.tv_map = (TextView) convertView.findViewById(R.id.call_list_tv_map);
            houdler.ant_broadcast = (ImageView) convertView.findViewById(R.id.call_list_ant_broadcast);
            houdler.lin_time = (LinearLayout) convertView.findViewById(R.id.call_list_lin_time);
            houdler.tv_is_car = (TextView) convertView.findViewById(R.id.call_list_tv_is_car);
            convertView.setTag(houdler);

        } else {
            houdler = (Houdler) convertView.getTag();
        }
        // Nothing is bound when the list is empty.
        if (listObject.size() > 0) {
            houdler.tv_roadname.setText(listObject.get(position).getRoadName());
            houdler.tv_station.setText(CommonUtils.getSpannableString("上车位置 查看地图标记", mContext.getResources().getColor(R.color.color_chamfer_yellow)));
            // An on-distance of -1 marks a route with no approaching bus. The seat, distance and
            // time views are then hidden and a grey no-bus text is shown. Any other value makes
            // them visible again, which is needed because a recycled row may have hidden them.
            if (listObject.get(position).getOnDistance() == -1) {
                houdler.tv_isvacancy.setVisibility(View.GONE);
                houdler.tv_distance.setVisibility(View.GONE);
                houdler.lin_time.setVisibility(View.GONE);
                houdler.tv_is_car.setText("暂无来车");
                houdler.tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_edt_grey));
            } else {
                houdler.tv_is_car.setText("有车");
                houdler.tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                houdler.lin_time.setVisibility(View.VISIBLE);
                houdler.tv_isvacancy.setVisibility(View.VISIBLE);
                houdler.tv_distance.setVisibility(View.VISIBLE);
                // A seat flag of 0 shows seats free; any other value shows no free seats.
                if (listObject.get(position).getHasSeat() == 0) {
                    houdler.tv_isvacancy.setText("有空位");
                } else {
                    houdler.tv_isvacancy.setText("无空位");
                }
                houdler.tv_distance.setText("车距上车点" + CommonUtils.getDiantaces(listObject.get(position).getOnDistance()));
                houdler.tv_time.setText(CommonUtils.getTimes(listObject.get(position).getOnTime()));
                // The drawable on the recycled image view is dropped from the list before a new
                // one is set. This keeps repeated binds of one view from piling up entries.
                animationDrawableList.remove(houdler.ant_broadcast.getDrawable());
                houdler.ant_broadcast.setImageResource(R.drawable.regularbus_time_animation);
                final AnimationDrawable animationDrawable = (AnimationDrawable) houdler.ant_broadcast.getDrawable();
                // Posting start to a handler on the calling thread's looper runs it after getView
                // returns, instead of while the row is still being built.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                });
                animationDrawableList.add(animationDrawable);
            }
            // Both click targets carry the position as their tag, and onClick tells them apart by
            // view id.
            houdler.tv_map.setOnClickListener(this);
            houdler.tv_map.setTag(position);
            houdler.rel_bus_list.setOnClickListener(this);
            houdler.rel_bus_list.setTag(position);
        }
        return convertView;
    }

    class Houdler {
        private TextView tv_roadname, tv_station, tv_isvacancy, tv_distance, tv_time, tv_map, tv_is_car;
        private RelativeLayout rel_bus_list;
        private ImageView ant_broadcast;
        private LinearLayout lin_time;
    }

    /**
     * Stops every drawable in the list but leaves them in it.
     */
    public void stopAnimationDrawable() {
        for (int i = 0; i < animationDrawableList.size(); i++) {
            animationDrawableList.get(i).stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the boxed position set in getView. A listener must be set before any tap,
        // because both calls are made without a null check.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.call_list_rel_bus_list:
                iRoadListListener.onClickRegularBus(position);
                break;
            case R.id.call_list_tv_map:
                iRoadListListener.onClickToMap(position);
                break;
        }

    }

    public void setRoadListListener(IRoadListListener iRoadListListener) {
        this.iRoadListListener = iRoadListListener;
    }

    public interface IRoadListListener {
        void onClickToMap(int position);

        void onClickRegularBus(int position);
    }

}
