/*
 * Binds a list of FunctionModel items to grid cells, each showing a name, an icon drawn from a
 * resource id and a badge count. getView inflates a cell and its holder only when no recycled view
 * is offered, then stores the holder as the view tag so later calls reuse the looked-up views. The
 * badge is built once per inflated cell and attached to the cell's outer layout, so rebinding a
 * recycled cell only changes its number.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.main.models.FunctionModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * gridview适配器
 *
 */
public class GridViewFunctionAdapter extends AppsMyBaseAdapter<FunctionModel> {
    /**
     * Holder of the cell most recently handled by getView; each call overwrites it, so it only has
     * meaning within that call.
     */
    private Houlder mHoulder = null;

    public GridViewFunctionAdapter(List<FunctionModel> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        if (null == convertView) {
            mHoulder = new Houlder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_homepage_item, null);
            mHoulder.lin_view = (LinearLayout) convertView.findViewById(R.id.homepage_item_lin_view);
            mHoulder.tv_name = (TextView) convertView.findViewById(R.id.homepage_item_tv_name);
            mHoulder.img_icon = (ImageView) convertView.findViewById(R.id.homepage_item_img_icon);


            // The 33 dp and 5 dp offsets are converted to pixels first, so false tells the badge
            // the values are already pixels; the stroke width of 1 is given in dp.
            mHoulder.qBadgeView = (QBadgeView) new QBadgeView(mContext).bindTarget(mHoulder.lin_view)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(CommonUtils.dipToPxFloat(mContext, 33), CommonUtils.dipToPxFloat(mContext, 5), false)
                    .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.hongse))
                    .stroke(mContext.getResources().getColor(R.color.baise), 1, true)
                    .setShowShadow(false);

            convertView.setTag(mHoulder);
        } else {
            mHoulder = (Houlder) convertView.getTag();
        }
        if (listObject.size()>0){
            mHoulder.tv_name.setText(listObject.get(position).getFunctionName());
            mHoulder.img_icon.setImageDrawable(mContext.getResources().getDrawable(listObject.get(position).getIconPath()));
            mHoulder.qBadgeView.setBadgeNumber(listObject.get(position).getReddot());
        }
        return convertView;
    }

    class Houlder {
        private LinearLayout lin_view;
        private ImageView img_icon;
        private TextView tv_name;
        private QBadgeView qBadgeView;
    }
}
