// Stand-in for AMap's input tips (no AMap web service here): answers asynchronously, on the main
// thread, with a tip for each place of the stand-in's list (AMapPlaces) whose name or address holds
// the keyword; with the city limit on, only places of that city (by name or adcode).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        final List<Tip> tips = new ArrayList<>();
        String city = query.getCity();
        for (PoiItem p : AMapPlaces.search(query.getKeyword())) {
            if (query.getCityLimit() && city != null && !p.getCityName().contains(city) && !city.equals(p.getAdCode())) {
                continue;
            }
            Tip t = new Tip();
            t.setID(p.getPoiId());
            t.setName(p.getTitle());
            t.setAddress(p.getSnippet());
            t.setDistrict(p.getProvinceName() + p.getCityName() + p.getAdName());
            t.setAdcode(p.getAdCode());
            t.setPostion(p.getLatLonPoint());
            tips.add(t);
        }
        AMapPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
