// Stand-in for AMap's geocoding (no AMap web service here): reverse geocoding answers
// asynchronously, on the main thread, with the address of the stand-in's place (AMapPlaces)
// nearest to the point; a request without a point gets the invalid-parameter code.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        LatLonPoint p = query == null ? null : query.getPoint();
        final RegeocodeResult result;
        if (p == null) {
            result = null;
        } else {
            PoiItem near = AMapPlaces.nearest(p.getLatitude(), p.getLongitude());
            result = new RegeocodeResult(query, new RegeocodeAddress(near.getProvinceName() + near.getCityName()
                    + near.getAdName() + near.getSnippet() + near.getTitle(), near.getCityName(), near.getAdName(),
                    near.getAdCode()));
        }
        AMapPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                            : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
