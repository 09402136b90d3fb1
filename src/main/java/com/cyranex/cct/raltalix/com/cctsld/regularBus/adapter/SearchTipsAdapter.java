/*
 * Shows search suggestions from a list of maps, with each row holding a type icon, a name, and a
 * district line that is hidden when empty. The adapter keeps its own reference to the list and
 * answers count, item and id from it, while the SimpleAdapter superclass keeps the list passed to
 * the constructor. This lets updateDatas swap in a new list and refresh the rows. A
 * ClickItemListener can be stored and read back through its getter and setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;
import java.util.Map;

public class SearchTipsAdapter extends SimpleAdapter {

    Context context;
    List<Map<String, Object>> listItem;

    public SearchTipsAdapter(Context context, List<Map<String, Object>> listItem, int resource, String[] from, int[] to) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_info_item, null);
            holder = new ListItemView();
            holder.dividerView = convertView.findViewById(R.id.search_item_division);
            holder.img_typeImg = (ImageView) convertView.findViewById(R.id.search_img_typeImg);
            holder.name = (TextView) convertView.findViewById(R.id.search_tv_address);
            holder.address = (TextView) convertView.findViewById(R.id.search_tv_district);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }
        // Each map needs an Integer drawable id under typeImg and a String under searchDistrict.
        // If either is missing, binding throws NullPointerException: one through unboxing, the
        // other through equals below. searchAddress is cast to CharSequence.
        holder.img_typeImg.setImageResource((Integer) listItem.get(position).get("typeImg"));
        holder.name.setText((CharSequence) listItem.get(position).get(
                "searchAddress"));
        String str = (String) listItem.get(position).get("searchDistrict");
        // An empty district hides the line, and any other value shows it again. Showing it matters
        // because the row may be recycled from one where the line was hidden.
        if (str.equals("")) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(str);
        }
        return convertView;

    }

    /**
     * The new list must be non-null, because getCount reads its size. It replaces only the
     * adapter's own reference, not the superclass's list.
     */
    public void updateDatas(List<Map<String, Object>> listItem) {
        this.listItem = listItem;
        notifyDataSetChanged();
    }


    class ListItemView {
        public View dividerView;
        public ImageView img_typeImg;
        public TextView name;
        public TextView address;
    }

    ClickItemListener clickItem;

    public interface ClickItemListener {
        void onClickItem(String text);
    }

    public ClickItemListener getClickItem() {
        return clickItem;
    }

    public void setClickItem(ClickItemListener clickItem) {
        this.clickItem = clickItem;
    }


}
