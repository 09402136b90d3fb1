/*
 * Binds each order-student record to an admin list row showing the student, drop-off station,
 * address and order status. Depending on the numeric order status, the row also shows a car panel
 * with bus number, seat count, bus type, driver and per-person price. getView reuses row views
 * through a holder kept in the view's tag and fills it from listObject, which the base adapter
 * holds. Taps on the car-location text go back by row position through
 * IOrderAdminStudentAndCarList, so the listener has to be set before a row is tapped.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;

import java.util.List;

/**
 * 管理订单学生信息后台列表适配器
 */

public class OrderAdminStudentAndCarListAdapter extends AppsMyBaseAdapter<FindOriginalOrderStudentsCBBean.DataBean> {

    /**
     * Holder for the row being bound; it is reassigned on every getView call, so it only means
     * something during that call.
     */
    private Houdler houdler;

    /**
     * Receives car-location taps; it is set through setOnOrderAdminStudentAndCarListener and stays
     * null until then.
     */
    private IOrderAdminStudentAndCarList iOrderAdminStudentAndCarList;

    public OrderAdminStudentAndCarListAdapter(List<FindOriginalOrderStudentsCBBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated once and its views are looked up once. A recycled row gets the
        // same holder back from its tag, so findViewById is not repeated on each scroll.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.student_and_car_list_item, null);
            houdler.rel_student_item = ((RelativeLayout) convertView.findViewById(R.id.student_and_car_list_item_rel_student_item));
            houdler.tv_studentname = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_studentname));
            houdler.tv_lower_station = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_lower_station));
            houdler.tv_address = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_address));
            houdler.tv_status = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_status));
            houdler.rel_car_item = ((RelativeLayout) convertView.findViewById(R.id.student_and_car_list_item_rel_car_item));
            houdler.tv_carno = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_carno));
            houdler.tv_seatnumber = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_seatnumber));
            houdler.tv_cartype = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_cartype));
            houdler.tv_drivername = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_drivername));
            houdler.tv_cost = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_cost));
            houdler.tv_carlocation = ((TextView) convertView.findViewById(R.id.student_and_car_list_item_tv_carlocation));
            convertView.setTag(houdler);
        } else {
            houdler = ((OrderAdminStudentAndCarListAdapter.Houdler) convertView.getTag());
        }

        // With an empty list nothing is bound and the row view is returned as it is.
        if (listObject.size() > 0) {
            // The phone goes in brackets only when it is present, so a row without a phone shows
            // just the name instead of the name followed by empty brackets.
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getStudentPhone())) {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName());
            } else {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName() + "(" + listObject.get(position).getStudentPhone() + ")");
            }
            houdler.tv_lower_station.setText(listObject.get(position).getGetOffStationName());
            houdler.tv_address.setText(listObject.get(position).getAddr());
            houdler.tv_status.setText(listObject.get(position).getOrderStatusName());

            // position is final so the anonymous listener can capture it; a new listener is
            // attached on each bind, so a recycled row reports the position it now shows.
            houdler.tv_carlocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderAdminStudentAndCarList.onClickOrderAdminStudentItem(position);
                }
            });

            // 根据订单状态设置状态颜色及车辆信息是否显示
            switch (listObject.get(position).getOrderStatus()) {
                // Statuses 1 and 2 give a yellow label and hide the car panel, so a recycled row
                // does not keep car details from an earlier item.
                case 1:
                case 2:
                    houdler.tv_status.setTextColor(App.getInstance().getResources().getColor(R.color.color_chamfer_yellow));
                    houdler.rel_car_item.setVisibility(View.GONE);
                    break;
                // Status 3 shows the car panel with a yellow label. The price is formatted to two
                // decimals, so a value of 15 reads "金额：15.00元/人".
                case 3:
                    houdler.rel_car_item.setVisibility(View.VISIBLE);
                    houdler.tv_status.setTextColor(App.getInstance().getResources().getColor(R.color.color_chamfer_yellow));
                    houdler.tv_carno.setText(listObject.get(position).getBusNo());
                    houdler.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
                    houdler.tv_cartype.setText(listObject.get(position).getBusType());
                    houdler.tv_drivername.setText((listObject.get(position).getDriverName()) + "(" + (listObject.get(position).getDriverPhone()) + ")");
                    houdler.tv_cost.setText("金额：" + String.format("%.2f", listObject.get(position).getReturnPerPrice()) + "元/人");
                    break;
                // Status 4 fills the same car fields as status 3; only the label colour differs,
                // which is grey.
                case 4:
                    houdler.tv_status.setTextColor(App.getInstance().getResources().getColor(R.color.color_edt_grey));
                    houdler.rel_car_item.setVisibility(View.VISIBLE);
                    houdler.tv_carno.setText(listObject.get(position).getBusNo());
                    houdler.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
                    houdler.tv_cartype.setText(listObject.get(position).getBusType());
                    houdler.tv_drivername.setText((listObject.get(position).getDriverName()) + "(" + (listObject.get(position).getDriverPhone()) + ")");
                    houdler.tv_cost.setText("金额：" + String.format("%.2f", listObject.get(position).getReturnPerPrice()) + "元/人");
                    break;
                // Statuses 5, 6, 8 and 9 give a grey label and hide the car panel.
                case 5:
                case 6:
                case 8:
                case 9:
                    houdler.tv_status.setTextColor(App.getInstance().getResources().getColor(R.color.color_edt_grey));
                    houdler.rel_car_item.setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Has to be called before any car-location tap, because onClick calls this listener without a
     * null check.
     */
    public void setOnOrderAdminStudentAndCarListener(IOrderAdminStudentAndCarList iOrderAdminStudentAndCarList) {
        this.iOrderAdminStudentAndCarList = iOrderAdminStudentAndCarList;
    }

    public interface IOrderAdminStudentAndCarList {
        void onClickOrderAdminStudentItem(int position);
    }

    /**
     * Caches the row's views so they are looked up only when the row is first inflated.
     */
    class Houdler {
        private RelativeLayout rel_student_item;
        private TextView tv_studentname;
        private TextView tv_lower_station;
        private TextView tv_address;
        private TextView tv_status;
        private RelativeLayout rel_car_item;
        private TextView tv_carno;
        private TextView tv_seatnumber;
        private TextView tv_cartype;
        private TextView tv_drivername;
        private TextView tv_cost;
        private TextView tv_carlocation;
    }

}
