/*
 * Stores and queries favourite bus roads and addresses in a FinalDb database, and migrates older
 * followed-road and collect records into the road favourites. Every query is a where-clause built
 * by string concatenation, with text values passed through escapeSql and numeric ids inserted
 * directly. Saves of roads and addresses check for an existing row first, so collectRoad and
 * collectAddress(ZXBusCollectAddressModel) do not add duplicates, and the migration methods can
 * run more than once without duplicating rows.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.Context;
import android.util.Log;

import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCollectAddressModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCollectModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCollectRoadModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class ZXBusCollectUtil {
	/**
	 * Shared handle fetched once when the class is first loaded; the database methods use it,
	 * except collectAddress(Context, ...), which fetches the handle again.
	 */
	private static FinalDb finalDb=ZXBusAfinalDbUtil.getInstance().getFinalDb();

	//转义单引号，避免拼接到查询条件中时破坏语句
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays one SQL string literal, e.g. O'Brien
		// becomes O''Brien; String.valueOf turns a null value into the text null.
		return String.valueOf(value).replace("'", "''");
	}

	public static boolean isAddressCollected(Context context, String addressName) {
		List<ZXBusCollectModel> list = finalDb.findAllByWhere(ZXBusCollectModel.class, "keyword='"+escapeSql(addressName)+"'");
		if (list != null && list.size() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * 收藏关键字 
	 * @param context
	 * @param collectModel
	 */
	public static void collectAddress(Context context, ZXBusCollectModel collectModel) {
		if(context==null||collectModel==null){
			return ;
		}
		ZXBusAfinalDbUtil.getInstance().getFinalDb().save(collectModel);
	}
	
	
	/**
	 * 查询收藏的路线
	 */
	public static List<ZXBusCollectRoadModel> findCollectRoadModels(int cityId){
		return finalDb.findAllByWhere(ZXBusCollectRoadModel.class, "cityId='"+cityId+"'", " id desc");
	}
	
	
	public static void collectRoad(ZXBusCollectRoadModel collectRoadModel){
		// A road counts as the same favourite when both roadId and cityId match, so the same road
		// id in another city is saved separately.
		if(collectRoadModel==null||isRoadCollected(collectRoadModel.getRoadId(), collectRoadModel.getCityId())){
			return;
		}
		finalDb.save(collectRoadModel);
	}
	
	public static boolean isRoadCollected(int roadId,int cityId){
		
		List<ZXBusCollectRoadModel> list=finalDb.findAllByWhere(ZXBusCollectRoadModel.class, "roadId='"+roadId+"' and cityId='"+cityId+"'");
		if(list!=null && list.size()>0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the new state: false after removing an existing favourite, true after adding one.
	 * The model must not be null, since its ids are read before any check.
	 */
	public static boolean roadCollectToggle(ZXBusCollectRoadModel collectRoadModel){
		if(isRoadCollected(collectRoadModel.getRoadId(), collectRoadModel.getCityId())){
			unCollectRoad(collectRoadModel);
			return false;
		}else {
			collectRoad(collectRoadModel);
			return true;
		}
	}
	
	public static ZXBusCollectRoadModel busRoad2CollectRoad(BusLineModel busLineModel){
		ZXBusCollectRoadModel collectRoadModel=new ZXBusCollectRoadModel();
		// A null line still yields a fresh model with default field values.
		if (busLineModel!=null) {
			collectRoadModel.setCityId(busLineModel.getCityId());
			collectRoadModel.setCityName(busLineModel.getCity());
			collectRoadModel.setRoadId(busLineModel.getRoadId());
			collectRoadModel.setRoadName(busLineModel.getBusLineName());
		}
		return collectRoadModel;
	}
	
	
	public static void unCollectRoad(ZXBusCollectRoadModel collectRoadModel){
		if (collectRoadModel == null) {
			return;
		}
		// Removes every row matching the pair of ids, so duplicates, if any exist, go together.
		finalDb.deleteByWhere(ZXBusCollectRoadModel.class, "roadId='"
				+ collectRoadModel.getRoadId() + "' and cityId='" + collectRoadModel.getCityId()+"'");
	}
	
	
	
	
	
	
	/**
	 * 查询收藏的地址
	 * @param cityId
	 * @return
	 */
	public static List<ZXBusCollectAddressModel> findZXBusCollectAddressModels(int cityId){
		return finalDb.findAllByWhere(ZXBusCollectAddressModel.class, "cityId='"+cityId+"'"," id desc");
	}
	
	
	public static boolean isAddressCollected(String poiId){
		// An empty or null poiId always reports not collected, so collectAddress saves such models
		// without a duplicate check.
		if(!ZXBusUtil.isEmptyOrNullString(poiId)){
			List<ZXBusCollectAddressModel> list=finalDb.findAllByWhere(ZXBusCollectAddressModel.class, "poiId='"+escapeSql(poiId)+"'");
			if (list!=null && list.size()>0) {
				return true;
			}
		}
		return false;
	}
	
	
	public static void collectAddress(ZXBusCollectAddressModel collectModel) {
		if(collectModel==null || isAddressCollected(collectModel.getPoiId())){
			return ;
		}
		finalDb.save(collectModel); //存在就不保存
	}
	
	
	public static void unCollectAddress(ZXBusCollectAddressModel collectModel) {
		if(collectModel==null){
			return ;
		}
		finalDb.deleteByWhere(ZXBusCollectAddressModel.class, "poiId='"+escapeSql(collectModel.getPoiId())+"'");
	}
	public static void unCollectAddress(String poiId){
		if(ZXBusUtil.isEmptyOrNullString(poiId)){
			return;
		}
		finalDb.deleteByWhere(ZXBusCollectAddressModel.class, "poiId='"+escapeSql(poiId)+"'");
	}
	
	
	/**
	 * 收藏默认线路（当前不做处理）
	 * @param list
	 * @param cityId
	 */
	public static void collectDefaultRoads(List<ZXBusRoadModel> list,int cityId){
		if (list==null || list.size()==0) {
			return;
		}
		
	}
	
	/**
	 * 由旧版的的关注路线变成收藏路线
	 * 
	 */
	public static void focusRoadDataCompatible(){
		Log.e("zxbuslog", "兼容路线数据");
		// The full list is read only to log how many old followed roads exist.
		List<ZXBusRoadModel> rList=finalDb.findAll(ZXBusRoadModel.class);
		if (rList == null) {
			rList=new ArrayList<ZXBusRoadModel>();
		}
		Log.e("zxbuslog", "存在关注路线的长度:"+rList.size());
		
		// Rows with cityId '0' are left out; each remaining row goes through collectRoad, which
		// skips roads already saved for that city.
		List<ZXBusRoadModel> list=finalDb.findAllByWhere(ZXBusRoadModel.class, "cityId!='0'");
		if (list!=null && list.size()>0) {
			
			Log.e("zxbuslog", "符合条件的关注路线长度:"+list.size());
			
			for (ZXBusRoadModel model : list) {
				Log.e("zxbuslog", "关注路线："+model.getRoadName()+", "+model.getRoadId()+","+model.getCityId());
				collectRoad(new ZXBusCollectRoadModel(model.getRoadId(), model.getCityId(), model.getRoadName(), model.getCity()));
			}
		}
		
		
	}
	
	
	public static void collectDataCompatible(){
		Log.e("zxbuslog", "兼容收藏数据");
		List<ZXBusCollectModel> list=finalDb.findAllByWhere(ZXBusCollectModel.class, "collectType='1'");
		if (list!=null && list.size()>0) {
			for (ZXBusCollectModel model : list) {
				// Collect rows with collectType '1' become road favourites, the keyword serving as
				// road name and the city name left empty.
				collectRoad(new ZXBusCollectRoadModel(model.getRoadId(), model.getCityId(), model.getKeyword(), ""));
			}
		}
		
		
	}
}
