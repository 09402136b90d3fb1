/*
 * Binds a mixed list of search results to list rows: map points of interest, bus lines from a
 * search or from the bus home list, history records and roads. getView reuses a recycled row
 * through its Houlder tag. It picks a keyword, a district and an icon by the item's runtime type,
 * then sets the row background from getResouceId, which depends on the row position, the item
 * count and the flag field. The history-record branch is the only one that changes the icon or
 * sets the aBoolean value passed to getResouceId.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.core.PoiItem;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXTextUtils;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;

import java.util.List;

/**
 * 自定义显示查询信息界面的数据
 * 
 */
public class ZXBusSearchInfoAdapter extends AppsMyBaseAdapter<Object> {
	/**
	 * 0 selects backgrounds that depend on the row's position in getResouceId; any other value
	 * gives each row layout_item_selector.
	 */
	private int flag;
	public ZXBusSearchInfoAdapter(List<Object> ListObject, Context context) {
		super(ListObject, context);

	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Houlder houlder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.search_info_item, null);
			houlder = new Houlder();
			houlder.img_typeImg = (ImageView) convertView
					.findViewById(R.id.search_img_typeImg);
			houlder.tv_item_division = convertView
					.findViewById(R.id.search_item_division);
			houlder.tv_keyView = (TextView) convertView
					.findViewById(R.id.search_tv_address);
			houlder.tv_district = (TextView) convertView
					.findViewById(R.id.search_tv_district);

			convertView.setTag(houlder);
		} else {
			houlder = (Houlder) convertView.getTag();
		}
		// On an empty list the recycled or new row is returned without any text being bound.
		if (listObject.size() > 0) {
			// 判断对象类型
			String keyword = "";
			String district = "";
			int resourceId = R.drawable.search_record;
			boolean aBoolean = false;
			Object object = getItem(position);
			if (object instanceof PoiItem) {
				// 搜索地址
				PoiItem poiItem = (PoiItem) object;
				keyword = poiItem.getTitle();
				district = poiItem.getCityName() + poiItem.getAdName();
			} else if (object instanceof BusLineItem) {
				// 手输搜索的公交路线
				BusLineItem busLineItem = (BusLineItem) object;

				keyword = busLineItem.getBusLineName();
				district = busLineItem.getCityCode();
			} else if (object instanceof ZXBusLineModel) {
				// 公交首页公交路线
				ZXBusLineModel zxBusLineModel = (ZXBusLineModel) object;

				keyword = zxBusLineModel.getBusLineName();
				district = zxBusLineModel.getCityName();
			} else if (object instanceof ZXBusRecordModel) {
				// 历史记录的
				ZXBusRecordModel zxBusRecordModel = (ZXBusRecordModel) object;
				keyword = zxBusRecordModel.getKeyword();
				district = zxBusRecordModel.getCity();
				// A record whose keyword equals the my_location string resource gets the location
				// icon and leaves aBoolean false, so it can still get the last-row background.
				if (!keyword.equals(mContext.getResources().getString(
						R.string.my_location))) {
					aBoolean = true;
					resourceId = R.drawable.history_record;
				}else {
					resourceId = R.drawable.icon_transfer_my_location;
				}
			}else if (object instanceof ZXBusRoadModel) {
				//道路选择的
				ZXBusRoadModel zxRoadModel = (ZXBusRoadModel) object;
				keyword = zxRoadModel.getRoadName();
				district = zxRoadModel.getCity();

			}
			convertView.setBackgroundResource(getResouceId(position,
					flag, aBoolean));
			houlder.img_typeImg.setImageResource(resourceId);
			houlder.tv_keyView.setText(keyword);
			// The my_location keyword is restyled with the reguearbus_sear_lvse color through
			// ZXTextUtils.setKeywordsStyle, replacing the plain text set just above.
			if (keyword.equals(mContext.getResources().getString(
					R.string.my_location))) {
				houlder.tv_keyView
						.setText(ZXTextUtils.setKeywordsStyle(
								keyword,
								mContext.getResources().getColor(
										R.color.reguearbus_sear_lvse)));
			}
			// Items of an unmatched type keep district empty, so the district line is hidden.
			if (district != null
					&& !district.isEmpty()) {
				houlder.tv_district.setVisibility(View.VISIBLE);
				houlder.tv_district.setText(district);
			} else {
				houlder.tv_district.setVisibility(View.GONE);
			}
			// Only the last row hides its divider.
			if (position == getCount() - 1) {
				houlder.tv_item_division.setVisibility(View.GONE);
			} else {
				houlder.tv_item_division.setVisibility(View.VISIBLE);
			}

		}

		return convertView;
	}

	/**
	 * With flag 0, position 0 gets the first-item selector, or the only-one selector when exactly
	 * one item exists; the last position gets the last-item selector unless aBoolean is true; all
	 * others get the plain item selector. Example with flag 0 and three rows: 0 is first, 1 is
	 * plain, and 2 is last unless it is a history record, which makes it plain.
	 */
	private int getResouceId(int position, int flag,

	boolean aBoolean) {
		int ResouceId = 0;
		if (flag == 0) {
			
			if (position == 0) {
				ResouceId = R.drawable.search_first_item_selector;
				if (getCount() == 1) {
					ResouceId = R.drawable.search_only_one_item_selector;
				}
			} else {
				if (!aBoolean && position == getCount() - 1) {
					ResouceId = R.drawable.search_last_item_selector;
				} else {
					ResouceId = R.drawable.search_item_selector;
				}
			}
		} else {
			ResouceId = R.drawable.layout_item_selector;
		}
		return ResouceId;
	}

	/**
	 * View holder stored as the row tag so that recycled rows skip the findViewById lookups.
	 */
	class Houlder {
		private ImageView img_typeImg;
		private View tv_item_division;
		private TextView tv_keyView;
		private TextView tv_district;
	}
}
