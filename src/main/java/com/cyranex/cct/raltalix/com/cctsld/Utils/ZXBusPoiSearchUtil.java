/*
 * Starts asynchronous AMap point-of-interest searches and forwards each search result to the
 * default EventBus as a ZXBusPoiEvent holding the result and the status code. One shared instance,
 * created eagerly, is the listener for both kinds of search. The event carries only the result and
 * the code, not which call started the search.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusPoiEvent;

import de.greenrobot.event.EventBus;

public class ZXBusPoiSearchUtil implements PoiSearch.OnPoiSearchListener {
	/**
	 * Listener shared by both searches. The private constructor keeps it the only instance.
	 */
	private static ZXBusPoiSearchUtil mZXBusPoiSearchUtil = new ZXBusPoiSearchUtil();

	private ZXBusPoiSearchUtil() {
	}

	/**
	 * Keyword search in a city for page 1, with 10 results per page. Does nothing when the context
	 * is null or the address or city is empty.
	 */
	public static void poiSearch(Context contextm, String address, String latLngCity) {
		if (contextm != null && !ZXBusUtil.isEmptyOrNullString(address) && !ZXBusUtil.isEmptyOrNullString(latLngCity)) {
			PoiSearch.Query query = new PoiSearch.Query(address, "", latLngCity);
			query.setPageSize(10);
			query.setPageNum(1);
			PoiSearch mPoiSearch = new PoiSearch(contextm, query);
			mPoiSearch.setOnPoiSearchListener(mZXBusPoiSearchUtil);
			mPoiSearch.searchPOIAsyn();
		}
	}

	/**
	 * Searches within 500 meters of latLonPoint, asking for page 0 with 10 results per page. Its
	 * arguments are not validated.
	 */
	public static void poiBoundSearch(Context context, String query, String type, String city, LatLonPoint latLonPoint) {
		PoiSearch.Query searchQuery = new PoiSearch.Query(query, type, city);
		searchQuery.setPageNum(0);
		searchQuery.setPageSize(10);
		PoiSearch poiSearch = new PoiSearch(context, searchQuery);
		poiSearch.setOnPoiSearchListener(mZXBusPoiSearchUtil);
		PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 500, true);
		poiSearch.setBound(searchBound);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onPoiSearched(PoiResult mPoiResult, int code) {
		Log.i("范围搜索返回", "onPoiSearched" + code);
		EventBus.getDefault().post(new ZXBusPoiEvent(mPoiResult, code));
	}

	@Override
	public void onPoiItemSearched(PoiItem mPoiItem, int code) {
	}
}
