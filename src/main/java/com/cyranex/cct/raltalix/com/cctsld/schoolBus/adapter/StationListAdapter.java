/*
 * Lists get-off stations from PageTripStationBySchoolIdListCBBean entries, each shown as the
 * station name in a timetable_adapter_item row. The constructor keeps the list and obtains a
 * LayoutInflater from the context. getCount, getItem and getView all read the current mObjects,
 * which refreshData replaces. Tapping a row's container reports its position to the
 * IStationListListener set through setStationItem.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdListCBBean;

import java.util.List;

/**
 * @Description: 添加下车站点的 adapter
 */
public class StationListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Backing list, held by reference. It is replaced as a whole by refreshData.
     */
    private List<PageTripStationBySchoolIdListCBBean> mObjects;

    public StationListAdapter(Context context, List<PageTripStationBySchoolIdListCBBean> objects) {
        this.mObjects = objects;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Replaces the backing list that later calls read. The position argument is clamped into the
     * range 0 to size, so -3 becomes 0 and 12 on a 10-item list becomes 10.
     */
    public void refreshData(List<PageTripStationBySchoolIdListCBBean> objects, int position) {
        this.mObjects = objects;
        if (position < 0) {
            position = 0;
        }
        if (position >= mObjects.size()) {
            position = mObjects.size();
        }
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean's toString result, not the bean itself.
        return mObjects.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created on inflation and reused from the tag when the row is recycled.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.timetable_adapter_item, null);

            holder.lin_city = (LinearLayout) convertView
                    .findViewById(R.id.timetable_adapter_item_lin_city);
            holder.tv_city = (TextView) convertView
                    .findViewById(R.id.timetable_adapter_item_tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_city.setText(mObjects.get(pos).getGetOffStationName());
        // A new listener is attached on each bind and captures the final pos, so a recycled row
        // reports the position it currently shows.
        holder.lin_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iStationListListener.onClickStationItem(pos);
            }
        });
        return convertView;
    }
//创建接口
    private IStationListListener iStationListListener;
    public interface IStationListListener{
        void onClickStationItem(int pos);
    }
    public void setStationItem(IStationListListener iStationListListener){
        this.iStationListListener = iStationListListener;
    }

    /**
     * Caches the row container and its station-name TextView.
     */
    public class ViewHolder {
        public LinearLayout lin_city;
        public TextView tv_city;
    }
}
