/*
 * Binds the list of predicted buses on a regular route, one row per bus, drawn as a vertical
 * timeline whose connecting lines are hidden at the two ends. getView fills each row from
 * listObject. For a bus still before the boarding point it shows seat state, distance and arrival
 * time and starts a looping animation, recording its drawable so stopAnimationDrawable can stop
 * them all later. Each action button carries its row position as its tag, and onClick reads that
 * tag back and forwards it to the IClickCarListListener given to setClickCarListListener, which
 * has to be set before any button is tapped.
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
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;

import java.util.ArrayList;
import java.util.List;

public class RegualrBusCarListAdapter extends AppsMyBaseAdapter<QueryRegularBusPredictCBBean.RlBean>implements View.OnClickListener{

    /**
     * Holder of the row most recently bound; it is overwritten on every getView call, so it only
     * means something inside that call.
     */
    private Houdler houdler;
    /**
     * Each bind of a row with an approaching bus adds its drawable here once, dropping an earlier
     * entry of the same drawable. stopAnimationDrawable stops all of them.
     */
    private List<AnimationDrawable> animationDrawableList = new ArrayList<>();
    private RegularBusRoadListAdapter.IRoadListListener iRoadListListener;
    public RegualrBusCarListAdapter(List<QueryRegularBusPredictCBBean.RlBean> callListItems, Context context) {
        super(callListItems, context);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

            // A recycled row already carries its Houdler as its tag, so the findViewById lookups
            // run only when a row is first inflated.
            if(convertView == null) {
                houdler = new Houdler();

                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.regularbus_car_list, null);
                houdler.v_top_line = convertView.findViewById(R.id.car_list_v_top_line);
                houdler.v_bottom_line = convertView.findViewById(R.id.car_list_v_bottom_line);
                houdler.tv_roadname = (TextView) convertView.findViewById(R.id.car_list_tv_roadname);
                houdler.tv_station = (TextView) convertView.findViewById(R.id.car_list_tv_station);
                houdler.tv_isvacancy = (TextView) convertView.findViewById(R.id.car_list_tv_isvacancy);
                houdler.tv_distance = (TextView) convertView.findViewById(R.id.car_list_tv_distance);
                houdler.tv_time = (TextView) convertView.findViewById(R.id.car_list_tv_time);
                houdler.tv_remind = (TextView) convertView.findViewById(R.id.car_list_tv_remind);
                houdler.tv_map = (TextView) convertView.findViewById(R.id.car_list_tv_map);
                houdler.tv_telephone = (TextView) convertView.findViewById(R.id.car_list_tv_telephone);
                houdler.tv_online_call = (TextView) convertView.findViewById(R.id.car_list_tv_online_call);
                houdler.ant_broadcast = (ImageView) convertView.findViewById(R.id.car_list_ant_broadcast);
                houdler.lin_time = (LinearLayout) convertView.findViewById(R.id.car_list_lin_time);
                convertView.setTag(houdler);
            }else{
                houdler = (Houdler) convertView.getTag();
            }
            // With an empty list nothing is bound and the row is returned as inflated or recycled.
            if(listObject.size()>0){
                // Hiding the top line on the first row and the bottom line on the last keeps the
                // timeline from running past its ends; a one-row list hides both, since position 0
                // is then also size - 1.
                if (position == 0){
                    houdler.v_top_line.setVisibility(View.INVISIBLE);
                }else {
                    houdler.v_top_line.setVisibility(View.VISIBLE);
                }
                if (position == listObject.size() - 1){
                    houdler.v_bottom_line.setVisibility(View.INVISIBLE);
                }else {
                    houdler.v_bottom_line.setVisibility(View.VISIBLE);
                }
                houdler.tv_roadname.setText(listObject.get(position).getBusNo());
                String str="上车位置 查看地图标记";
                // The fixed label reads 上车位置 查看地图标记 and is coloured through
                // CommonUtils.getSpannableString with the yellow resource colour.
                houdler.tv_station.setText(CommonUtils.getSpannableString(str,mContext.getResources().getColor(R.color.color_chamfer_yellow)));

                // An onDistance of -1 marks a bus already past the boarding point: the row shows
                // 车辆已过上车点 and hides the seat label and the time block.
                if(listObject.get(position).getOnDistance()==-1){
                    houdler.tv_isvacancy.setVisibility(View.GONE);
                    houdler.tv_distance.setText("车辆已过上车点");
                    houdler.lin_time.setVisibility(View.GONE);
                }else{
                    houdler.lin_time.setVisibility(View.VISIBLE);
                    houdler.tv_isvacancy.setVisibility(View.VISIBLE);
                    // hasSeat 0 shows 有空位 (seats free); any other value shows 无空位.
                    if(listObject.get(position).getHasSeat()==0){
                        houdler.tv_isvacancy.setText("有空位");
                    }else{
                        houdler.tv_isvacancy.setText("无空位");
                    }
                    // The cast needs car_list_ant_broadcast to hold an AnimationDrawable,
                    // otherwise it throws ClassCastException.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) houdler.ant_broadcast.getDrawable();
                    // start is posted to a Handler on the calling thread rather than called
                    // directly, so it runs on a later turn of the looper, after getView has
                    // returned.
                    Handler mHnadler = new Handler();
                    mHnadler.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                    // Removing before adding keeps each drawable in the list once, even though
                    // recycled rows rebind the same drawable many times.
                    animationDrawableList.remove(animationDrawable);
                    animationDrawableList.add(animationDrawable);
                    houdler.tv_distance.setText("车距上车点"+CommonUtils.getDiantaces(listObject.get(position).getOnDistance()));
                    // isStop 1 replaces the arrival time with 车辆已停止 (bus stopped); otherwise the
                    // text reads 车 + formatted onTime + 到.
                    if (listObject.get(position).getIsStop() == 1){
                                houdler.tv_time.setText("车辆已停止");
                            }else {
                                houdler.tv_time.setText("车" + CommonUtils.getTimes(listObject.get(position).getOnTime()) + "到");
                            }
                        }

                // The position is stored as each button's tag on every bind, because a recycled
                // row's buttons still hold the tag of the row it showed before.
                houdler.tv_remind.setOnClickListener(this);
                houdler.tv_remind.setTag(position);
                houdler.tv_map.setOnClickListener(this);
                houdler.tv_map.setTag(position);
                houdler.tv_telephone.setOnClickListener(this);
                houdler.tv_telephone.setTag(position);
                houdler.tv_online_call.setOnClickListener(this);
                houdler.tv_online_call.setTag(position);

            }

        return convertView;
    }

    class Houdler{
        private View v_top_line;
        private View v_bottom_line;
        private TextView tv_roadname;
        private TextView tv_distance;
        private TextView tv_isvacancy;
        private TextView tv_station;
        private TextView tv_telephone;
        private LinearLayout lin_time;
        private TextView tv_online_call;
        private TextView  tv_remind;
        private TextView  tv_map;
        private TextView  tv_time;
        private ImageView ant_broadcast;
    }
    /**
     * Stops every drawable collected by getView; the list is not cleared, so a later call stops
     * the same drawables again.
     */
    public void stopAnimationDrawable(){
        for(int i=0;i<animationDrawableList.size();i++){
            animationDrawableList.get(i).stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in getView; unboxing it relies on every view routed here
        // having had that tag set.
        int postion = (int) v.getTag();
        switch (v.getId()){
            case R.id.car_list_tv_remind:carListListener.onClickRemind(postion);
                break;
            case R.id.car_list_tv_map:carListListener.onClickMap(postion);
                break;
            case R.id.car_list_tv_telephone:carListListener.onClickTelephone(postion);
                break;
            case R.id.car_list_tv_online_call:carListListener.onClickOnlineCall(postion);
                break;
            default:
                break;
        }
    }

    private IClickCarListListener carListListener;
    /**
     * Callbacks for the four row buttons, each given the row position read from the tapped
     * button's tag.
     */
    public interface IClickCarListListener{
        void onClickRemind(int postion);
        void onClickMap(int postion);
        void onClickTelephone(int postion);
        void onClickOnlineCall(int postion);
    }
    /**
     * 设置IClickCarListListener监听接口
     * @param carListListener
     */
    public void setClickCarListListener(IClickCarListListener carListListener){
        this.carListListener=carListListener;
    }
}
