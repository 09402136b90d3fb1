/*
 * Binds each school-bus row to a card showing the bus number, seat count, type, driver and
 * per-person price, with a nested ListView of that bus's students built by
 * OrderAdminCarListStudentAdapter. Expansion state is kept in isShowModel, which holds one
 * CarListModel per position, created in the constructor with every bus expanded. getView records
 * which ListView currently shows each position's students, and a tap on the row flips that list's
 * visibility. The location link opens SchoolBusCarLocationActivity with the bus number and colour.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusCarLocationActivity;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdminCarListAdapter extends AppsMyBaseAdapter<ListStudentDetailByOsoIdCBBean.RlBean> {
    /**
     * The model's index, not its place in this list, is what getView and the row click handler
     * match against position.
     */
    private List<CarListModel> isShowModel = new ArrayList<>();

    /**
     * The list must be non-null because size() is called on it. The models are sized once here
     * from the list passed in, and each starts with isShow true, so every bus's students are
     * visible on first display.
     */
    public OrderAdminCarListAdapter(List<ListStudentDetailByOsoIdCBBean.RlBean> object, Context context) {
        super(object, context);
        for (int i = 0; i < object.size(); i++) {
            CarListModel model = new CarListModel();
            model.setIndex(i);
            model.setShow(true);
            model.setCarView(null);
            isShowModel.add(model);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row is inflated only when no recycled view is offered, and its child views are
        // cached in a Houdler stored as the tag. A reused view gets its Houdler back from the tag,
        // so no findViewById lookups are repeated.
        if (convertView == null) {
            houlder = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schoolbus_admin_car_list, null);
            houlder.rel_item = (RelativeLayout) convertView.findViewById(R.id.shcoolbus_admin_carlist_rel_item);
            houlder.tv_carno = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_carno);
            houlder.tv_seatnumber = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_seatnumber);
            houlder.tv_imgstatus = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_img_imgstatus_close);
            houlder.tv_drivername = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_drivername);
            houlder.tv_cost = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_cost);
            houlder.lv_student = (ListView) convertView.findViewById(R.id.shcoolbus_admin_carlist_lv_student);
            houlder.tv_cartype = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_cartype);
            houlder.tv_carlocation = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_carlocation);

            convertView.setTag(houlder);
        } else {
            houlder = (Houdler) convertView.getTag();
        }
        // With an empty list nothing is bound, and the view is returned as it was inflated or
        // recycled.
        if (listObject.size() > 0) {
            houlder.tv_carno.setText(listObject.get(position).getBusNo());
            // The seat count is followed by "座", so 45 is shown as "45座".
            houlder.tv_seatnumber.setText(listObject.get(position).getSeat() + "座");
            houlder.tv_cartype.setText(listObject.get(position).getBusType());
            houlder.tv_drivername.setText(
                    listObject.get(position).getDriverName() + "(" + listObject.get(position).getDriverPhone() + ")");
            // Use type 1 or 2 shows the return-home price and use type 3 shows the return-school
            // price, both with two decimals, so 12.5 becomes "金额：12.50元/人". Any other use type
            // sets no price text.
            if (listObject.get(position).getUseType() == 1 || listObject.get(position).getUseType() == 2 ) {
                houlder.tv_cost.setText("金额：" + String.format("%.2f", listObject.get(position).getReturnHomePerPrice()) + "元/人");
            } else if (listObject.get(position).getUseType() == 1 || listObject.get(position).getUseType() == 3 ) {
                houlder.tv_cost.setText("金额：" + String.format("%.2f", listObject.get(position).getReturnSchoolPerPrice()) + "元/人");
            }

            // A new student adapter is built on every bind, so the nested list always shows this
            // position's students even when the row view is recycled from another bus.
            OrderAdminCarListStudentAdapter studentAdapter = new OrderAdminCarListStudentAdapter(
                    listObject.get(position).getStudents(), mContext);
            houlder.lv_student.setAdapter(studentAdapter);

            // Records which ListView shows this position's students, so the row's click handler
            // can toggle it, and matches its visibility to this position's flag.
            for (CarListModel isShow : isShowModel) {
                if (isShow.getIndex() == position) {
                    isShow.setCarView(houlder.lv_student);
                    houlder.lv_student.setVisibility(isShow.isShow() ? View.VISIBLE : View.GONE);
                }
            }


            // The listener finds the ListView through the model rather than through the shared
            // houlder field. houlder is reassigned on every getView call and would point at
            // whatever row was bound last. The captured position ties this listener to this row.
            houlder.rel_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The flag and the stored view's visibility change together, so a later rebind
                    // in getView restores the same expanded or collapsed state.
                    for (int i = 0; i < isShowModel.size(); i++) {
                        if (isShowModel.get(i).getIndex() == position) {
                            if (isShowModel.get(i).isShow == false) {
                                isShowModel.get(i).getCarView().setVisibility(View.VISIBLE);
                                isShowModel.get(i).setShow(true);
                            } else {
                                isShowModel.get(i).getCarView().setVisibility(View.GONE);
                                isShowModel.get(i).setShow(false);
                            }
                        }
                    }
                }
            });

            // The location screen receives the extras "busNo" and "carColor" from this position's
            // bus.
            houlder.tv_carlocation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SchoolBusCarLocationActivity.class);
                    intent.putExtra("busNo", listObject.get(position).getBusNo());
                    intent.putExtra("carColor", listObject.get(position).getCarColor());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the cached child views of one row and is stored as that row view's tag.
     */
    class Houdler {
        private RelativeLayout rel_item;
        private TextView tv_carno;
        private TextView tv_seatnumber;
        private TextView tv_imgstatus;
        private TextView tv_drivername;
        private TextView tv_cost;
        private TextView tv_cartype;
        private TextView tv_carlocation;
        private ListView lv_student;
    }

    /**
     * This field is shared across getView calls and refers to the current row only for the
     * duration of one call.
     */
    private Houdler houlder;

    /**
     * Records expansion for one position: index is the adapter position, carView is the ListView
     * last bound for it (null until the first bind), and isShow says whether it is expanded.
     */
    class CarListModel {
        private int index;
        private ListView carView;
        private boolean isShow;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public ListView getCarView() {
            return carView;
        }

        public void setCarView(ListView carView) {
            this.carView = carView;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }
    }

    private IOrderAdminCarList iOrderAdminCarList;

    public interface IOrderAdminCarList {
        void listHeightChildren();
    }

    public void setOrderAdminCarListener(IOrderAdminCarList iOrderAdminCarList) {
        this.iOrderAdminCarList = iOrderAdminCarList;
    }
}
