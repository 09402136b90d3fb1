/*
 * Renders each unbound student in a ListStudentDetailByOsoIdCBBean list as one row of the
 * student_list_item layout, showing name, get-off station, address and a status label. The
 * constructor passes the list and context to AppsMyBaseAdapter, and getView reads them back
 * through the inherited listObject and mContext fields. Each row is inflated once, its TextViews
 * are cached in a Houdler stored as the view's tag, and the row is rebound on every later call.
 * The delete view and both fare views are hidden on every bind.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.List;

public class SchoolBusOrderStudentAdapter extends AppsMyBaseAdapter<ListStudentDetailByOsoIdCBBean.NotBindStudentsBean> {
    /**
     * Holder of the row most recently bound. getView reassigns it on every call, so it carries
     * nothing from one row to the next.
     */
    private Houdler houdler;
    public SchoolBusOrderStudentAdapter(List<ListStudentDetailByOsoIdCBBean.NotBindStudentsBean> listObject, Context mContext) {
        super(listObject, mContext);
    }

    /**
     * Caches the row's TextViews so that a recycled row skips the findViewById lookups.
     */
    class Houdler {
        private TextView tv_studentname,//学生名称
                         tv_lower_station,//车站名称
                         tv_address,//家庭地址
                         tv_delete,//删除
                         tv_status,//状态
                         tv_ordinarytype_car,//普通人车票价
                         tv_comfortable_car;//舒适人车票价
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a fresh row is inflated, each
        // view is looked up once, and the holder is attached as the tag. Otherwise the holder
        // saved at inflation is reused.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.student_list_item, null);
            houdler.tv_studentname = (TextView)convertView.findViewById(R.id.student_list_item_tv_studentname);
            houdler.tv_lower_station = (TextView)convertView.findViewById(R.id.student_list_item_tv_lower_station);
            houdler.tv_address = (TextView)convertView.findViewById(R.id.student_list_item_tv_address);
            houdler.tv_delete = (TextView)convertView.findViewById(R.id.student_list_item_tv_delete);
            houdler.tv_status = (TextView)convertView.findViewById(R.id.student_list_item_tv_status);
            houdler.tv_ordinarytype_car = (TextView)convertView.findViewById(R.id.student_list_item_tv_ordinarytype_car);
            houdler.tv_comfortable_car = (TextView)convertView.findViewById(R.id.student_list_item_tv_comfortable_car);
            convertView.setTag(houdler);
        }else{
            houdler = (Houdler)convertView.getTag();
        }
        if (listObject.size() > 0) {
            // An empty or null phone shows the name alone. A phone such as 555 shows the name
            // followed by (555).
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getUserPhone())) {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName());
            } else {
                houdler.tv_studentname.setText(listObject.get(position).getStudentName() + "(" + listObject.get(position).getUserPhone() + ")");
            }
            houdler.tv_lower_station.setText(listObject.get(position).getGetOffStationName());
            houdler.tv_address.setText(listObject.get(position).getAddr());
            // These views are hidden on every bind rather than only at inflation, so a recycled
            // row also ends up with them hidden.
            houdler.tv_delete.setVisibility(View.GONE);
            houdler.tv_ordinarytype_car.setVisibility(View.GONE);
            houdler.tv_comfortable_car.setVisibility(View.GONE);
            // Statuses 5 and 8 share one label and 9 has another. Any other status hides the
            // label, so a reused row does not keep a label from an earlier student.
            switch (listObject.get(position).getStatus()) {
                case 5:
                case 8:
                    houdler.tv_status.setVisibility(View.VISIBLE);
                    houdler.tv_status.setText("未配车");
                    break;
                case 9:
                    houdler.tv_status.setVisibility(View.VISIBLE);
                    houdler.tv_status.setText("已取消");
                    break;
                default:
                    houdler.tv_status.setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }
}
