// Part of the AMap stand-in (no AMap web service here; not an AMap class): the small list of places
// around Guiyang that the search stand-ins answer from and the location stand-in names, the
// haversine distance between two points, and the main-thread hand-off of the asynchronous answers.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AMapPlaces {
    /** The default position: central Guiyang, the city the app names. */
    public static final double CENTER_LAT = 26.574634;
    public static final double CENTER_LON = 106.713724;

    private static final String[][] DATA = {
            // id, name, address, latitude, longitude, adcode, district
            {"B0001", "贵阳火车站", "遵义路1号", "26.551900", "106.709300", "520102", "南明区"},
            {"B0002", "贵阳北站", "北站路", "26.625100", "106.678300", "520115", "观山湖区"},
            {"B0003", "金阳客车站", "金阳南路", "26.618900", "106.630200", "520115", "观山湖区"},
            {"B0004", "体育馆汽车站", "遵义路", "26.564200", "106.708500", "520102", "南明区"},
            {"B0005", "贵阳龙洞堡国际机场", "机场路", "26.538600", "106.801000", "520102", "南明区"},
            {"B0006", "甲秀楼", "翠微巷8号", "26.570800", "106.715500", "520102", "南明区"},
            {"B0007", "黔灵山公园", "枣山路187号", "26.597200", "106.698000", "520103", "云岩区"},
            {"B0008", "贵阳人民广场", "遵义路", "26.570300", "106.712700", "520102", "南明区"},
            {"B0009", "贵州省人民医院", "中山东路83号", "26.578000", "106.719000", "520102", "南明区"},
            {"B0010", "喷水池", "中华中路", "26.581600", "106.712900", "520103", "云岩区"},
            {"B0011", "花果园", "花果园大街", "26.559000", "106.692000", "520102", "南明区"},
            {"B0012", "贵州大学", "花溪大道南段2708号", "26.444000", "106.668000", "520111", "花溪区"},
            {"B0013", "花溪客运站", "花溪大道", "26.417000", "106.670000", "520111", "花溪区"},
            {"B0014", "观山湖公园", "林城西路", "26.629000", "106.644000", "520115", "观山湖区"},
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AMapPlaces() {
    }

    public static List<PoiItem> all() {
        List<PoiItem> out = new ArrayList<>();
        for (String[] p : DATA) {
            out.add(new PoiItem(p[0], p[1], p[2], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])),
                    p[5], p[6], "贵阳市", "0851", "贵州省"));
        }
        return out;
    }

    /** The places whose name or address holds the keyword; all of them for an empty keyword. */
    public static List<PoiItem> search(String keyword) {
        List<PoiItem> out = new ArrayList<>();
        for (PoiItem p : all()) {
            if (keyword == null || keyword.trim().isEmpty() || p.getTitle().contains(keyword.trim())
                    || p.getSnippet().contains(keyword.trim())) {
                out.add(p);
            }
        }
        return out;
    }

    public static PoiItem nearest(double lat, double lon) {
        LatLonPoint here = new LatLonPoint(lat, lon);
        PoiItem best = null;
        for (PoiItem p : all()) {
            if (best == null || distance(here, p.getLatLonPoint()) < distance(here, best.getLatLonPoint())) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double r = 6371000.0;
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Runs an answer on the main thread, after the current call returns. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
