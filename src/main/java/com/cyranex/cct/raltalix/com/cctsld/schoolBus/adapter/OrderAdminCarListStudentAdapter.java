/*
 * Binds one student row of a bus: the name with an optional phone, the drop-off station, the
 * address, and a status label. The label is chosen from the order status and, for boarding states,
 * from whether a boarding time is recorded for that trip direction. Views are cached in a Houdler
 * held as the row's tag, and the delete and car-type labels are hidden on every bind. The click
 * handler reads an Integer position from the clicked view's tag and, for the refund label, shows a
 * toast containing it.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.List;

public class OrderAdminCarListStudentAdapter extends AppsMyBaseAdapter<ListStudentDetailByOsoIdCBBean.RlBean.StudentsBean> implements View.OnClickListener {

    /**
     * The list and the context are passed to AppsMyBaseAdapter, whose listObject and mContext
     * getView reads.
     */
    public OrderAdminCarListStudentAdapter(List<ListStudentDetailByOsoIdCBBean.RlBean.StudentsBean> object, Context context) {
        super(object, context);
    }

    /**
     * This holder is reassigned on every getView call, so it is meaningful only within a single
     * bind.
     */
    private Houdler houdler;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.student_list_item, null);
            houdler.tv_studentname = (TextView) convertView.findViewById(R.id.student_list_item_tv_studentname);
            houdler.tv_lower_station = (TextView) convertView.findViewById(R.id.student_list_item_tv_lower_station);
            houdler.tv_address = (TextView) convertView.findViewById(R.id.student_list_item_tv_address);
            houdler.tv_delete = (TextView) convertView.findViewById(R.id.student_list_item_tv_delete);
            houdler.tv_status = (TextView) convertView.findViewById(R.id.student_list_item_tv_status);
            // The colours are captured at inflation, before any status colour is applied. This
            // lets cancelled rows restore the layout's own colour even when the view is recycled
            // from a yellow or grey row.
            houdler.defaultStatusColors = houdler.tv_status.getTextColors();
            houdler.tv_comfortable_car = (TextView) convertView.findViewById(R.id.student_list_item_tv_comfortable_car);
            houdler.tv_ordinarytype_car = (TextView) convertView.findViewById(R.id.student_list_item_tv_ordinarytype_car);
            houdler.tv_refund = (TextView) convertView.findViewById(R.id.student_list_item_tv_refund);


            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }

        // With an empty list nothing is bound and the view is returned unchanged.
        if (listObject.size() > 0) {
            // The phone is appended in parentheses only when it is non-empty, giving
            // "name(phone)"; otherwise only the name is shown.
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getUserPhone())) {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName());
            } else {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName() + "(" + listObject.get(position).getUserPhone() + ")");
            }
            houdler.tv_lower_station.setText(listObject.get(position).getGetOffStationName());
            houdler.tv_address.setText(listObject.get(position).getAddr());
            houdler.tv_delete.setVisibility(View.GONE);
            houdler.tv_comfortable_car.setVisibility(View.GONE);
            houdler.tv_ordinarytype_car.setVisibility(View.GONE);

            // Statuses 0, 2 and 10 hide the label, 5 and 8 show the boarding state, and 9 shows
            // "已取消". Any other status leaves the label untouched.
            switch (listObject.get(position).getOrderStatus()) {
                case 0:
                case 2:
                    houdler.tv_status.setVisibility(View.GONE);
                    break;
                case 5:
                case 8:
                    // boarding state depends on the use type (2: return home, 3: return school)
                    houdler.tv_status.setVisibility(View.VISIBLE);
                    switch (listObject.get(position).getUseType()) {
                        case 2:
                            // A return-home boarding time that is null, empty or "-1" counts as
                            // not boarded ("未上车" in yellow); any other value counts as boarded
                            // ("已上车" in grey).
                            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnHomeOnBusTime()) || listObject.get(position).getReturnHomeOnBusTime().equals("-1")) {
                                houdler.tv_status.setText("未上车");
                                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                            } else {
                                houdler.tv_status.setText("已上车");
                                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                            }
                            break;
                        case 3:
                            // The same rule applies to the return-school boarding time: null,
                            // empty or "-1" means not boarded.
                            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnSchoolOnBusTime()) || listObject.get(position).getReturnSchoolOnBusTime().equals("-1")) {
                                houdler.tv_status.setText("未上车");
                                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_chamfer_yellow));
                            } else {
                                houdler.tv_status.setText("已上车");
                                houdler.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_time_grey));
                            }
                            break;
                    }
                    break;
                case 9:
                    houdler.tv_status.setVisibility(View.VISIBLE);
                    houdler.tv_status.setText("已取消");
                    // This uses the colours captured when the view was inflated rather than a
                    // fixed resource.
                    houdler.tv_status.setTextColor(houdler.defaultStatusColors);
                    break;
                case 10:
                    houdler.tv_status.setVisibility(View.GONE);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Holds the cached views of one student row plus the status label's original text colours.
     */
    class Houdler {
        private TextView tv_studentname;
        private TextView tv_lower_station;
        private TextView tv_address;
        private TextView tv_delete;
        private TextView tv_status;
        private ColorStateList defaultStatusColors;
        private TextView tv_comfortable_car;
        private TextView tv_ordinarytype_car;
        private TextView tv_refund;
    }


    @Override
    public void onClick(View v) {
        // The tag must be an Integer or null, because any other type throws ClassCastException.
        // Only the refund label's id has an action.
        Integer position = (Integer)v.getTag();
        switch (v.getId()){
            case R.id.student_list_item_tv_refund:
                    CustonBaseToast.CustonBaseToast(mContext, "点击了：" + position,Toast.LENGTH_LONG);
            break;

            default:
                break;
        }
    }


    private IOrderAdminCarListStudent iOrderAdminCarListStudent;
    /**
     * This is the callback contract for refund actions, keyed by the student's index, and it is
     * stored through setOrderListItemListener.
     */
    public interface IOrderAdminCarListStudent {
        void applicationForRefund(int index);
        void refundInfo(int index);
    }
    public void setOrderListItemListener(IOrderAdminCarListStudent orderAdminCarListStudent) {
        this.iOrderAdminCarListStudent = orderAdminCarListStudent;
    }

}
