/*
 * Shows a list of company entries as rows with a name and a check box, and lets the user choose at
 * most one of them. The choice is held in selectionMap, keyed by each entry's id, and in
 * selectionIndex, which is the chosen position or -1. The constructor marks the first entry as
 * chosen. getView draws each row's box from the map, and a tap on either the name or the box
 * toggles that entry, clears all others and redraws the list.
 */
package com.cyranex.cct.raltalix.com.cctsld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raltalix.printer.AppsMyBaseAdapter;
import com.cyranex.cct.raltalix.com.cctsld.R;

import raltalix.beans.callbackbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyCBBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressSelectionListAdapter extends AppsMyBaseAdapter<QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean> {

    /**
     * Holder of the row bound most recently; it is replaced on every getView call.
     */
    private Houdler mHoulder;
    public int selectionIndex = -1;
    /**
     * Every id that getView reads needs an entry here, because the stored Boolean is unboxed when
     * a row is drawn or tapped.
     */
    public Map<String,Boolean> selectionMap = new HashMap<>();

    public ExpressSelectionListAdapter(List<QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean> listSearchSchoolCbBean, Context context) {
        super(listSearchSchoolCbBean, context);
        for (QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean companyBean: listSearchSchoolCbBean
             ) {
            selectionMap.put(companyBean.getId(),false);
        }
        // With a non-empty list the first entry starts out chosen: ids A, B and C give {A=true,
        // B=false, C=false} and selectionIndex 0. An empty list leaves an empty map and an index
        // of -1.
        if (listSearchSchoolCbBean.size()>0){
            selectionMap.put(listSearchSchoolCbBean.get(0).getId(),true);
            selectionIndex = 0;
        }
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHoulder = new Houdler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_express_selection_list, null);
            mHoulder.cbx_check = (CheckBox) convertView.findViewById(R.id.item_express_selection_cbx_check);
            mHoulder.tv_name = (TextView) convertView.findViewById(R.id.item_express_selection_tv_name);

            // The holder is kept on the view, so a recycled row skips the findViewById lookups.
            convertView.setTag(mHoulder);
        } else {
            mHoulder = (Houdler) convertView.getTag();
        }

        if (listObject.size() > 0) {
            mHoulder.tv_name.setText(listObject.get(position).getName());


            // The box state comes from the map and not from the recycled view, so a reused row
            // does not keep a stale tick.
            mHoulder.cbx_check.setChecked(selectionMap.get(listObject.get(position).getId()));

            // The listener captures position, so each tap acts on the entry this row was last
            // bound to.
            mHoulder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMap.get(listObject.get(position).getId())) {
                        selectionMap.put(listObject.get(position).getId(), false);
                        selectionIndex = -1;

                    }else {
                        selectionMap.put(listObject.get(position).getId(), true);
                        selectionIndex = position;
                    }
                    // Entries whose id differs from the tapped one are cleared, which keeps a
                    // single choice. Tapping C while A is chosen sets C true, index 2 and A false;
                    // tapping C again leaves nothing chosen and index -1.
                    for (int i = 0; i < listObject.size(); i++) {
                        if (!listObject.get(i).getId().equals(listObject.get(position).getId())){
                            selectionMap.put(listObject.get(i).getId(), false);
                        }
                    }
                    // Redraws all rows so every box matches the map, including the box that the
                    // click itself toggled.
                    notifyDataSetChanged();
                }
            });
            // Same toggle as the name tap, so either part of the row selects the entry.
            mHoulder.cbx_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMap.get(listObject.get(position).getId())) {
                        selectionMap.put(listObject.get(position).getId(), false);
                        selectionIndex = -1;

                    }else {
                        selectionMap.put(listObject.get(position).getId(), true);
                        selectionIndex = position;
                    }
                    for (int i = 0; i < listObject.size(); i++) {
                        if (!listObject.get(i).getId().equals(listObject.get(position).getId())){
                            selectionMap.put(listObject.get(i).getId(), false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });




        }

        return convertView;
    }
    /**
     * Changes only the index; selectionMap and the drawn boxes stay as they are.
     */
    public void setSelectionIndex(int selectionIndex) {
        this.selectionIndex = selectionIndex;
    }

    public class Houdler {


        private TextView tv_name;
        private CheckBox cbx_check;

    }

}
