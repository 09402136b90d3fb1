/*
 * Shows the same bus and student data as an ExpandableListView: each group is a bus card and its
 * children are that bus's students. Expansion is handled by the list view itself instead of a
 * nested ListView. Counts and items are read straight from the list passed in, which listObject
 * and listObjectStudent both reference. getGroupView sets the open or closed arrow from isExpanded
 * and wires the location link. getChildView picks the student's status label from the order status
 * and boarding time.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusCarLocationActivity;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdminCarListsAdapter extends BaseExpandableListAdapter{
      private Context context;
      private List<ListStudentDetailByOsoIdCBBean.RlBean> listObject = new ArrayList<>();
      private List<ListStudentDetailByOsoIdCBBean.RlBean> listObjectStudent = new ArrayList<>();
      /**
       * Both fields refer to the same list object, not to copies. Later changes the caller makes
       * to that list are therefore seen here once the list view is told of them, for example
       * through notifyDataSetChanged.
       */
      public OrderAdminCarListsAdapter(Context mContext, List<ListStudentDetailByOsoIdCBBean.RlBean> object) {
            this.context = mContext;
            this.listObject=object;
            this.listObjectStudent = object;
      }

      @Override
      public int getGroupCount() {
            return listObject.size();
      }

      @Override
      public int getChildrenCount(int groupPosition) {
            // Each bus must have a non-null students list, because size() is called on it
            // directly.
            return listObjectStudent.get(groupPosition).getStudents().size();
      }

      @Override
      public Object getGroup(int groupPosition) {
            return listObject.get(groupPosition);
      }

      @Override
      public Object getChild(int groupPosition, int childPosition) {
            return listObjectStudent.get(groupPosition).getStudents().get(childPosition);
      }

      @Override
      public long getGroupId(int groupPosition) {
            return 0;
      }

      @Override
      public long getChildId(int groupPosition, int childPosition) {
            return 0;
      }

      @Override
      public boolean hasStableIds() {
            return false;
      }

      @Override
      public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                  // Inflating against parent without attaching keeps the parent's layout
                  // parameters, while the list view itself adds the row.
                  convertView = LayoutInflater.from(context).inflate(R.layout.schoolbus_admin_car_list,parent,false);
            }
            // Without a holder, the child views are looked up on every bind, including binds of
            // recycled views.
            RelativeLayout rel_item = (RelativeLayout) convertView.findViewById(R.id.shcoolbus_admin_carlist_rel_item);
            TextView tv_carno = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_carno);
            TextView tv_seatnumber = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_seatnumber);
            ImageView img_imgstatus_close = (ImageView) convertView.findViewById(R.id.shcoolbus_admin_carlist_img_imgstatus_close);
            ImageView img_imgstatus_open = (ImageView) convertView.findViewById(R.id.shcoolbus_admin_carlist_img_imgstatus_open);
            TextView tv_drivername = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_drivername);
            TextView tv_cost = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_cost);
            TextView tv_cartype = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_cartype);
            TextView tv_carlocation = (TextView) convertView.findViewById(R.id.shcoolbus_admin_carlist_tv_carlocation);


            // A seat count of 45 is shown as "45座".
            tv_carno.setText(listObject.get(groupPosition).getBusNo());
            tv_seatnumber.setText(listObject.get(groupPosition).getSeat()+"座");
            tv_cartype.setText(listObject.get(groupPosition).getBusType());
            tv_drivername.setText(listObject.get(groupPosition).getDriverName()+"("+listObject.get(groupPosition).getDriverPhone()+")");
            // Use type 1 or 2 shows the return-home price and use type 3 shows the return-school
            // price, formatted to two decimals (12.5 gives "金额：12.50元/人"). Other use types set no
            // price text.
            if (listObject.get(groupPosition).getUseType() == 1 || listObject.get(groupPosition).getUseType() == 2 ) {
                  tv_cost.setText("金额："+String.format("%.2f",listObject.get(groupPosition).getReturnHomePerPrice())+"元/人");
            }else if (listObject.get(groupPosition).getUseType() == 1 || listObject.get(groupPosition).getUseType() == 3 ) {
                  tv_cost.setText("金额：" + String.format("%.2f",listObject.get(groupPosition).getReturnSchoolPerPrice()) + "元/人");
            }
            // A new listener replaces the old one on each bind, and its captured groupPosition
            // ties it to the group currently shown in this view.
            tv_carlocation.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        Intent intent = new Intent(context, SchoolBusCarLocationActivity.class);
                        intent.putExtra("busNo", listObject.get(groupPosition).getBusNo());
                        intent.putExtra("carColor",listObject.get(groupPosition).getCarColor());
                        context.startActivity(intent);
                  }
            });

            // The closed and open arrow images are toggled as a pair from the isExpanded flag that
            // ExpandableListView passes in.
            if(isExpanded){
                  img_imgstatus_close.setVisibility(View.GONE);
                  img_imgstatus_open.setVisibility(View.VISIBLE);
            }else{
                  img_imgstatus_close.setVisibility(View.VISIBLE);
                  img_imgstatus_open.setVisibility(View.GONE);
            }
            return convertView;
      }

      @Override
      public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                  // Students use their own row layout, which is separate from the
                  // student_list_item layout of the nested-list adapter.
                  convertView = LayoutInflater.from(context).inflate(R.layout.admin_order_student_list_item,parent,false);
            }
            TextView tv_studentname = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_studentname);
            TextView tv_lower_station = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_lower_station);
            TextView tv_address = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_address);
            TextView tv_status = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_status);
            TextView tv_comfortable_car = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_comfortable_car);
            TextView tv_ordinarytype_car = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_ordinarytype_car);
            TextView tv_refund = (TextView) convertView.findViewById(R.id.admin_student_list_item_tv_refund);

            // The phone is appended in parentheses only when it is non-empty, giving
            // "name(phone)".
            if (CommonUtils.isEmptyOrNullString(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getUserPhone())) {
                  tv_studentname.setText(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getStudentName());
            } else {
                  tv_studentname.setText(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getStudentName() + "(" + listObjectStudent.get(groupPosition).getStudents().get(childPosition).getUserPhone() + ")");
            }
            tv_lower_station.setText(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getGetOffStationName());
            tv_address.setText(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getAddr());
            // The car-type labels are hidden on every bind. This layout has no delete label.
            tv_comfortable_car.setVisibility(View.GONE);
            tv_ordinarytype_car.setVisibility(View.GONE);

            // Statuses 0, 2 and 10 hide the label, 5 and 8 show the boarding state, and 9 shows
            // "已取消". Any other status leaves the label as it was.
            switch (listObjectStudent.get(groupPosition).getStudents().get(childPosition).getOrderStatus()) {
                  case 0:
                  case 2:
                        tv_status.setVisibility(View.GONE);
                        break;
                  case 5:
                  case 8:
                        // boarding state depends on the use type (2: return home, 3: return school)
                        tv_status.setVisibility(View.VISIBLE);
                        switch (listObjectStudent.get(groupPosition).getStudents().get(childPosition).getUseType()) {
                              case 2:
                                    // A return-home boarding time that is null, empty or "-1"
                                    // means not boarded ("未上车" in yellow); any other value means
                                    // boarded ("已上车" in grey).
                                    if (CommonUtils.isEmptyOrNullString(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getReturnHomeOnBusTime()) || listObjectStudent.get(groupPosition).getStudents().get(childPosition).getReturnHomeOnBusTime().equals("-1")) {
                                          tv_status.setText("未上车");
                                          tv_status.setTextColor(context.getResources().getColor(R.color.color_chamfer_yellow));
                                    } else {
                                          tv_status.setText("已上车");
                                          tv_status.setTextColor(context.getResources().getColor(R.color.color_time_grey));
                                    }
                                    break;
                              case 3:
                                    // The return-school time follows the same rule: null, empty or
                                    // "-1" means not boarded.
                                    if (CommonUtils.isEmptyOrNullString(listObjectStudent.get(groupPosition).getStudents().get(childPosition).getReturnSchoolOnBusTime()) || listObjectStudent.get(groupPosition).getStudents().get(childPosition).getReturnSchoolOnBusTime().equals("-1")) {
                                          tv_status.setText("未上车");
                                          tv_status.setTextColor(context.getResources().getColor(R.color.color_chamfer_yellow));
                                    } else {
                                          tv_status.setText("已上车");
                                          tv_status.setTextColor(context.getResources().getColor(R.color.color_time_grey));
                                    }
                                    break;
                        }
                        break;
                  case 9:
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已取消");
                        // Cancelled rows take their colour from the common_text_color resource
                        // rather than from colours captured at inflation.
                        tv_status.setTextColor(context.getResources().getColor(R.color.common_text_color));
                        break;
                  case 10:
                        tv_status.setVisibility(View.GONE);
                        break;
            }

            return convertView;
      }

      @Override
      public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
      }

      @Override
      public boolean areAllItemsEnabled() {
            // Returning false makes the list view ask about each item's enabled state
            // individually.
            return false;
      }

      @Override
      public boolean isEmpty() {
            // This reports non-empty regardless of the group count, so the list view treats the
            // adapter as having content even when listObject is empty.
            return false;
      }

}
