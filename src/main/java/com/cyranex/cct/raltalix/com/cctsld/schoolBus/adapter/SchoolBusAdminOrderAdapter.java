/*
 * Builds the admin list of school-bus orders. Each row shows the creation time, optional
 * return-home and return-to-school times, the two passenger counts, and action buttons that depend
 * on whether the order can still be modified. getView reuses rows through a holder stored in the
 * view tag and fills it from listObject held by the base adapter. The whole row and two buttons
 * use this adapter as their listener, carry their row position in their tags, and onClick sends
 * that position to one of three IAdminOrderItem callbacks. The listener must be set before any
 * tap.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByAdminCBBean;

import java.util.List;

/**
 *管理端
 * 校车订单列表适配器
 */

public class SchoolBusAdminOrderAdapter extends AppsMyBaseAdapter<PageSchoolOrderByAdminCBBean.PageBean.ListBean>
        implements View.OnClickListener {

    /**
     * Holder for the row being bound; it is reassigned on every getView call.
     */
    private Houdler houdler = null;

    /**
     * Receiver of the three row actions; it is set by setAdminOrderListener.
     */
    private IAdminOrderItem iAdminOrderItem;

    public SchoolBusAdminOrderAdapter(List<PageSchoolOrderByAdminCBBean.PageBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Views are looked up once per inflated row; recycled rows get the holder back from the
        // tag.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schoolbus_list_item, null);
            houdler.tv_order_submittime = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_order_submittime));
            houdler.tv_order_starttime = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_order_starttime));
            houdler.tv_order_endtime = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_order_endtime));
            houdler.tv_order_peoplename = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_order_peoplename));
            houdler.tv_studentinfo = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_studentinfo));
            houdler.tv_order_updata = ((TextView) convertView.findViewById(R.id.schoolbus_list_item_tv_order_updata));

            houdler.view_line = convertView.findViewById(R.id.schoolbus_list_item_view_line);
            houdler.lin_item = ((LinearLayout) convertView.findViewById(R.id.schoolbus_list_item_lin_item));
            houdler.lin_starttime = ((LinearLayout) convertView.findViewById(R.id.schoolbus_list_item_lin_starttime));
            houdler.lin_endtime = ((LinearLayout) convertView.findViewById(R.id.schoolbus_list_item_lin_endtime));

            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }

        if (listObject.size() > 0) {
            // The creation time is cut to its first 16 characters; unlike the two times below, no
            // length check is made first.
            houdler.tv_order_submittime.setText(listObject.get(position).getCreateTime().substring(0, 16));

            // The return-home line is shown only when a time exists. A value of 16 or more
            // characters is cut to 16, and a shorter one is shown whole.
            if (!CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnHomeTime())) {
                houdler.lin_starttime.setVisibility(View.VISIBLE);
                if (listObject.get(position).getReturnHomeTime().length() >= 16) {
                    houdler.tv_order_starttime.setText(listObject.get(position).getReturnHomeTime().substring(0, 16));
                } else {
                    houdler.tv_order_starttime.setText(listObject.get(position).getReturnHomeTime());
                }
            } else {
                houdler.lin_starttime.setVisibility(View.GONE);
            }

            // The return-to-school time follows the same rule: hidden when absent, cut to 16
            // characters when longer.
            if (!CommonUtils.isEmptyOrNullString(listObject.get(position).getReturnSchoolTime())) {
                houdler.lin_endtime.setVisibility(View.VISIBLE);
                if (listObject.get(position).getReturnSchoolTime().length() >= 16) {
                    houdler.tv_order_endtime.setText(listObject.get(position).getReturnSchoolTime().substring(0, 16));
                } else {
                    houdler.tv_order_endtime.setText(listObject.get(position).getReturnSchoolTime());
                }
            } else {
                houdler.lin_endtime.setVisibility(View.GONE);
            }

            // Counts of 3 and 5 give "回家3/返校5".
            houdler.tv_order_peoplename.setText("回家" + listObject.get(position).getReturnHomeCount()
                    + "/返校" + listObject.get(position).getReturnSchoolCount());

            // Each clickable view stores its row position in its tag, because the shared onClick
            // has no other way to find the row.
            houdler.tv_studentinfo.setOnClickListener(this);
            houdler.tv_studentinfo.setTag(position);

            houdler.tv_order_updata.setOnClickListener(this);
            houdler.tv_order_updata.setTag(position);

            houdler.lin_item.setOnClickListener(this);
            houdler.lin_item.setTag(position);

            // IsCanModify：0 只显示学生详情，1 显示编辑和取消订单
            switch (listObject.get(position).getIsCanModify()) {
                // When the order can be modified, the same text view is relabelled "取消订单".
                // onClickAdminOrderCancelAndStudentInfo gets only the position for both labels, so
                // the item's IsCanModify value is what tells cancel from details.
                case 0:
                    houdler.view_line.setVisibility(View.GONE);
                    houdler.tv_order_updata.setVisibility(View.GONE);
                    houdler.tv_studentinfo.setText("学生详情");
                    break;
                case 1:
                    houdler.view_line.setVisibility(View.VISIBLE);
                    houdler.tv_order_updata.setVisibility(View.VISIBLE);
                    houdler.tv_studentinfo.setText("取消订单");
                    break;
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The view id picks the callback, and the tag set in getView supplies the row position.
        Integer which;
        switch (v.getId()) {
            case R.id.schoolbus_list_item_tv_studentinfo:
                which = (Integer) v.getTag();
                iAdminOrderItem.onClickAdminOrderCancelAndStudentInfo(which);
                break;

            case R.id.schoolbus_list_item_tv_order_updata:
                which = (Integer) v.getTag();
                iAdminOrderItem.onClickOrderUpdata(which);
                break;

            case R.id.schoolbus_list_item_lin_item:
                which = (Integer) v.getTag();
                iAdminOrderItem.onClickStudentinfo(which);
                break;
            default:
                break;
        }

    }

    /**
     * Has to be called before any tap, since onClick calls the listener without a null check.
     */
    public void setAdminOrderListener(IAdminOrderItem iAdminOrderItem) {
        this.iAdminOrderItem = iAdminOrderItem;
    }

    public interface IAdminOrderItem {
        /**
         * 点击编辑订单
         */
        void onClickOrderUpdata(int which);

        /**
         * 点击取消订单和学生信息订单
         */
        void onClickAdminOrderCancelAndStudentInfo(int which);

        /**
         * 点击订单查看学生信息
         */
        void onClickStudentinfo(int which);
    }

    /**
     * Caches the views of one order row.
     */
    public class Houdler {
        private TextView tv_order_submittime;
        private TextView tv_order_updata;
        private TextView tv_order_starttime;
        private TextView tv_order_endtime;
        private TextView tv_order_peoplename;
        private TextView tv_order_status;
        private TextView tv_studentinfo;
        private View view_line;
        private LinearLayout lin_item;
        private LinearLayout lin_starttime;
        private LinearLayout lin_endtime;
    }
}
