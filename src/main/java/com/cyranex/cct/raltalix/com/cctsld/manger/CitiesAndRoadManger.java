/*
 * Holds the app's selected city and located city models and drives the refresh of open cities and
 * city stations in the background. Requests are posted as numbered messages to an in-process
 * Handler, which queues the network, download and cache-deletion work onto a single worker thread
 * and passes this instance along as the listener. Server replies come back through onUpdateStation
 * and onDownloadStation, which chain the next message or persist the downloaded stations. init
 * must run first, because it sets up the database, the preferences field and the cached city
 * models that the later steps read.
 */
package com.cyranex.cct.raltalix.com.cctsld.manger;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusDownloadUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusOfflineMapUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusDownloadStationEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetOpenCityEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdateCityEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusUpdateStationEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusAPI;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRemindModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.MasterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线路管理器
 */
public class CitiesAndRoadManger implements ZXBusDownloadUtil.onDownloadOpenCityListener, LocationManager.OnLicationListener, ZXBusAPI.OnUpdateListener {

    /**
     * Created on the first getInstance call and passed to the worker tasks as their callback
     * listener.
     */
    public static CitiesAndRoadManger iInstance = null;
    private ZXBusPreferences preferences;
    public boolean isCityUpdateComplet = false;
    public ZXBusCityModel mSelectedCityModel, mLocationModel;// 选择定位的城市，

    public LatLonPoint latLonPoint;
    public List<String> mCityCodes = new ArrayList<>();
    public ZXBusRemindModel remindModel = null;

    private int mOpenCitiesVersion;// 从服务器请求开通城市的版本号
    private int curStationVersion;//  本地站点的版本号
    private int dowbloadStVersion;// 下载站点数据时服务器的版本号

    /**
     * Reset only by a new process; onLocationClick sets it to true so the location-triggered
     * station check is sent at most once per launch.
     */
    public boolean isDownload = false;//每次启动应用程序，开始设置
    public HashMap<String, ZXBusLineModel> buslinesMap;// key:id(路线模型里面有) value:路线

    public Boolean isFirstLocation = true;//首次启动时首页是否第一次进行定位
    public HashMap<String, BusLineModel> mbuslineMap;// key:id，value:线路
    public int mAndroidRedPack = 0;

    //发现页面选择线路
    private BusLineModel lineModel = null;


    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static CitiesAndRoadManger getInstance() {
        if (null == iInstance) {
            iInstance = new CitiesAndRoadManger();
        }
        return iInstance;
    }

    /**
     * 监听常驻内存handler
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // A pool of one thread, so the queued network, download and cache-deletion tasks run one
        // at a time in the order they were submitted, off the thread that handles the messages.
        ExecutorService es = Executors.newFixedThreadPool(1);

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 更新站点数据
            if (msg.what == 1) {
                // Message 1 carries the city id in arg1 and the local station version in arg2, as
                // built by updateSlectionModel and onLocationClick.
                final int cityId = msg.arg1;
                final int version = msg.arg2;
                final String userId = MasterManager.getUserId();
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        ZXBusAPI.needAllCityStations(cityId, version, userId, iInstance);
                    }
                });
            }
            // 下载站点数据
            else if (msg.what == 2) {
                final String urlStr = (String) msg.obj;
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        // mSelectedCityModel is read when the task runs, not when the message was
                        // sent, so a city switch in between downloads into the newly selected
                        // city's id.
                        ZXBusDownloadUtil.downloadCityStation(urlStr, mSelectedCityModel.getCityId(), iInstance);
                    }
                });
            }
            // 更新城市列表
            else if (msg.what == 3) {
                final int version = msg.arg1;
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        ZXBusAPI.needOpenCities(version, iInstance);
                    }
                });
            }
            // 下载开通城市列表
            else if (msg.what == 4) {
                final String urlStr2 = (String) msg.obj;
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        ZXBusDownloadUtil.downloadOpenCity(urlStr2, iInstance);
                    }
                });
            }

            //删除地图缓存
            else if (msg.what == 5) {
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        ZXBusOfflineMapUtil.deleteSdCacheOffLineMapDir(App.mInstance);
                    }
                });
            }
        }
    };

    //1.--------------------------------------------------app中的初始化方法中-----------------------------------------------

    /***
     * 应用程序初始化
     */
    public void init() {
        // Set back to true so the home page treats the next fix as its first location after each
        // init.
        isFirstLocation = true;
        ZXBusAfinalDbUtil.getInstance().init(App.mInstance);
        ZXBusPreferences.getInstance().initShare(App.mInstance);
        preferences = ZXBusPreferences.getInstance();
        LocationManager.getInstance().setOnLocationListener(this);
        // Queues deletion of the offline map cache before the city data is loaded; it runs first
        // on the worker thread.
        handler.sendEmptyMessage(5);
        initOpenCities();

        //本地数据初始化完毕，检查服务器是否有更新
        needUpdateOpenCities();
    }

    /**
     * 获取所有开通城市，更新服务器最新开通城市
     */
    public void needUpdateOpenCities() {
        // 从服务器参考是否要更新
        Log.e("zxbuslog", "从服务器获取是否有更新城市");
        // The version stored in preferences is sent unchanged unless the app version changed; for
        // example, stored 12 with the same app version requests with 12, and a newer app requests
        // with 0.
        mOpenCitiesVersion = preferences.getOpenCitiesVersion();
        String old_version = preferences.getOldVersionCode();
        String new_version = ZXBusUtil.getVersionCode();
        // 应用版本变化时从版本0重新请求开通城市
        if (!old_version.equals(new_version)) {
            mOpenCitiesVersion = 0;
        }
        // 发送消息去更新
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = mOpenCitiesVersion;
        handler.sendMessage(msg);
    }

    /**
     * 从本地缓存初始化选择城市和定位城市的模型
     */
    public void initOpenCities() {
        latLonPoint = preferences.getUserGps();
        // If either cached JSON string fails to parse, both models are replaced with empty ones,
        // so a single bad entry also discards the other cached city.
        try {
            mSelectedCityModel = JSONHandlerUtil.jsonStr2CityModel(preferences.getCurCityInfoStr());
            mLocationModel = JSONHandlerUtil.jsonStr2CityModel(preferences.getLcCityInfoStr());

        } catch (Exception e) {
            mSelectedCityModel = new ZXBusCityModel();
            mLocationModel = new ZXBusCityModel();
        }
        // The sort label and type -123456 tag this model as the selected city, and 123456 tags the
        // located city; updateSlectionModel and updateLocationModel apply the same tags when they
        // create the models.
        mSelectedCityModel.setSortLetters("选择的城市");
        mSelectedCityModel.setType(-123456);
        mLocationModel.setSortLetters("定位的城市");
        mLocationModel.setType(123456);
    }

    /**
     * 更新城市站点信息：
     *
     * @param slectionModel
     */
    public void updateSlectionModel(ZXBusCityModel slectionModel) {
        // A null argument is ignored. Otherwise the fields are copied into the existing model, not
        // swapped for the argument, so any object that already holds mSelectedCityModel sees the
        // change.
        if (slectionModel != null) {
            if (mSelectedCityModel == null) {
                mSelectedCityModel = new ZXBusCityModel();
                mSelectedCityModel.setSortLetters("选择的城市");
                mSelectedCityModel.setType(-123456);
            }
            mSelectedCityModel.setLatitude(slectionModel.getLatitude());
            mSelectedCityModel.setLongitude(slectionModel.getLongitude());
            mSelectedCityModel.setCityId(slectionModel.getCityId());
            mSelectedCityModel.setAdCode(slectionModel.getAdCode());
            mSelectedCityModel.setIsOpen(slectionModel.getIsOpen());
            mSelectedCityModel.setProvinceId(slectionModel.getProvinceId());
            mSelectedCityModel.setStationsVersion(slectionModel.getStationsVersion());
            mSelectedCityModel.setCityName(slectionModel.getCityName());
            mSelectedCityModel.setCityCode(slectionModel.getCityCode());
            mSelectedCityModel.setGroupId(slectionModel.getGroupId());
            // The city's station version is read from the local database and sent to the server,
            // which compares it with its own version. It is also kept in this field for the check
            // sent from onLocationClick.
            curStationVersion = ZXBusAfinalDbUtil.findStationVersionById(slectionModel.getCityId());
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = slectionModel.getCityId();
            msg.arg2 = curStationVersion;
            handler.sendMessage(msg);
        }
    }

    /**
     * 初始化定位城市站点版本
     */
    @SuppressWarnings("unused")
    private void initCityStationVersion() {
        curStationVersion = ZXBusAfinalDbUtil.findStationVersionById(mLocationModel.getCityId());
    }

    /**
     * 更新开通城市数据
     */
    @Override
    public void onOpenCities(ZXBusUpdateCityEvent data) {
        Log.e("zxbuslog", "获取是否更新开通城市返回");
    }

    /**
     * 下载开通城市完成
     */
    @Override
    public void onDownOpenCityList(ZXBusGetOpenCityEvent data) {
    }

    /**
     * 更新站点数据
     */
    @Override
    public void onUpdateStation(ZXBusUpdateStationEvent data) {
        // Only status 0 and return code 0 lead to a download. Any other status is dropped
        // silently, and a non-zero return code means the local stations are already current.
        if (data != null) {
            Log.e("zxbuslog", "获取是否更站点数据返回：" + data.getVersion());
            //破错时直接不处理了
            if (data.getStatus() != 0) {
                return;
            }
            if (data.getReturnCode() == 0) {
                String dowUrl = data.getDowUrl();
                Log.e("zxbuslog", dowUrl);
                Message msg = new Message();
                msg.obj = dowUrl;
                msg.what = 2;
                handler.sendMessage(msg);
                // Keeps the server's version so that onDownloadStation can store it on the city
                // once the download finishes.
                dowbloadStVersion = data.getVersion();
            } else {
                Log.e("zxbuslog", "城市站点已经是最新的了，版本号：" + data.getVersion());
            }
        }
    }

    /**
     * 下载站点数据完成
     */
    @Override
    public void onDownloadStation(ZXBusDownloadStationEvent offlineEvent) {
        Log.e("zxbuslog", "站点下载完成,版本:" + dowbloadStVersion);
        // A null event or a null station list leaves the city version and the stored stations
        // untouched.
        if (offlineEvent != null && offlineEvent.getStationModels() != null) {
            final List stationModels = offlineEvent.getStationModels();
            // The new version is written to the selected city model and to the cached open-city
            // record before any station is saved.
            mSelectedCityModel.setStationsVersion(dowbloadStVersion);
            //刷新缓存中城市列表
            ZXBusAfinalDbUtil.updateOpenCityInfo(mSelectedCityModel);
            // Stations are saved on a new thread outside the worker pool, after the city info with
            // the new version has been written; the city's old stations are deleted just before.
            final int cityId = mSelectedCityModel.getCityId();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    ZXBusAfinalDbUtil.deleteStationByCityId(cityId);
                    ZXBusAfinalDbUtil.batchSaveStationInfo(stationModels);
                }
            }.start();
        }
    }

    /***
     * 更新定位城市
     */
    public void updateLocationModel(AMapLocation location) {
        if (location != null) {
            if (mLocationModel == null) {
                mLocationModel = new ZXBusCityModel();
                mLocationModel.setSortLetters("定位的城市");
                mLocationModel.setType(123456);
            }
            String newAd = location.getAdCode();
            // Nothing changes when the new fix has the same adcode as the current located city.
            if (!mLocationModel.getAdCode().equals(newAd)) {
                ZXBusCityModel zxBusCityModel = ZXBusAfinalDbUtil.findCityModelByAdCode(location.getAdCode());
                // 设置自动选择定位城市
                if (zxBusCityModel != null) {
                    mLocationModel.setLatitude(zxBusCityModel.getLatitude());
                    mLocationModel.setLongitude(zxBusCityModel.getLongitude());
                    mLocationModel.setCityId(zxBusCityModel.getCityId());
                    mLocationModel.setAdCode(zxBusCityModel.getAdCode());
                    mLocationModel.setIsOpen(zxBusCityModel.getIsOpen());
                    mLocationModel.setProvinceId(zxBusCityModel.getProvinceId());
                    mLocationModel.setStationsVersion(zxBusCityModel.getStationsVersion());
                    mLocationModel.setCityName(zxBusCityModel.getCityName());
                    mLocationModel.setCityCode(zxBusCityModel.getCityCode());
                    mLocationModel.setGroupId(zxBusCityModel.getGroupId());
                } else {
                    // 如果开通城市没有找到，则有地址给出
                    if (!ZXBusUtil.isEmptyOrNullString(location.getCity()) && !location.getCity().equals("unknown")) {
                        String code = location.getCityCode();
                        mLocationModel.setAdCode(code);
                        String name = ZXBusUtil.converCityName(location.getCity());
                        mLocationModel.setCityName(name);
                    }
                }
            }
        }
    }

    /***
     * 1：每次打开app更新城市站点信息
     * 2：以及定位信息
     */
    @Override
    public void onLocationClick(AMapLocation location) {
        // 更新定位信息
        updateLocationModel(location);
        // 仅在第一次定位的时候去更新当前城市的站点信息
        if (isCityUpdateComplet && !isDownload) {
            Log.e("zxbuslog", "获取是否更新 站点数据：cityId:" + mSelectedCityModel.getCityId() + ",version:" + curStationVersion);
            // 接口同步站点数据（旧站点在新站点下载完成后才删除，见 onDownloadStation）
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = mSelectedCityModel.getCityId();
            msg.arg2 = curStationVersion;
            handler.sendMessage(msg);
            isDownload = true;
        }
    }

    /**
     * Holds the one line chosen on the discovery page until cleanLineModel clears it.
     */
    public void setLineModel(BusLineModel b) {
        this.lineModel = b;
    }

    public BusLineModel getLineModel() {
        return lineModel;
    }

    public void cleanLineModel() {
        this.lineModel = null;
    }

}
