/*
 * Binds the list of regular-bus routes, one row per route, showing whether a bus is coming and, if
 * so, its seat state, distance to the boarding point and arrival time. Rows with a bus get the
 * animation resource set again on their ImageView; the animation is started through a Handler, and
 * its drawable is kept in animationDrawableList for stopAnimationDrawable. Map taps and whole-row
 * taps store the position as a tag and go through onClick to the IRoadListListener set with
 * setRoadListListener.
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

public class RegularBusRoadListAdapter extends AppsMyBaseAdapter<QueryRegularBusRoadCBBean.RlBean>implements View.OnClickListener{

    /**
     * Holder of the row most recently bound; it is reassigned on every getView call.
     */
    private Houdler houdler = null;
    /**
     * Each bind of a route with a bus adds its drawable here, replacing the one its row held before.
     */
    private List<AnimationDrawable> animationDrawableList = new ArrayList<>();
    public RegularBusRoadListAdapter(ArrayList<QueryRegularBusRoadCBBean.RlBean> callListItems, Context context) {
        super(callListItems, context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row carries its Houdler as its tag, so the view lookups run only on first
            // inflation.
            if(convertView == null) {
                houdler = new Houdler();

                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.regularbus_road_list, null);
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
            }else{
                houdler = (Houdler) convertView.getTag();
            }
            // An empty list binds nothing and returns the row as it is.
            if(listObject.size()>0){
                houdler.tv_roadname.setText(listObject.get(position).getRoadName());
                String str="上车位置 查看地图标记";
                houdler.tv_station.setText(CommonUtils.getSpannableString(str, mContext.getResources().getColor(R.color.color_chamfer_yellow)));

                // An onDistance of -1 means no bus is on the way: the row shows 暂无来车 in grey and
                // hides the distance, seat and time views. Any other value shows 有车 in yellow and
                // makes those views visible again, since a recycled row may have hidden them.
                if(listObject.get(position).getOnDistance()==-1){
                    houdler.tv_isvacancy.setVisibility(View.GONE);
                    houdler.tv_distance.setVisibility(View.GONE);
                    houdler.lin_time.setVisibility(View.GONE);
                    houdler.tv_is_car.setText("暂无来车");
                    houdler.tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_edt_grey));
                }else{
                    houdler.tv_is_car.setText("有车");
                    houdler.tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                    houdler.lin_time.setVisibility(View.VISIBLE);
                    houdler.tv_isvacancy.setVisibility(View.VISIBLE);
                    houdler.tv_distance.setVisibility(View.VISIBLE);
                    // hasSeat 0 shows 有空位; any other value shows 无空位.
                    if(listObject.get(position).getHasSeat()==0){
                        houdler.tv_isvacancy.setText("有空位");
                    }else{
                        houdler.tv_isvacancy.setText("无空位");
                    }
                    houdler.tv_distance.setText("车距上车点"+CommonUtils.getDiantaces(listObject.get(position).getOnDistance()));
                    houdler.tv_time.setText(CommonUtils.getTimes(listObject.get(position).getOnTime()));
                    // The drawable this row view holds from an earlier bind is taken out of the
                    // list before the resource is set again, so the list keeps one entry per row
                    // view rather than one per bind.
                    animationDrawableList.remove(houdler.ant_broadcast.getDrawable());
                    houdler.ant_broadcast.setImageResource(R.drawable.regularbus_time_animation);
                    // The cast needs regularbus_time_animation to load as an AnimationDrawable;
                    // start is posted so it runs after getView returns.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) houdler.ant_broadcast.getDrawable();
                    Handler mHnadler = new Handler();
                    mHnadler.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                    animationDrawableList.add(animationDrawable);
                }
                houdler.tv_map.setOnClickListener(this);
                houdler.tv_map.setTag(position);
                houdler.rel_bus_list.setOnClickListener(this);
                houdler.rel_bus_list.setTag(position);
            }

        return convertView;
    }

    class Houdler{
        private RelativeLayout rel_bus_list;
        private TextView tv_roadname;
        private TextView tv_distance;
        private TextView tv_isvacancy;
        private TextView tv_station;
        private TextView tv_time;
        private LinearLayout lin_time;
        private TextView  tv_map;
        private ImageView ant_broadcast;
        //有无班车
        private TextView tv_is_car;
    }
    /**
     * Stops each recorded drawable; the list stays filled after the call.
     */
    public void stopAnimationDrawable(){
        for(int i=0;i<animationDrawableList.size();i++){
            animationDrawableList.get(i).stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The Integer tag from getView gives the row position; a tap on tv_map goes to
        // onClickToMap and a tap on rel_bus_list goes to onClickRegularBus.
        int postion = (int) v.getTag();
        switch (v.getId()){
            case R.id.call_list_tv_map:
                iRoadListListener.onClickToMap(postion);
                break;
            case R.id.call_list_rel_bus_list:
                iRoadListListener.onClickRegularBus(postion);
                break;
            default:
                break;
        }
    }

    private IRoadListListener iRoadListListener;
    public interface IRoadListListener{
        void onClickToMap(int position);
        void onClickRegularBus(int position);
    }
    /**
     * 设置IRoadListListener监听接口
     * @param roadListListener
     */
    public void setRoadListListener(IRoadListListener roadListListener){
        this.iRoadListListener=roadListListener;
    }
}
