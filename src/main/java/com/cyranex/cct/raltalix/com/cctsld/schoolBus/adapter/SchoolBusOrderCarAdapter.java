/*
 * Builds the list of cars assigned to a school-bus ride. Each row shows riding type, fare, car
 * number, seats, car type, driver and a status label, and these depend on the riding status.
 * getView reuses rows through a holder stored in the view tag and fills it from listObject held by
 * the base adapter. The car-location text carries its row position in its tag, and onClick passes
 * that position to ISchoolBusOrderCar, which must be set before a tap.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;

import java.util.List;

/**
 * 校车乘坐的配车适配器
 */

public class SchoolBusOrderCarAdapter extends AppsMyBaseAdapter<CarListModel> implements View.OnClickListener {

    /**
     * Holder for the row being bound; it is reassigned on every getView call.
     */
    private Houdler houdler;
    /**
     * Receives car-location taps; it is set by setOrderCarLocationListener.
     */
    private ISchoolBusOrderCar iSchoolBusOrderCar;

    public SchoolBusOrderCarAdapter(List<CarListModel> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views are looked up once; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shcoolbus_carlist_item, null);
            houdler.tv_driveway = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_driveway));
            houdler.tv_fares = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_fares));
            houdler.tv_carno = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_carno));
            houdler.tv_seatnumber = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_seatnumber));
            houdler.tv_cartype = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_cartype));
            houdler.tv_drivername = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_drivername));
            houdler.tv_carlocation = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_carlocation));
            houdler.tv_status = ((TextView) convertView.findViewById(R.id.shcoolbus_carlist_tv_status));


            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }

        if (listObject.size() > 0) {
            // -1 未上车，1 未配车，其余为已上车
            switch (listObject.get(position).getRidingStatus()) {
                // Status -1 fills all car details with a yellow "未上车" label. A fare of 20 is shown
                // as "20.00元".
                case -1:
                    houdler.tv_driveway.setText(listObject.get(position).getRidingType());
                    houdler.tv_fares.setText(String.format("%.2f", listObject.get(position).getFares()) + "元");
                    houdler.tv_carno.setText(listObject.get(position).getCarNo());
                    houdler.tv_seatnumber.setText(listObject.get(position).getSeatNumber() + "座");
                    houdler.tv_cartype.setText(listObject.get(position).getCarType());
                    houdler.tv_drivername.setText(listObject.get(position).getDriverName()
                            + "(" + listObject.get(position).getDriverPhone() + ")");
                    houdler.tv_status.setText("未上车");
                    houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                    break;
                // No car is assigned yet, so only the riding type and the status label are
                // written; the car and driver fields are cleared.
                case 1:
                    houdler.tv_driveway.setText(listObject.get(position).getRidingType());
                    houdler.tv_fares.setText("");
                    houdler.tv_carno.setText("");
                    houdler.tv_seatnumber.setText("");
                    houdler.tv_cartype.setText("");
                    houdler.tv_drivername.setText("");
                    houdler.tv_status.setText("未配车");
                    houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                    break;
                // Any other status fills the same details as -1 but labels the row "已上车" in grey.
                default:
                    houdler.tv_driveway.setText(listObject.get(position).getRidingType());
                    houdler.tv_fares.setText(String.format("%.2f", listObject.get(position).getFares()) + "元");
                    houdler.tv_carno.setText(listObject.get(position).getCarNo());
                    houdler.tv_seatnumber.setText(listObject.get(position).getSeatNumber() + "座");
                    houdler.tv_cartype.setText(listObject.get(position).getCarType());
                    houdler.tv_drivername.setText(listObject.get(position).getDriverName()
                            + "(" + listObject.get(position).getDriverPhone() + ")");
                    houdler.tv_status.setText("已上车");
                    houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                    break;
            }

            // The location tap is wired for every status, including rows with no car assigned.
            houdler.tv_carlocation.setOnClickListener(this);
            houdler.tv_carlocation.setTag(position);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the row position stored in the tag; only the car-location id triggers a callback.
        int which = (int) v.getTag();
        switch (v.getId()) {
            case R.id.shcoolbus_carlist_tv_carlocation:
                iSchoolBusOrderCar.onClickCarLocation(which);
                break;
        }
    }

    /**
     * Has to be set before any location tap, because onClick uses the listener directly.
     */
    public void setOrderCarLocationListener(ISchoolBusOrderCar iSchoolBusOrderCar) {
        this.iSchoolBusOrderCar = iSchoolBusOrderCar;
    }

    public interface ISchoolBusOrderCar {
        void onClickCarLocation(int which);
    }

    /**
     * Caches the views of one car row.
     */
    class Houdler {
        private TextView tv_driveway;
        private TextView tv_fares;
        private TextView tv_carno;
        private TextView tv_seatnumber;
        private TextView tv_cartype;
        private TextView tv_drivername;
        private TextView tv_carlocation;
        private TextView tv_status;
    }
}
