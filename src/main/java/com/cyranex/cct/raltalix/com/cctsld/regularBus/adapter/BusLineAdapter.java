/*
 * Binds each regular-bus route record to one row of a BaseQuickAdapter list, filling in the route
 * name, a fixed boarding-location hint and a bus-status block whose visible parts depend on the
 * record's hasBus code. Taps on the whole row, the map link, the ticket link and the call-bus
 * button are each forwarded to the one IRoadListListener given to setRoadListListener, which must
 * be set before any row is tapped. mode and hasCallBus are only stored and read back here; convert
 * does not consult them.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.util.List;

public class BusLineAdapter extends BaseQuickAdapter<QueryRegularBusRoadCBBean.RlBean,BaseViewHolder> {
    /**
     * Mode values for setMode; a new adapter starts in MODE_COMMON_BUS.
     */
    public static int MODE_NEAR_BUS=1;
    public static int MODE_COMMON_BUS=2;
    public static int MODE_SEARCH_BUS=3;
    private IRoadListListener iRoadListListener;
    private App app= App.getInstance();
    private boolean hasCallBus=false;
    private int mode=MODE_COMMON_BUS;
    public boolean isHasCallBus() {
        return hasCallBus;
    }

    public void setHasCallBus(boolean hasCallBus) {
        this.hasCallBus = hasCallBus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public BusLineAdapter(int layoutResId, @Nullable List<QueryRegularBusRoadCBBean.RlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QueryRegularBusRoadCBBean.RlBean item) {
        LinearLayout h_block= (LinearLayout) helper.getView(R.id.h_block);

        RelativeLayout call_list_rel_bus_list= (RelativeLayout) helper.getView(R.id.call_list_rel_bus_list);
        TextView call_list_tv_roadname= (TextView) helper.getView(R.id.call_list_tv_roadname);
        TextView call_list_tv_station= (TextView) helper.getView(R.id.call_list_tv_station);
        TextView call_list_tv_isvacancy= (TextView) helper.getView(R.id.call_list_tv_isvacancy);
        TextView call_list_tv_distance= (TextView) helper.getView(R.id.call_list_tv_distance);
        TextView call_list_tv_time= (TextView) helper.getView(R.id.call_list_tv_time);
        TextView tv_view_map= (TextView) helper.getView(R.id.tv_view_map);
        TextView tv_buy_ticket= (TextView) helper.getView(R.id.tv_buy_ticket);
        ImageView call_list_ant_broadcast= (ImageView) helper.getView(R.id.call_list_ant_broadcast);
        LinearLayout call_list_lin_time= (LinearLayout) helper.getView(R.id.call_list_lin_time);
        TextView call_list_tv_is_car= (TextView) helper.getView(R.id.call_list_tv_is_car);
        TextView tv_call_bus= (TextView) helper.getView(R.id.tv_call_bus);
        // The call button is shown on every bind, whatever the record holds.
        tv_call_bus.setVisibility(View.VISIBLE);
        // Listeners are attached anew on every bind and call helper.getAdapterPosition() only when
        // clicked, so a row that has moved since binding reports its current position.
        call_list_rel_bus_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRoadListListener.onClickCallBus(helper.getAdapterPosition());
            }
        });
        //查看地图
        tv_view_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRoadListListener.onClickToMap(helper.getAdapterPosition());
            }
        });
        //购买车票
        tv_buy_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRoadListListener.onClickBuyTicket(helper.getAdapterPosition());
            }
        });
        // Same callback as the whole-row click, so the button and the row behave alike.
        tv_call_bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRoadListListener.onClickCallBus(helper.getAdapterPosition());
            }
        });
        call_list_tv_roadname.setText(item.getRoadName());
        // The station line is the same fixed hint for every route, drawn through
        // CommonUtils.getSpannableString in the highlight yellow; no field of item is used.
        call_list_tv_station.setText(CommonUtils.getSpannableString("上车位置 请查看地图",mContext.getResources().getColor(R.color.color_chamfer_yellow)));
        // Only codes 1, 2 and 3 change the status views; any other value leaves them as they were
        // before this bind.
        if(item.getHasBus()==1){
            //是否有车: 1.有车占位2.已发车有车3.已过站有车
            call_list_tv_isvacancy.setVisibility(View.GONE);
            call_list_tv_distance.setVisibility(View.GONE);
            call_list_lin_time.setVisibility(View.GONE);
            call_list_tv_is_car.setVisibility(View.VISIBLE);
            call_list_tv_is_car.setText("暂未发班");
            call_list_tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_edt_grey));
        } else if(item.getHasBus()==2){
            // Code 2 shows every status part: the seat text, the distance to the boarding point,
            // and either an arrival estimate or a stopped notice.
            call_list_tv_is_car.setVisibility(View.VISIBLE);
            call_list_tv_is_car.setText("有车");
            call_list_tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
            call_list_lin_time.setVisibility(View.VISIBLE);
            call_list_tv_isvacancy.setVisibility(View.VISIBLE);
            call_list_tv_distance.setVisibility(View.VISIBLE);
            //1是无座 0是有座
            if (item.getHasSeat()==0){
                call_list_tv_isvacancy.setText("有空位");
            }else {
                call_list_tv_isvacancy.setText("无空位");
            }
            // The distance comes from CommonUtils.getDiantaces applied to onDistance, prefixed
            // with a distance-to-boarding-point label.
            call_list_tv_distance.setText("车距上车点"+ CommonUtils.getDiantaces(item.getOnDistance()));
            if(item.getIsStop()==1){//判断是否停过站点0无1有
                call_list_tv_time.setText("车辆已停止");
            } else {
                // When the bus has not stopped, the estimate puts CommonUtils.getTimes(onTime)
                // between a bus prefix and an arrive suffix.
                call_list_tv_time.setText("车"+ CommonUtils.getTimes(item.getOnTime())+"到");
            }
            // Of the three codes, only code 2 sets the broadcast icon, giving it the time
            // animation drawable.
            call_list_ant_broadcast.setImageResource(R.drawable.regularbus_time_animation);
        } else if(item.getHasBus()==3){
            // Code 3 keeps the seat and distance parts but hides the time row, and the distance
            // line says the bus has already passed the boarding point.
            call_list_tv_is_car.setVisibility(View.VISIBLE);
            call_list_tv_is_car.setText("有车");
            call_list_tv_is_car.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
            call_list_lin_time.setVisibility(View.GONE);
            call_list_tv_isvacancy.setVisibility(View.VISIBLE);
            call_list_tv_distance.setVisibility(View.VISIBLE);
            call_list_tv_distance.setText("车辆已过上车点");
            if (item.getHasSeat()==0){
                call_list_tv_isvacancy.setText("有空位");
            }else {
                call_list_tv_isvacancy.setText("无空位");
            }
        }
    }

    public void setRoadListListener(IRoadListListener iRoadListListener){
        this.iRoadListListener = iRoadListListener;
    }

    /**
     * Implemented by the screen that hosts the list; each callback receives the adapter position
     * of the tapped row.
     */
    public interface IRoadListListener{
        void onClickBuyTicket(int position);
        void onClickToMap(int position);
        void onClickRegularBus(int position);
        void onClickCallBus(int position);
    }
}
