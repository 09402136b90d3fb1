/*
 * Finds the point on a polyline nearest to a given point, together with the index of the segment
 * it lies on. The LatLng entry copies the route into DPoints, with latitude as x and longitude as
 * y, and passes them to the DPoint version. That version runs pointToSegDist over each pair of
 * consecutive points and keeps the nearest result, so distances are planar values in degrees.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PointsUtil {

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng p) {
        List<DPoint> dPointList = new ArrayList<DPoint>();
        int num = 0;
        for (LatLng latLng : points) {
            dPointList.add(new DPoint(latLng.latitude, latLng.longitude));
            // An exact match on a route point returns that point's index at once, before any
            // segment math.
            if (latLng.equals(p)) {
                return new Pair<>(num, p);
            }
            num++;
        }
        // Reached only with no exact match; a null result, from fewer than two points, is passed
        // on as null.
        Pair<Integer, DPoint> result = calShortestDistancePoint(dPointList, new DPoint(p.latitude, p.longitude));
        if (result != null)
            return new Pair<>(result.first, new LatLng(result.second.x, result.second.y));
        else
            return null;
    }


    /**
     * A点的点序号，A点到点Q最短距离的点
     */
    public static Pair<Integer, DPoint> calShortestDistancePoint(List<DPoint> points, DPoint p) {
        if (points.size() < 2) {
            return null;
        }
        DPoint a = null, b = null;
        double distance = 0;
        Pair<Integer, DPoint> result = null;
        for (int i = 0; i < points.size() - 1; i++) {
            if (i == 0) {
                a = points.get(i);
                // DPoint keeps Object.equals, so these checks match only the very same instance.
                if (a.equals(p)) {
                    return new Pair<>(i, p);
                }
            }
            b = points.get(i + 1);
            if (b.equals(p)) {
                return new Pair<>(i + 1, p);
            }

            Pair<Double, DPoint> pp = pointToSegDist(p.x, p.y, a.x, a.y, b.x, b.y);
            if (result == null) {
                distance = pp.first;
                // The index i names the segment from point i to point i+1; the strict comparison
                // below keeps the earlier segment on a tie.
                result = new Pair<>(i, pp.second);
            } else {
                if (distance > pp.first) {
                    distance = pp.first;
                    result = new Pair<>(i, pp.second);
                }
            }
            a = b;
        }
        return result;
    }


    /**
     * 计算点C到线段AB的最短距离
     *
     * @Cx
     * @Cy 点 C点坐标
     * @Ax
     * @Ay 点 A点坐标
     * @Bx
     * @By 点 B点坐标
     */
    private static Pair<Double, DPoint> pointToSegDist(double Cx, double Cy, double Ax, double Ay, double Bx, double By) {

        double ABx = Bx - Ax;
        double ACx = Cx - Ax;
        double ABy = By - Ay;
        double ACy = Cy - Ay;
        // AB 与 AC 的点积
        double dot = ABx * ACx + ABy * ACy;

        // 垂足在 A 点之外，AC 的距离最短
        if (dot <= 0) {
            // For example, with A(0,0), B(4,0) and C(-1,1), dot is -4, so A is the nearest point.
            return new Pair<>(Math.sqrt(ACx * ACx + ACy * ACy), new DPoint(Ax, Ay));
        }

        // 垂足在 B 点之外，BC 的距离最短
        double len2 = ABx * ABx + ABy * ABy;
        if (dot >= len2) {
            double BCx;
            double BCy;
            return new Pair<>(Math.sqrt((BCx = Cx - Bx) * BCx + (BCy = Cy - By) * BCy), new DPoint(Bx, By));
        }

        //计算在线段上的最近点
        double r = dot / len2;
        double x = Ax + ABx * r;
        double y = Ay + ABy * r;
        double dx = Cx - x;
        // The sign is the reverse of dx, but it is squared away.
        double dy = y - Cy;
        double D = Math.sqrt(dx * dx + dy * dy);
        return new Pair<>(D, new DPoint(x, y));

    }

    public static class DPoint {
        public double x;
        public double y;

        public DPoint() {
        }

        public DPoint(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
