/*
 * Builds the parent-side list of children, with one card per child showing school, grade and
 * class, name and balance, on a background picked by row position. getView reuses rows through a
 * holder stored in the view tag and reads each child from listObject, which the base adapter
 * keeps. The card and its top-up button both use this adapter as their click listener and carry
 * the row position in their tags. onClick turns a tap into an open-order or top-up callback on
 * IParentChild, which must be set first.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;

import java.util.List;

/**
 * 家长端
 * 孩子列表适配器
 */

public class ParentChildAdapter extends AppsMyBaseAdapter<ToSchoolBusIndexCBBean.RmBean.ChildrensBean>
        implements View.OnClickListener {

    /**
     * Holder for the row being bound, replaced on each getView call.
     */
    private Houdler houdler = null;

    /**
     * Receiver of card and top-up taps; it is set by setParentChildListener.
     */
    private IParentChild iParentChild;

    /**
     * 背景数组
     */
    private Integer[] backgroundList = {
            R.mipmap.img_patriarch_background_01,
            R.mipmap.img_patriarch_background_02,
            R.mipmap.img_patriarch_background_03,
            R.mipmap.img_patriarch_background_04
    };

    public ParentChildAdapter(List<ToSchoolBusIndexCBBean.RmBean.ChildrensBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates and looks up the views only for a new row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            houdler = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schoolbus_parent_child_item, null);

            houdler.rel_item = ((RelativeLayout) convertView.findViewById(R.id.schoolbus_parent_child_rel_item));
            houdler.tv_school_name = ((TextView) convertView.findViewById(R.id.schoolbus_parent_child_tv_school_name));
            houdler.tv_class_name = ((TextView) convertView.findViewById(R.id.schoolbus_parent_child_tv_class_name));
            houdler.tv_name = ((TextView) convertView.findViewById(R.id.schoolbus_parent_child_tv_name));
            houdler.tv_money = ((TextView) convertView.findViewById(R.id.schoolbus_parent_child_tv_money));
            houdler.tv_top_up = ((TextView) convertView.findViewById(R.id.schoolbus_parent_child_tv_top_up));

            convertView.setTag(houdler);
        } else {
            houdler = (Houdler) convertView.getTag();
        }
        if (listObject.size() > 0) {
            // A missing school name is replaced by a fixed "no school linked" label.
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getSchoolName())) {
                houdler.tv_school_name.setText("暂未关联学校");
            } else {
                houdler.tv_school_name.setText(listObject.get(position).getSchoolName());
            }

            // The class label needs both grade and class. For grade "6" and class "3" it reads
            // "6届3班"; if either one is missing, a placeholder is shown.
            if (CommonUtils.isEmptyOrNullString(listObject.get(position).getGradeName()) || CommonUtils.isEmptyOrNullString(listObject.get(position).getClassName())) {
                houdler.tv_class_name.setText("暂未关联班级");
            } else {
                houdler.tv_class_name.setText(listObject.get(position).getGradeName() + "届" + listObject.get(position).getClassName() + "班");
            }

            houdler.tv_name.setText(listObject.get(position).getRealName());

            // Positions 0 to 3 index the four backgrounds directly, and later positions wrap with
            // modulo; for example, position 5 uses 5 % 4 = 1, the second background.
            if (position < 4) {
                houdler.rel_item.setBackgroundResource(backgroundList[position]);
            } else {
                int that_position = position % (backgroundList.length);
                houdler.rel_item.setBackgroundResource(backgroundList[that_position]);
            }
            // The position is stored in the view tag so the shared onClick can tell which child
            // was tapped.
            houdler.rel_item.setOnClickListener(this);
            houdler.rel_item.setTag(position);

            // The balance is shown to two decimals, so 8.5 reads "余额 ¥8.50".
            houdler.tv_money.setText("余额 ¥" + String.format("%.2f", listObject.get(position).getBalance()));

            houdler.tv_top_up.setOnClickListener(this);
            houdler.tv_top_up.setTag(position);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the position that getView stored in the tag; the view id then picks the callback.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.schoolbus_parent_child_rel_item://打开订单
                iParentChild.onClickItemOpenOrder(position);
                break;
            case R.id.schoolbus_parent_child_tv_top_up://孩子充值
                iParentChild.onClickParentChildTopUp(position);
                break;
        }
    }

    /**
     * Has to be set before any card or top-up tap, since onClick uses it directly.
     */
    public void setParentChildListener(IParentChild iParentChild) {
        this.iParentChild = iParentChild;
    }

    public interface IParentChild {
        /**
         * 点击充值
         */
        void onClickParentChildTopUp(int which);

        /**
         * 点击订单
         */
        void onClickItemOpenOrder(int which);
    }

    /**
     * Caches the views of one child card.
     */
    class Houdler {
        private RelativeLayout rel_item;
        private TextView tv_school_name;
        private TextView tv_class_name;
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_top_up;
    }
}
