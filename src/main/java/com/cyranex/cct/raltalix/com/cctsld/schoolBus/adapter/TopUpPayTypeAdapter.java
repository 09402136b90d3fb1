/*
 * Binds payment-method entries to rows showing the method's name, an icon loaded from the entry's
 * drawable resource id, and a check box. Rows reuse a cached holder through the view tag. Each
 * bound row has its check box ticked and made unclickable, so the list shows the methods without
 * letting the user toggle them.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.PayTypeModel;

import java.util.List;

public class TopUpPayTypeAdapter extends AppsMyBaseAdapter<PayTypeModel>{
    private Houlder mHoulder = null;

    public TopUpPayTypeAdapter(List<PayTypeModel> listObject, Context context) {
        super(listObject, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHoulder = new Houlder();
            // Inflated only when no recycled view is supplied; the holder is stored as the tag so
            // later binds skip the view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schoolbus_topup_paytype_item, null);
            mHoulder.img_icon = (ImageView) convertView.findViewById(R.id.top_payup_item_img_icon);
            mHoulder.tv_paytypename = (TextView) convertView.findViewById(R.id.top_payup_item_tv_paytypename);
            mHoulder.cb_ischeck = (CheckBox) convertView.findViewById(R.id.top_payup_item_cb_ischeck);
            convertView.setTag(mHoulder);
        } else {
            mHoulder = (Houlder) convertView.getTag();
        }

        if (listObject.size() > 0) {
            mHoulder.tv_paytypename.setText(listObject.get(position).getPlatformName());
            mHoulder.img_icon.setImageDrawable(mContext.getResources().getDrawable(listObject.get(position).getIconPath()));
            // Every row is set to checked and not clickable, whatever the entry holds.
            mHoulder.cb_ischeck.setChecked(true);
            mHoulder.cb_ischeck.setClickable(false);
        }

        return convertView;
    }

    class Houlder {

        private TextView tv_paytypename;
        private ImageView img_icon;
        private CheckBox cb_ischeck;
    }
}
