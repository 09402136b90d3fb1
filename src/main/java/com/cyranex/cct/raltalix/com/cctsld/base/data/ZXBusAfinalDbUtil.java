/*
 * Wraps one afinal FinalDb over the SQLite file tcc.db and offers static helpers that store and
 * read bus lines, stations, route points, cities, red packs, system messages, search records,
 * saved addresses, user master data and start-page ads. init must run first, because it builds the
 * shared static finalDb that the data methods dereference. Saving a line fans out: saveRoadInfo
 * writes the line row, then for each direction it writes the station relation rows, the station
 * rows and the route points. findRoadById reverses that path, rebuilding each direction from a
 * relation join and the point table. Many writes either delete matching rows before saving or look
 * up the id to choose between save and update.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusFilterGPSUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.LineDetailModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.MasterInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.PointInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.RoadAndStaitonRelModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.StartPageAD;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.SysNoticeModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCollectModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRedPackModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSysInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.db.sqlite.DbModel;

public class ZXBusAfinalDbUtil {
  
	/**
	 * Shared by every static method and set only in init, so it stays null until init has run
	 * once.
	 */
	private static FinalDb finalDb;
	
	public static ZXBusAfinalDbUtil instance = null;
	
	/**
	 * Lazily creates the holder without locking; the database itself is still opened by init, not
	 * here.
	 */
	public static ZXBusAfinalDbUtil getInstance(){
		
		if(instance == null){
			instance = new ZXBusAfinalDbUtil();
		}
		return instance;
	}
	
	/**
	 * Builds the DaoConfig and opens the database. Calling it again replaces the static finalDb
	 * with a new FinalDb for the same file.
	 */
	public void init(Context context){
		 Log.e("zxbuslog", "初始化数据库");
		FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setContext(context);
        config.setDebug(ZXBusLog.isDebug());
        // The version is compared with the installed one, and the upgrade listener below only acts
        // when the new version equals this value.
        config.setDbVersion(381);
        config.setDbName("tcc.db");
        config.setDbUpdateListener(new FinalDb.DbUpdateListener() {
            
            // 升级到381时为zxbus_master表添加新列
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if(newVersion == 381){
                    // Errors from the ALTER statements are printed and not rethrown, so opening
                    // the database continues even if a column cannot be added.
                    try {
						db.execSQL("alter table zxbus_master add greenPoints INTEGER default 0 ");
						db.execSQL("alter table zxbus_master add balance Float default 0 ");
					} catch (Exception e) {
						e.printStackTrace();
					}

                }
            }
        });
        finalDb = FinalDb.create(config);
	}
	
	/**
	 * Returns null if init has not been called yet.
	 */
	public FinalDb getFinalDb() {
		return finalDb;
	}

	/**
	 * 保存线路信息，以及上下行的站点关系、站点信息和路线点
	 * @param lineInfo 线路信息
	 */
	public static void saveRoadInfo(BusLineModel lineInfo) {
		// The order below matters: the old line row is removed and the new one saved before the
		// per-direction data is replaced, so a repeated download leaves one line row.
		if(lineInfo == null){
			return;
		}

		//过滤掉不完整的公交线路数据
		if(!ZXBusFilterGPSUtil.isRoadIntergrity(lineInfo)) return;
		
		// 先删除已存公交路段
		finalDb.deleteByWhere(BusLineModel.class, "roadId='" + lineInfo.getRoadId()+"' and cityId='"+lineInfo.getCity()+"'");
		// 保存线路信息
		finalDb.save(lineInfo);
		
		// 本条路线的上行
		LineDetailModel roadUp = lineInfo.getLineDetailModel(0);
		// 本条路线的下行
		LineDetailModel roadDown = lineInfo.getLineDetailModel(1);
		// Direction 0 is up and 1 is down. For each direction, the relation rows are written
		// before the station rows, and a missing direction is skipped without touching the other.
		if (roadUp != null && roadUp.getStationModelList() != null) {

			saveRoadAndStationRelation(lineInfo.getRoadId(), lineInfo.getCityId(), 0,  roadUp.getStationModelList());

			savaStationInfo(roadUp.getStationModelList());
		}

		if (roadDown != null && roadDown.getStationModelList() != null) {

			saveRoadAndStationRelation(lineInfo.getRoadId(), lineInfo.getCityId(), 1,  roadDown.getStationModelList());

			savaStationInfo(roadDown.getStationModelList());
		}

		// 保存上行线路经纬度
		if (roadUp != null && roadUp.getDirectionCoordinates() != null) {
			saveRoadPointInfo(lineInfo.getRoadId(), 0,lineInfo.getCityId(), roadUp.getDirectionCoordinates());
		}

		// 保存下行线路经纬度
		if (roadDown != null && roadDown.getDirectionCoordinates() != null) {
			saveRoadPointInfo(lineInfo.getRoadId(), 1,lineInfo.getCityId(), roadDown.getDirectionCoordinates());
		}
	}



	/**
	 * 保存路段与站点的关系
	 * @param roadId
	 * @param cityId
	 * @param direction //0为上行，1为下行
	 * @param busStationModels
	 */
	public static void saveRoadAndStationRelation(int roadId, int cityId, int direction, List<BusStationModel> busStationModels){

		// Replaces every relation row for this road, direction and city, then writes one row per
		// station. Each row carries the station id and its orderNo, which findRoadStationById
		// later sorts on.
		if(busStationModels == null) return;

		finalDb.deleteByWhere(RoadAndStaitonRelModel.class, "roadId='" + roadId + "' and direction='"+direction+"' and cityId='"+cityId+"'");

		for(BusStationModel busStationModel: busStationModels){
			RoadAndStaitonRelModel roadAndStaitonRelModel = new RoadAndStaitonRelModel();
			roadAndStaitonRelModel.setDirection(direction);
			roadAndStaitonRelModel.setOrderNo(busStationModel.getOrderNo());
			roadAndStaitonRelModel.setRoadId(roadId);
			roadAndStaitonRelModel.setStationId(busStationModel.getId());
			roadAndStaitonRelModel.setCityId(cityId);
			finalDb.save(roadAndStaitonRelModel);
		}
	}


    /**
     * 保存车站信息
     * @param busStationModels
     */
    public static void savaStationInfo(List<BusStationModel> busStationModels) {
		// Upserts one station at a time. isStationExist costs one id lookup per station, so n
		// stations take n lookups plus n writes.
		if (busStationModels == null || busStationModels.size() == 0) {
			return;
		}

        long start = System.currentTimeMillis();

		for (BusStationModel stationModel : busStationModels) {
			boolean isExist = isStationExist(stationModel);
			if (!isExist) {
				finalDb.save(stationModel);
			} else {
				finalDb.update(stationModel);
			}
		}
        long end = System.currentTimeMillis();
        // Integer division truncates the duration to whole seconds, so 1999 ms is logged as 1.
        long betweenSecond = (end-start)/1000;


        Log.e("更新站点", "插入"+busStationModels.size()+"条数据，耗时："+betweenSecond+"秒");
	}


    /**
     * 保存车站数据
     * @param v2MapLineModel
     */
    public static void savaCityIdStationInfo(List<BusStationModel> v2MapLineModel) {
        // Same per-station upsert as savaStationInfo. The cityId read from the first element is
        // not used afterwards.
        if (v2MapLineModel == null || v2MapLineModel.size() == 0) {
            return;
        }

        long start = System.currentTimeMillis();

        int cityId = v2MapLineModel.get(0).getCityId();

        Log.e("更新站点", "开始，站点个数："+v2MapLineModel.size());

        for (BusStationModel stationModel : v2MapLineModel) {
            boolean isExist = isStationExist(stationModel);
            if (!isExist) {
                finalDb.save(stationModel);
            } else {
                finalDb.update(stationModel);
            }
        }
        long end = System.currentTimeMillis();
        long betweenSecond = (end-start)/1000;


        Log.e("更新站点", "插入"+v2MapLineModel.size()+"条数据，耗时："+betweenSecond+"秒");
    }


    /**
     * 批量保存车站信息
     * @param stationModels
     */
    public static void batchSaveStationInfo(List<BusStationModel> stationModels) {
        // Replaces all stations of the city taken from the first element, so the list is assumed
        // to hold a single city.
        if (stationModels == null || stationModels.size() == 0) {
            return;
        }

        int cityId = stationModels.get(0).getCityId();

        // 先删除cityId的所有站点
        finalDb.deleteByWhere(BusStationModel.class, "cityId='" + cityId+"'");

        List<BusStationModel> sModels = new ArrayList<>();

        // Lists under 10000 go to batchSave in one call. Larger lists are cut where i is a
        // multiple of 10000. With 25000 items, the first batch is item 0 alone, then items 1 to
        // 10000, then 10001 to 20000. Items 20001 to 24999 are saved when the last index is
        // reached.
        if(stationModels.size()<10000){
            saveList(stationModels);
        }else{
            for(int i=0;i<stationModels.size();i++){
                int eachNum=10000;  // 每次导入的数量

                int seg=i%eachNum;
                if(seg!=0){
                    sModels.add(stationModels.get(i));
                    // 最后一批不足eachNum条时也要保存
                    if(i==stationModels.size()-1){
                        saveList(sModels);
                    }
                }else{
                    sModels.add(stationModels.get(i));
                    saveList(sModels);
                    sModels = new ArrayList<>();
                }
            }
        }
    }

    /**
     * 删除某一城市的站点
     * @param cityId
     */
    public static void deleteStationByCityId(int cityId){
        finalDb.deleteByWhere(BusStationModel.class, "cityId='" + cityId+"'");
    }

    /**
     * Copies into a List<Object> because batchSave is called with that type here. Null and empty
     * lists are ignored.
     */
    private static void saveList(List<BusStationModel> sModels) {
        if(sModels!=null&&sModels.size()>0){
            List<Object> objs = new ArrayList<>();

            for(Object obj:sModels){
                objs.add(obj);
            }
            finalDb.batchSave(objs);
        }
    }

    /**
     * 通过id查询站点是否存在
     * @param stationModel
     * @return
     */
	public static boolean isStationExist(BusStationModel stationModel) {
		// Existence is decided only by the primary id, not by name or position.
		BusStationModel busStationModel = finalDb
				.findById(stationModel.getId(), BusStationModel.class);
		if (busStationModel != null) {
			return true;
		}
		return false;
	}

    /**
     * 保存路线点信息
     * @param roadId 路线id
     * @param direction 方向
     * @param cityId 城市id
     * @param pointInfoModelList 点集合信息
     */
	public static void saveRoadPointInfo(int roadId, int direction, int cityId, List<PointInfoModel> pointInfoModelList) {

		// Replaces all points of this road, direction and city in one batch. An empty list returns
		// early and keeps the old points.
		if(pointInfoModelList == null || pointInfoModelList.size()==0){
			return;
		}
		Log.e("保存路线点","保存路线点");

		//删除roadId所有的点
		finalDb.deleteByWhere(PointInfoModel.class, "roadId='"+roadId +"' and direction='"+direction+"' and cityId='"+cityId+"'");

		// 进行批量保存
        finalDb.batchSave(pointInfoModelList);
	}
	
	/**
	 * Synchronized on the class. The whole city table is cleared and refilled, but only for a
	 * non-empty list, so an empty download keeps the old cities.
	 */
	public synchronized static void saveOpenCityInfo(List<ZXBusCityModel> cityInfoModelList) {
		if(cityInfoModelList != null && cityInfoModelList.size()>0){
			finalDb.deleteAll(ZXBusCityModel.class);
			finalDb.batchSave(cityInfoModelList);
		}
	}
	
	/**
	 * Never returns null; a null result from findAll becomes an empty list.
	 */
	public static List<ZXBusCityModel> findCityModels() {
		List<ZXBusCityModel> cityInfoModelList = finalDb
				.findAll(ZXBusCityModel.class);
		if (cityInfoModelList != null) {
			return cityInfoModelList;
		}
		return new ArrayList<ZXBusCityModel>();
	}
	
	/**
	 * Only stationsVersion is copied onto the stored row before it is written back by cityId. A
	 * city that is not stored yet is ignored, not inserted.
	 */
	public synchronized static void updateOpenCityInfo(ZXBusCityModel cityModel) {
		if(cityModel != null){
			ZXBusCityModel oldCityInfoModel = findCityModelByCityId(cityModel.getCityId());
			if (oldCityInfoModel != null) {
				oldCityInfoModel.setStationsVersion(cityModel.getStationsVersion());
				finalDb.update(oldCityInfoModel, "cityId='"
						+ oldCityInfoModel.getCityId() + "'");
			}
		}
	}
	
	/**
	 * Takes the first matching line row. The directions are loaded only when its cityId is above
	 * 0. A line without up data returns null, while missing down data leaves the reverse model
	 * null.
	 */
	public static BusLineModel findRoadById(int roadId, int cityId) {
		 Log.e("zxbuslog", "查找路线："+roadId);
		List<BusLineModel> roadDetailList = finalDb.findAllByWhere(
				BusLineModel.class, "roadId='" + roadId+"' and cityId='"+cityId+"'");
		BusLineModel roadDetailModel = null;
		if (roadDetailList != null && roadDetailList.size() > 0) {
			roadDetailModel = roadDetailList.get(0);
		}
		
		// 获得上下行数据，没有上行数据时不返回线路
		if (roadDetailModel != null&&roadDetailModel.getCityId()>0) {
			Log.e("zxbuslog", "roadId:"+roadId);
			LineDetailModel lineModelUp = getRoadDetailModel(roadId, cityId, 0);
			LineDetailModel lineModelDown = getRoadDetailModel(roadId, cityId, 1);
			if(lineModelUp == null){
				roadDetailModel = null;
			}else{
				roadDetailModel.setLineModel(lineModelUp);
				roadDetailModel.setRevertLineModel(lineModelDown);
			}

		}
		
		return roadDetailModel;
	}
	
	/**
	 * Returns null unless the direction has both stations and route points. Stations are then
	 * aligned to the points by ZXBusUtil.mappingStationToRoad.
	 */
	public static LineDetailModel getRoadDetailModel(int roadId, int cityId, int direction){
		LineDetailModel roadDetailModel = new LineDetailModel();
	    List<BusStationModel> stationModels = findRoadStationById(roadId, cityId,direction);
		List<PointInfoModel> pointInfoModelsList = findRoadPointInfoById(roadId, cityId,direction);

		if(stationModels == null || stationModels.size() == 0){
			return null;
		}

		if(pointInfoModelsList == null || pointInfoModelsList.size() == 0){
			return null;
		}

		Log.e("zxbuslog", "方向："+direction+", 站点长度:"+stationModels.size());
		Log.e("zxbuslog", "方向："+direction +",路线点长度："+pointInfoModelsList.size());


		List<BusStationModel> busStationModels_mapped = ZXBusUtil.mappingStationToRoad(stationModels, pointInfoModelsList);

		roadDetailModel.setDirectionCoordinates(pointInfoModelsList);
		roadDetailModel.setStationModelList(busStationModels_mapped);

		// Origin, terminal and the "A→B" label are set only when more than two mapped stations
		// exist; with two or fewer they keep their defaults.
		if(busStationModels_mapped!=null && busStationModels_mapped.size()>2){
			roadDetailModel.setOriginatingStation(busStationModels_mapped.get(0).getStationName());
			roadDetailModel.setTerminalStation(busStationModels_mapped.get(busStationModels_mapped.size() - 1).getStationName());
			roadDetailModel.setDirection(roadDetailModel.getOriginatingStation() +"→"+ roadDetailModel.getTerminalStation());
		}

		return roadDetailModel;
	}
	
	public static List<BusStationModel> findRoadStationById(int roadId, int cityId,int direction) {
		List<BusStationModel> stationModels = new ArrayList<>();

		// Joins the relation table to the station table and sorts by the relation's orderNo, so
		// stations come back in the order they were saved for that direction.
		List<DbModel> list = finalDb.findDbModelListBySQL("select tb_station_info.* from tb_station_info,tb_road_station_relation " +
						"where tb_road_station_relation.stationId=tb_station_info.id and tb_road_station_relation.roadId=? and tb_road_station_relation.cityId=? " +
						"and tb_road_station_relation.direction=? order by tb_road_station_relation.orderNo ",
				new String[]{""+roadId, ""+cityId, ""+direction});
		if(list!=null && list.size()>0){
            Log.e("关系表","数量："+list.size());
			for(int i=0; i< list.size(); i++){
				DbModel model = list.get(i);
				BusStationModel sModel = new BusStationModel();
                sModel.setId(model.getString("id"));
                // The stored id must be a UUID string, or UUID.fromString throws
                // IllegalArgumentException and the whole lookup fails.
                sModel.setUuid(UUID.fromString(sModel.getId()));
                sModel.setCityId(model.getInt("cityId"));
                sModel.setLatitude(model.getDouble("latitude"));
                sModel.setLongitude(model.getDouble("longitude"));
                sModel.setStationName(model.getString("stationName"));

				stationModels.add(sModel);
			}
		}


		return stationModels;
	}
	
	public static List<PointInfoModel> findRoadPointInfoById(int roadId, int cityId, int direction) {
		 Log.e("查找路线点", "路线Id："+roadId);
		// Sorted by orderno so the points come back as one path for drawing and for station
		// mapping.
		return finalDb.findAllByWhere(PointInfoModel.class,
				"roadId='" + roadId + "' and direction='"+direction +"' and cityId='"+cityId+"'", "orderno");
	}
	
	/**
	 * Returns 0 when the line is not stored, so any positive remote version compares as newer.
	 */
	public static int findRoadVersionById(int roadId, int cityId) {
		List<BusLineModel> roadDetailList = finalDb.findAllByWhere(
				BusLineModel.class, "roadId='" + roadId + "' and cityId='"+cityId+"'");
		BusLineModel roadDetailModel = null;
		if (roadDetailList != null && roadDetailList.size() > 0) {
			roadDetailModel = roadDetailList.get(0);
		}
		if (roadDetailModel != null) {
			return roadDetailModel.getVersion();
		}
		return 0;
	}

	public static boolean isRoadExist(int roadId, int cityId) {
		List<BusLineModel> roadDetailList = finalDb.findAllByWhere(
				BusLineModel.class, "roadId='" + roadId + "' and cityId='"+cityId+"'");
		BusLineModel roadDetailModel = null;
		if (roadDetailList != null && roadDetailList.size() > 0) {
			roadDetailModel = roadDetailList.get(0);
		}
		if (roadDetailModel != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the city's stationsVersion, or 0 when the city is not stored. The fetched list is
	 * cleared afterwards because only the number is kept.
	 */
	public static int findStationVersionById(int cityId) {

		List<ZXBusCityModel> cityInfoList = finalDb.findAllByWhere(
				ZXBusCityModel.class, "cityId='" + cityId+"'");
		ZXBusCityModel cityInfoModel = null;
		if (cityInfoList != null && cityInfoList.size() > 0) {
			cityInfoModel = cityInfoList.get(0);
		}

		int stationsVersion = 0;

		if (cityInfoModel != null) {
			stationsVersion = cityInfoModel.getStationsVersion();
		}
		
		if (cityInfoList != null) {
			cityInfoList.clear();
		}
		
		return stationsVersion;
	}
	
	/**
	 * Tries an exact adCode match first. Only a 6-character code gets a second pass, which matches
	 * on its first four characters. For example, "123456" falls back to any city whose adCode
	 * starts with "1234", returning the first one in table order.
	 */
	public static ZXBusCityModel findCityModelByAdCode(String adCode) {
		List<ZXBusCityModel> cityInfoList = finalDb.findAll(ZXBusCityModel.class);
		if (!ZXBusUtil.isEmptyOrNullString(adCode) && cityInfoList != null) {
			for (int i = 0; i < cityInfoList.size(); i++) {
				ZXBusCityModel cityInfoModel = cityInfoList.get(i);
				if (adCode.equals(cityInfoModel.getAdCode())) {
					return cityInfoModel;
				}
			}
			
			for (int i = 0; i < cityInfoList.size(); i++) {
				ZXBusCityModel cityInfoModel = cityInfoList.get(i);
				String s = null;
				if (adCode.length() == 6) {
					s = adCode.substring(0, 4);
				}
				
				if (s != null && cityInfoModel.getAdCode().startsWith(s)) {
					return cityInfoModel;
				}
			}
		}
		return null;
	}
	
	public static ZXBusCityModel findCityModelByCityId(int cityId) {
		List<ZXBusCityModel> cityInfoList = finalDb.findAllByWhere(
				ZXBusCityModel.class, "cityId='" + cityId + "'");
		if (cityInfoList != null && !cityInfoList.isEmpty()) {
			return cityInfoList.get(0);
		}
		return null;
	}
	
	public static List<BusStationModel> findStationByLatlng(double lat, double lng, int cityId) {
		// Searches a square box of ±0.003 degrees. For lat 30.0 and lng 120.0, that means latitude
		// between 29.997 and 30.003 and longitude between 119.997 and 120.003, with strict bounds
		// and filtered by city.
		double sh = 0.003;
		
		double l1 = lat - sh;
		double l2 = lng - sh;
		double h1 = lat + sh;
		double h2 = lng + sh;
		String sql = "cityId='"+cityId+"' and latitude>'"+l1+"' and longitude>'"+l2+"' and latitude<'"+h1+"' and longitude<'"+h2+"'";
        List<BusStationModel> list = finalDb.findAllByWhere(BusStationModel.class,
		        sql
		        );

        if(list!=null && list.size()>0 ){
            Log.e("获得本地站点数据", list.size() + "个站点");
            for(int i=0;i<list.size();i++){
                // The uuid field is filled from the stored id for each row found, which needs
                // every id to be in UUID form.
                list.get(i).setUuid(UUID.fromString(list.get(i).getId()));
            }

        }
		return list;
	}
	
	public static void saveMyRedPack(ZXBusRedPackModel redPackModel) {
		if (redPackModel == null) {
			return;
		}
		// Inserts only unknown ids; a red pack already stored is never overwritten here, so status
		// changes go through updateRedPack.
		ZXBusRedPackModel oldRedPackInfoModel = finalDb.findById(redPackModel.getId(), ZXBusRedPackModel.class);
		if(oldRedPackInfoModel == null)
		   finalDb.save(redPackModel);	
	}
	
	public static ZXBusRedPackModel findLastUnclaimedRedPack() {
		List<ZXBusRedPackModel> list = finalDb.findAllByWhere(
				ZXBusRedPackModel.class, " status = 0", "orderNo desc limit 1");
		if(list != null && list.size() > 0){
			return list.get(0); 
		}
		return null;
	}
	
	public static List<ZXBusRedPackModel> findMyRedPack() {
		List<ZXBusRedPackModel> redPackModelList = new ArrayList<ZXBusRedPackModel>();
		redPackModelList = finalDb.findAll(ZXBusRedPackModel.class);
		if(redPackModelList == null){
			return new ArrayList<ZXBusRedPackModel>();
		}
		return redPackModelList;
	}
	
	/**
	 * Does nothing for an empty id or an id that is not stored.
	 */
	public static void updateRedPack(String id, int status) {
		if(ZXBusUtil.isEmptyOrNullString(id)){
			return;
		}
		ZXBusRedPackModel redPackModel = finalDb.findById(id, ZXBusRedPackModel.class);
		if(redPackModel!=null){
			redPackModel.setStatus(status);
			Log.e("zxbuslog", "更新红包状态");
			finalDb.update(redPackModel);
		}
	}
	
	public static void deleteRedPack(List<String> ids) {
		if(ids == null || ids.size() <= 0){
			return;
		}
		for (String id : ids) {
			finalDb.deleteById(ZXBusRedPackModel.class, id);
		}
	}
	
	public static void saveSysInfo(ZXBusSysInfoModel sysInfoModel){
		if(sysInfoModel == null){
			return;
		}
		// Upsert by id: update when a row with this id exists, otherwise insert.
		ZXBusSysInfoModel info = finalDb.findById(sysInfoModel.getId(), ZXBusSysInfoModel.class);
		if(info !=null  ){
			finalDb.update(sysInfoModel);
		}else{
			finalDb.save(sysInfoModel);
		}
		
	}

	/**
	 * Messages whose end time has passed or whose actionFlag is not 0 are deleted from the
	 * database while being read. Only the rest are returned, and never null.
	 */
	public static List<ZXBusSysInfoModel> findSysInfoModes() {
		List<ZXBusSysInfoModel> sysInfoModelsList = new ArrayList<ZXBusSysInfoModel>();
		List<ZXBusSysInfoModel> allSysInfoModelsList = finalDb.findAll(ZXBusSysInfoModel.class);
		if(allSysInfoModelsList == null){
			allSysInfoModelsList = new ArrayList<ZXBusSysInfoModel>();
		}else{
			for (ZXBusSysInfoModel sysInfoModel : allSysInfoModelsList) {
				if(ZXBusUtil.isOverTime(sysInfoModel.getEndTime()) || sysInfoModel.getActionFlag() != 0){
					deleteSysInfoModel(sysInfoModel);
				}else{
					sysInfoModelsList.add(sysInfoModel);
				}
			}
		}
		return sysInfoModelsList;
		
	}
	
	public static void deleteSysInfoModel(ZXBusSysInfoModel sysInfoModel) {
		if (sysInfoModel != null) {
			Log.e("zxbuslog", "数据库删除系统消息：" + sysInfoModel.getId());
			finalDb.deleteById(ZXBusSysInfoModel.class, sysInfoModel.getId());
		}
	}
	
	/**
	 * The keyword is escaped with escapeSql before it is quoted into the condition, so an address
	 * containing an apostrophe still matches.
	 */
	public static List<ZXBusRecordModel> findRecordModels(String address, int recordType) {
		return finalDb.findAllByWhere(ZXBusRecordModel.class,
					"keyword='" +escapeSql(address) +"' and recordType='"+recordType+"'");
	}
	
	public static boolean isRecordExist(ZXBusRecordModel recordModel) {
		if(recordModel != null){
			List<ZXBusRecordModel> list;
			// For recordType 1, a duplicate must also share roadId and cityId. For other types,
			// keyword and type alone decide.
			if(recordModel.getRecordType() == 1){
				list = finalDb.findAllByWhere(
						ZXBusRecordModel.class,
						"roadId='"+recordModel.getRoadId()+"' and cityId='"+recordModel.getCityId()+"' and recordType='" + recordModel.getRecordType()+"' and keyword='"+escapeSql(recordModel.getKeyword())+"'");
			}else{
				list = finalDb.findAllByWhere(
						ZXBusRecordModel.class,
						"keyword='" + escapeSql(recordModel.getKeyword())+"' and recordType='"+recordModel.getRecordType()+"'");
			}

						
			if (list != null && list.size() > 0) {
				return true;
			}
		}
		return false;
	}

	public static void saveRecordModel(ZXBusRecordModel recordModel) {
		if(recordModel == null ){
			return;
		}
		// After saving, the method reads every stored record just to log its keyword, so each call
		// loads the whole record table.
		boolean saveRet = finalDb.saveBindId(recordModel);
		Log.e("zxbuslog", "保存历史记录到数据库:"+saveRet);


        List<ZXBusRecordModel> retList = finalDb.findAll(ZXBusRecordModel.class);
        for(ZXBusRecordModel tMo:retList){
            Log.e("zxbuslog", "历史记录"+tMo.getKeyword());
        }
	}
	
	/**
	 * The query is used verbatim as the where clause, and callers must quote and escape values
	 * themselves. An empty or null query returns null, not an empty list.
	 */
	public static List<ZXBusRecordModel> findRecordModelByWhere(String query){
		if(!ZXBusUtil.isEmptyOrNullString(query)){
			return finalDb.findAllByWhere(ZXBusRecordModel.class, query);
		}
		return null;
	}

	public static void deleteRecordModels(){
		  // Clears the search history but keeps records of types 3 and 4.
		  finalDb.deleteByWhere(ZXBusRecordModel.class, "recordType!='3' and recordType!='4'");
	}
	
	public static List<ZXBusCollectModel> findFucusAddresses() {
		return finalDb.findAll(ZXBusCollectModel.class);
	}
	
	public static void focusAddress(ZXBusCollectModel recordModel) {
		if(recordModel != null){
			// Upsert by id, so re-saving an address updates the stored one instead of adding a
			// copy.
			ZXBusCollectModel oldSignUpModel = finalDb.findById(recordModel.getId(), ZXBusCollectModel.class);
			  if (oldSignUpModel == null) {
				  finalDb.save(recordModel);
	            }else{
	            	finalDb.update(recordModel);
	            }
		}
	}
	
	public static void unFocusAddress(ZXBusCollectModel recordModel){
		if(recordModel != null){
			finalDb.delete(recordModel);
		}
	}
	
	public static MasterInfoModel findMasterInfo(String userId){
		String sql = "userId = '"+escapeSql(userId) +"'";
		List<MasterInfoModel> list =  finalDb.findAllByWhere(MasterInfoModel.class, sql);
		if(list!=null&&!list.isEmpty()){
			return list.get(0);
		}
		return null;
	}
	
	public static void saveMasterInfo(MasterInfoModel model){
        // The where clause is built from model before the null check below, so a null model is
        // never reached by that check.
        String where = "userId = '"+escapeSql(model.getUserId())+"'";
		if(model!=null){
			// Looks up by userId, then inserts when absent or updates the row matching that
			// userId.
			MasterInfoModel mm= findMasterInfo(model.getUserId());
			if(mm == null){
				finalDb.save(model);
			}else{
				finalDb.update(model, where);
			}
		}
	}
	
	public static List<SysNoticeModel> getSystemNotices(int cityId,long beforeDate){
		// Returns notices created strictly before beforeDate, newest first, which lets callers
		// page back by passing the oldest createDate they already have. Gives null, not an empty
		// list, when none match.
		String sql = "cityId = '"+cityId +"' And createDate < '"+beforeDate+"'";
		List<SysNoticeModel> list =  finalDb.findAllByWhere(SysNoticeModel.class, sql, "createDate desc ");
		if(list!=null&&!list.isEmpty()){
			return list;
		}
		return null;
		 
	}
	
	public static void addSystemNotices(List<SysNoticeModel> notices){
		if(notices!=null&&!notices.isEmpty()){
			// Each notice is saved on its own and failures are printed and skipped, so one failed
			// row does not stop the rest.
			for (SysNoticeModel sysNoticeModel : notices) {
				try {
					finalDb.save(sysNoticeModel);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void updateSystemNotices(SysNoticeModel model){
		finalDb.update(model);
	}
	
	/**
	 * Reports news when the first notice of the passed list differs by id from the newest stored
	 * notice of the city. It also does so when nothing is stored yet and the list is non-empty.
	 * The list is expected to be ordered newest first.
	 */
	public static boolean hasNewSysNotices(List<SysNoticeModel> list,int cityId){
		String sql = "cityId = '"+cityId +"'";
		List<SysNoticeModel> notices =  finalDb.findAllByWhere(SysNoticeModel.class, sql, "createDate desc limit 1");
		if((notices==null || notices.isEmpty()) ){
			if(list!=null && !list.isEmpty()){
				return true;
			}
		}else{
			if(list!=null && !list.isEmpty()){
				if(!list.get(0).getId().equals(notices.get(0).getId())){
					return true ;
				}
			}
			
		}
		return false;
	}
	
	public static boolean hasNewSysNotices(int cityId){
		// Any stored notice with status 0 for the city counts as new.
		String sql = "cityId = '"+cityId +"' And status = '0'";
		List<SysNoticeModel> notices =  finalDb.findAllByWhere(SysNoticeModel.class, sql);
		if((notices==null || notices.isEmpty()) ){
			return false;
		}else{
			return  true;
		}
	} 
	
	 
	public static List<StartPageAD> getStartPageAds(int cityId){
		long currentTime = System.currentTimeMillis();
		// Selects ads whose window strictly contains the current time in milliseconds.
		String sql = "cityId = '"+cityId +"' And startTime < '"+currentTime+"' AND endTime > '"+currentTime+"'";
		return  finalDb.findAllByWhere(StartPageAD.class, sql); 
	}
	
	public static void saveStartPageAds(List<StartPageAD> ads){
		// Clears every stored ad before saving the new list, so ads of all cities are replaced at
		// once.
		finalDb.deleteAll(StartPageAD.class);
		finalDb.batchSave(ads);
	}

	// 转义字符串中的单引号，用于拼接到where条件的引号内
	private static String escapeSql(String value){
		// Doubles each single quote, e.g. O'Neil becomes O''Neil, so the value stays inside one
		// quoted SQL literal. Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
