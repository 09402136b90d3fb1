/*
 * Shows search input suggestions from a list of maps, with each row holding a name and a district
 * line that is hidden when empty. Count, item and id come from the adapter's own list reference.
 * updateDatas replaces that reference before calling notifyDataSetChanged, so the rows follow the
 * new list while the SimpleAdapter superclass keeps the constructor's list. Rows are inflated once
 * and their two text views kept in a holder on the view's tag.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;
import java.util.Map;

public class SearchTipsAdapterNew extends SimpleAdapter {

    Context context;
    List<Map<String, Object>> listItem;

    public SearchTipsAdapterNew(Context context,
                                List<Map<String, Object>> listItem, int resource, String[] from,
                                int[] to) {
        super(context, listItem, resource, from, to);
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ListItemView { // 自定义控件集合
        public TextView name;
        public TextView address;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_adapter_inputtips, null);
            holder = new ListItemView();
            holder.name = (TextView) convertView
                    .findViewById(R.id.search_tv_address);
            holder.address = (TextView) convertView
                    .findViewById(R.id.search_tv_district);
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ListItemView) convertView.getTag();
        }
        // Each map needs a String under searchDistrict, or the equals call below throws
        // NullPointerException. searchAddress is cast to CharSequence.
        holder.name.setText((CharSequence) listItem.get(position).get(
                "searchAddress"));
        String str = (String) listItem.get(position).get("searchDistrict");
        // An empty district hides the line. Any other value makes it visible again, undoing a hide
        // left on a recycled row.
        if (str.equals("")) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(str);
        }
        return convertView;

    }

    /**
     * The new list must be non-null, because getCount and getView read it directly.
     */
    public void updateDatas(List<Map<String, Object>> listItem) {
        this.listItem = listItem;
        notifyDataSetChanged();
    }
}
