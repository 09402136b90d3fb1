// Stand-in for AMap's POI search (no AMap web service here): answers asynchronously, on the main
// thread, from the stand-in's place list (AMapPlaces): the places whose name or address holds the
// keyword, within the bound's radius if one is set (nearest first when asked), one page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword search; the category and the city only bias AMap's own ranking, so they are not kept. */
    public static class Query {
        private final String query;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
        }

        public String getQueryString() { return query; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }

        public int getPageNum() { return pageNum; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public int getPageSize() { return pageSize; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final SearchBound b = bound;
        final List<PoiItem> found = AMapPlaces.search(query.getQueryString());
        if (b != null) {
            for (int i = found.size() - 1; i >= 0; i--) {
                if (AMapPlaces.distance(b.center, found.get(i).getLatLonPoint()) > b.radius) {
                    found.remove(i);
                }
            }
            if (b.distanceSort) {
                Collections.sort(found, new Comparator<PoiItem>() {
                    @Override
                    public int compare(PoiItem x, PoiItem y) {
                        return Double.compare(AMapPlaces.distance(b.center, x.getLatLonPoint()),
                                AMapPlaces.distance(b.center, y.getLatLonPoint()));
                    }
                });
            }
        }
        int size = Math.max(1, query.getPageSize());
        int from = (Math.max(1, query.getPageNum()) - 1) * size;
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()),
                Math.min(from + size, found.size())));
        final int pageCount = (found.size() + size - 1) / size;
        AMapPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(new PoiResult(query, page, pageCount), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
