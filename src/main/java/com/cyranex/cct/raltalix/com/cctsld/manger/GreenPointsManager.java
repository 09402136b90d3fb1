/*
 * Keeps green points data in memory for the app: points details in a map keyed by string, the
 * rankings list, and the custom background image path. The path is read from preferences once at
 * construction, and each later change is written back there.
 */
package com.cyranex.cct.raltalix.com.cctsld.manger;

import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenPointsDetail;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.GreenRankingsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:缓存绿色积分数据管理
 */

public class GreenPointsManager {

    private static GreenPointsManager sInstance;
    private Map<String, GreenPointsDetail> detailCache;// 积分明细
    private List<GreenRankingsModel> greenRankings;
    private String greenBgPath;// 自定义背景图路径

    private GreenPointsManager() {
        detailCache = new HashMap<>();
        greenBgPath = ZXBusPreferences.getInstance().getGreenBgPath();
    }

    public static GreenPointsManager getInstance() {
        if (sInstance == null) {
            sInstance = new GreenPointsManager();
        }
        return sInstance;
    }

    public GreenPointsDetail getPointsDetail(String month) {
        return detailCache.get(month);
    }

    public void setPointsDetail(GreenPointsDetail detail) {
        // The detail is stored under its user id, and getPointsDetail looks it up with the key it
        // is given.
        detailCache.put(detail.getUserId(), detail);
    }

    public List<GreenRankingsModel> getGreenRinkings() {
        return greenRankings;
    }

    public void setGreenRankings(List<GreenRankingsModel> greenRankings) {
        this.greenRankings = greenRankings;
    }

    public String getGreenBgPath() {
        return greenBgPath;
    }

    /**
     * Updates both the in-memory copy and preferences, so getGreenBgPath never has to read
     * preferences again.
     */
    public void setGreenBgPath(String greenBgPath) {
        this.greenBgPath = greenBgPath;
        ZXBusPreferences.getInstance().setGreenBgPath(greenBgPath);
    }
}
