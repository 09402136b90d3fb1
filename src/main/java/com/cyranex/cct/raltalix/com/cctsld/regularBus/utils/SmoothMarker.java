/*
 * Moves one map Marker along a polyline at constant speed. setPoints replaces the path and creates
 * or resets the marker at its first point. startSmoothMove then posts a frame runnable to a
 * main-thread Handler every 50 ms. Each frame maps the elapsed share of totalDuration to a
 * distance along the path, and positionAt walks the segments to find the matching point. The
 * marker exists only after setPoints has been given at least one point, so startSmoothMove does
 * nothing before that.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 沿折线平滑移动的车辆标记：startSmoothMove 在 totalDuration 毫秒内按距离匀速把标记
 * 从第一个点移到最后一个点
 */
public class SmoothMarker {
    private static final long FRAME_MS = 50;
    private final AMap aMap;
    /**
     * Bound to the main looper, so every frame touches the marker on the UI thread no matter which
     * thread started the move.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor descriptor;
    private Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private long totalDuration = 10000;
    private long startTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // With totalDuration 10000 and 2500 ms elapsed, fraction is 0.25. The clamp holds it
            // at 1 once time runs out, so the last frame lands on the final point and no frame is
            // reposted.
            float fraction = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) totalDuration);
            marker.setPosition(positionAt(fraction));
            if (fraction < 1f) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public SmoothMarker(AMap aMap, Context context) {
        // The Context argument is not kept.
        this.aMap = aMap;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /**
     * 换一条路径：停下正在进行的移动，标记回到新路径的起点
     */
    public void setPoints(List<LatLng> newPoints, String title) {
        // A running move is cancelled first, so an old animation never carries on along the new
        // points.
        handler.removeCallbacks(frame);
        points.clear();
        points.addAll(newPoints);
        // An empty list leaves the marker where it was, and startSmoothMove will then do nothing.
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(points.get(0)).title(title).icon(descriptor));
        } else {
            marker.setPosition(points.get(0));
            marker.setTitle(title);
        }
    }

    public void setTotalDuration(int totalDuration) {
        // Values below 1 become 1, which keeps the frame's division away from zero.
        this.totalDuration = Math.max(1, totalDuration);
    }

    public void startSmoothMove() {
        // At least two points are needed for a segment to move along.
        if (marker == null || points.size() < 2) {
            return;
        }
        // Restarting cancels any pending frame, so at most one move runs at a time.
        handler.removeCallbacks(frame);
        startTime = System.currentTimeMillis();
        handler.post(frame);
    }

    public Marker getMarker() {
        return marker;
    }

    private LatLng positionAt(float fraction) {
        // The whole path length is summed again on every frame, so the cost grows with the number
        // of points.
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += distance(points.get(i - 1), points.get(i));
        }
        // Example: segment lengths 3 and 1 give a total of 4, and fraction 0.5 gives a target of
        // 2. That falls in the first segment with t = 2/3.
        double target = total * fraction;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            double d = distance(a, b);
            // d > 0 skips repeated points, whose zero length would otherwise cause a divide by
            // zero.
            if (target <= d && d > 0) {
                double t = target / d;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            target -= d;
        }
        // Reached when the target is past every segment, as at fraction 1 after rounding. The
        // marker then sits on the last point.
        return points.get(points.size() - 1);
    }

    /**
     * A flat approximation in degree units, with longitude shrunk by the cosine of the mean
     * latitude. At 60° a degree of longitude counts as 0.5. Only ratios of these lengths are used,
     * so the units cancel.
     */
    private static double distance(LatLng a, LatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLon = (a.longitude - b.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(dLat * dLat + dLon * dLon);
    }
}
