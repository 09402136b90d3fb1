/*
 * Binds FunctionModel items to the cells of a logistics grid, showing a name, an icon taken from a
 * resource id and a badge count. getView inflates the cell layout and a holder only when no
 * recycled view is given, keeps the holder as the view tag, and reuses it on later calls. Binding
 * is skipped when the list is empty; otherwise position indexes the list directly.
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

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.main.models.FunctionModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * gridview适配器
 *
 */
public class GridViewLogisticsFunctionAdapter extends AppsMyBaseAdapter<FunctionModel> {
    private Houlder mHoulder = null;

    public GridViewLogisticsFunctionAdapter(List<FunctionModel> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {

        if (null == convertView) {
            mHoulder = new Houlder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_logistics_homepage_item, null);
            mHoulder.lin_view = (LinearLayout) convertView.findViewById(R.id.gridview_logistics_item_lin_view);
            mHoulder.tv_name = (TextView) convertView.findViewById(R.id.gridview_logistics_item_tv_name);
            mHoulder.img_icon = (ImageView) convertView.findViewById(R.id.gridview_logistics_item_img_icon);

            // The offsets 100 and 30 are raw pixels (false), so the badge sits at the same pixel
            // distance from the top-end corner on every screen density.
            mHoulder.qBadgeView = (QBadgeView) new QBadgeView(mContext).bindTarget(mHoulder.lin_view)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(100, 30, false)
                    .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.hongse))
                    .stroke(mContext.getResources().getColor(R.color.baise), 1, true)
                    .setShowShadow(false);

            convertView.setTag(mHoulder);
        } else {
            mHoulder = (Houlder) convertView.getTag();
        }
        // An empty list leaves the cell unbound; with items present, the number from getReddot
        // replaces whatever badge a recycled cell showed before.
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
