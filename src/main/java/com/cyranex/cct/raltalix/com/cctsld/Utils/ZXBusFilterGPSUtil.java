/*
 * Static helpers for a bus map screen. They filter real-time GPS points by map zoom and by a box
 * around a station, sort real-time road entries, look up stations by UUID in lists and in
 * LatLng-keyed maps, find nearest or nearby stations, compute distances and pick a draw type for a
 * planned route. UUID lookups are linear scans that compare with compareTo. The nearest-station
 * searches all measure with caculateDistance, and findNearBusStations reuses
 * findNearestBustationIndex to order its result. The class keeps no state besides the SCALE table,
 * but several methods edit the lists passed in and return those same lists.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cyranex.cct.raltalix.com.cctsld.base.common.ZXBusDrawType;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanStepModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.LineDetailModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusGPSModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ZXBusFilterGPSUtil {
	/**
	 * Seventeen ascending values from 10 to 1000000. The array is final but its elements can still
	 * be written.
	 */
	public static final int[] SCALE = new int[]{10, 25, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 30000, 50000, 100000, 200000, 500000, 1000000};

	/**
	 * Bubble-sorts the list in place by getRealSCount using isMoreRecent and returns the same
	 * list. A pair is swapped only when neither entry isCheck, so a checked entry never moves and
	 * unchecked entries cannot pass it. Example with counts [5, -1, 3], none checked: pass one
	 * swaps -1 and 3 to give [5, 3, -1], and pass two swaps 5 and 3 to give [3, 5, -1].
	 */
	public static List<ZXBusRoadModel> sortBusRealTimeInfoList(List<ZXBusRoadModel> busRealTimeInfoList) {
		for (int i = 1; i < busRealTimeInfoList.size(); ++i) {
			for (int j = 0; j < busRealTimeInfoList.size() - i; ++j) {
				if (isMoreRecent(busRealTimeInfoList.get(j).getRealSCount(), busRealTimeInfoList.get(j + 1).getRealSCount()) && !busRealTimeInfoList.get(j).isCheck() && !busRealTimeInfoList.get(j + 1).isCheck()) {
					ZXBusRoadModel temp = busRealTimeInfoList.get(j);
					busRealTimeInfoList.set(j, busRealTimeInfoList.get(j + 1));
					busRealTimeInfoList.set(j + 1, temp);
				}
			}
		}

		return busRealTimeInfoList;
	}

	/**
	 * Maps the zoom level to a half-width in degrees for filterGPSByScope. Zoom 12–13 gives 0,
	 * which disables the box; 14 gives 0.03; 15–16 give 0.02; 17 and above give 0.01. Below 12 no
	 * branch runs and the empty list is returned.
	 */
	public static List<ZXBusGPSModel> filterBusGPSModels(int curZoom, BusStationModel stationModel, List<ZXBusGPSModel> gpsModelList) {
		List<ZXBusGPSModel> gpsList = new ArrayList<>();
		if (curZoom >= 12 && curZoom < 14) {
			gpsList = filterGPSByScope(stationModel, gpsModelList, 0.0D);
		} else if (curZoom == 14) {
			gpsList = filterGPSByScope(stationModel, gpsModelList, 0.03D);
		} else if (curZoom > 14 && curZoom < 17) {
			gpsList = filterGPSByScope(stationModel, gpsModelList, 0.02D);
		} else if (curZoom >= 17) {
			gpsList = filterGPSByScope(stationModel, gpsModelList, 0.01D);
		}

		return gpsList;
	}

	/**
	 * Builds a box that reaches scope degrees on each side of the station and returns, in input
	 * order, the GPS models that fall inside it.
	 */
	private static List<ZXBusGPSModel> filterGPSByScope(BusStationModel stationModel, List<ZXBusGPSModel> gpsModelList, double scope) {
		ArrayList<ZXBusGPSModel> scopeList = new ArrayList<>();
		LatLng stationLatLng = new LatLng(stationModel.getLatitude(), stationModel.getLongitude());
		LatLng smallScopLatLng = new LatLng(stationLatLng.latitude - scope, stationLatLng.longitude - scope);
		LatLng bigScopLatLng = new LatLng(stationLatLng.latitude + scope, stationLatLng.longitude + scope);
		Iterator<ZXBusGPSModel> iterator = gpsModelList.iterator();

		// The nested loops drop any model whose latitude or longitude is exactly 0.0. The method
		// returns only when the iterator runs out.
		while (true) {
			while (true) {
				ZXBusGPSModel gpsModel;
				do {
					do {
						if (!iterator.hasNext()) {
							return scopeList;
						}

						gpsModel = iterator.next();
					} while (gpsModel.getLatitude() == 0.0D);
				} while (gpsModel.getLongitude() == 0.0D);

				// A scope under 0.001 disables the box, so every remaining point is kept. In
				// practice this is the 0 passed at zoom 12–13.
				if (scope < 0.001D) {
					scopeList.add(gpsModel);
				} else if (isInScope(smallScopLatLng.latitude, bigScopLatLng.latitude, gpsModel.getLatitude()) && isInScope(smallScopLatLng.longitude, bigScopLatLng.longitude, gpsModel.getLongitude())) {
					scopeList.add(gpsModel);
				}
			}
		}
	}

	/**
	 * Tests whether v3 lies strictly between v1 and v2, in either order, by requiring it to be
	 * closer to both ends than the span. Example: v1 = 30.00, v2 = 30.04, v3 = 30.01 gives 0.01
	 * and 0.03, both under 0.04, so the result is true; v3 = 30.04 gives 0.04, not under 0.04, so
	 * false. When v1 equals v2 the span is 0 and the result is always false.
	 */
	public static boolean isInScope(double v1, double v2, double v3) {
		double d12 = Math.abs(v3 - v1);
		double s12 = Math.abs(v1 - v2);
		double d32 = Math.abs(v3 - v2);
		return d12 < s12 && d32 < s12;
	}

	/**
	 * Linear search for the first station whose UUID compares equal. Returns -1 for a null list, a
	 * null UUID or no match.
	 */
	private static int getSationIndex(List<BusStationModel> stationModelList, UUID uuid) {
		if (stationModelList != null && uuid != null) {
			for (int i = 0; i < stationModelList.size(); ++i) {
				if (stationModelList.get(i).getUuid().compareTo(uuid) == 0) {
					return i;
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Keeps GPS models that carry a station id, run in the given direction, and whose station
	 * index in that direction's station list is at or below curStationIndex.
	 */
	private static List<ZXBusGPSModel> filterBusGPSModelsByStationIndex(ZXBusRoadModel roadModel, int direction, int curStationIndex, List<ZXBusGPSModel> gpsModelList) {
		ArrayList<ZXBusGPSModel> gpsModels = new ArrayList<>();
		List<BusStationModel> busStationModels = roadModel.getDirectionStationModels(direction);
		Iterator<ZXBusGPSModel> iterator = gpsModelList.iterator();

		while (iterator.hasNext()) {
			ZXBusGPSModel gpsModel = iterator.next();
			if (!ZXBusUtil.isEmptyOrNullString(gpsModel.getStationId()) && gpsModel.getDirection() == direction) {
				// UUID.fromString throws IllegalArgumentException for a non-empty id that is not
				// in UUID form.
				UUID stationUuid = UUID.fromString(gpsModel.getStationId());
				int gpsStationIndex = getSationIndex(busStationModels, stationUuid);
				if (gpsStationIndex <= curStationIndex) {
					gpsModels.add(gpsModel);
				}
			}
		}

		return gpsModels;
	}

	/**
	 * Returns 0 when the station is in the forward list and 1 when it is only in the reverse list.
	 * It also returns 0 when the station is in neither list or either argument is null. The
	 * forward list is checked first, so a station in both lists gives 0.
	 */
	private static int getDireciton(ZXBusRoadModel roadModel, BusStationModel stationModel) {
		if (roadModel != null && stationModel != null) {
			if (roadModel.getForwardStationModels() != null) {
				Iterator<BusStationModel> iterator = roadModel.getForwardStationModels().iterator();

				while (iterator.hasNext()) {
					BusStationModel frontStationModel = iterator.next();
					if (frontStationModel.getUuid().compareTo(stationModel.getUuid()) == 0) {
						return 0;
					}
				}
			}

			if (roadModel.getReverseStationModels() != null) {
				Iterator<BusStationModel> iterator = roadModel.getReverseStationModels().iterator();

				while (iterator.hasNext()) {
					BusStationModel reverseStationModel = iterator.next();
					if (reverseStationModel.getUuid().compareTo(stationModel.getUuid()) == 0) {
						return 1;
					}
				}
			}

			return 0;
		} else {
			return 0;
		}
	}

	/**
	 * True when any GPS model's station id equals stationId by String.equals. False for an empty
	 * or null id, a null list or no match.
	 */
	public static boolean isSatisfiedGPSInfo(String stationId, List<ZXBusGPSModel> locationModels) {
		if (ZXBusUtil.isEmptyOrNullString(stationId)) {
			return false;
		} else if (locationModels == null) {
			return false;
		} else {
			Iterator<ZXBusGPSModel> iterator = locationModels.iterator();

			ZXBusGPSModel bean;
			do {
				if (!iterator.hasNext()) {
					return false;
				}

				bean = iterator.next();
			} while (!stationId.equals(bean.getStationId()));

			return true;
		}
	}

	/**
	 * Scans every road without breaking, so when several entries share roadId the last one's
	 * current direction wins. Returns 0 when the list is null or empty or has no match.
	 */
	public static int getCurDirection(int roadId, List<ZXBusRoadModel> roadTypeList) {
		int direction = 0;
		if (roadTypeList != null && roadTypeList.size() > 0) {
			Iterator<ZXBusRoadModel> iterator = roadTypeList.iterator();

			while (iterator.hasNext()) {
				ZXBusRoadModel temp = iterator.next();
				if (roadId == temp.getRoadId()) {
					direction = temp.getCurdirection();
				}
			}
		}

		return direction;
	}

	/**
	 * Finds the first route step on roadId and compares curStationOrderNo with the order numbers
	 * of that step's first and last pass stations. Only an order number before the start changes
	 * the result to NORMAL. Inside the range and past the end both leave DRAW_ON_LINE, as do a
	 * missing step or an empty pass list. Example: with pass stations ordered 4 to 9, current 2
	 * gives NORMAL, while current 6 or 12 gives DRAW_ON_LINE.
	 */
	public static ZXBusDrawType getDrawTypeInRoute(int roadId, int curStationOrderNo, List<BusRoutePlanStepModel> routePlanSteps) {
		ZXBusDrawType drawType = ZXBusDrawType.DRAW_ON_LINE;
		if (routePlanSteps != null && routePlanSteps.size() > 0) {
			BusRoutePlanStepModel curStep = null;
			Iterator<BusRoutePlanStepModel> iterator = routePlanSteps.iterator();

			BusStationModel endStationModel;
			while (iterator.hasNext()) {
				BusRoutePlanStepModel step = iterator.next();
				if (step.getRoadId() == roadId) {
					curStep = step;
					break;
				}
			}

			if (curStep != null) {
				List<BusStationModel> passBySationModels = curStep.getPassStationModels();
				if (passBySationModels != null && passBySationModels.size() > 0) {
					BusStationModel startStationModel = passBySationModels.get(0);
					endStationModel = passBySationModels.get(passBySationModels.size() - 1);
					if (curStationOrderNo < startStationModel.getOrderNo()) {
						drawType = ZXBusDrawType.NORMAL;
					} else if (curStationOrderNo >= startStationModel.getOrderNo() && curStationOrderNo <= endStationModel.getOrderNo()) {
						drawType = ZXBusDrawType.DRAW_ON_LINE;
					}

					// Logged at error level on every call that reaches a non-empty pass list.
					Log.e("zxbuslog", "路径规划" + curStationOrderNo + "起点和终点" + startStationModel.getOrderNo() + " " + endStationModel.getOrderNo() + drawType);
				}
			}
		}

		return drawType;
	}

	/**
	 * Returns the station closest to Lct by caculateDistance. It starts from the first station and
	 * replaces it only on a strictly smaller distance, so ties keep the earlier station. A null or
	 * empty list, or a null Lct, returns a fresh BusStationModel instead of null.
	 */
	public static BusStationModel findNearestBustation(LatLng Lct, List<BusStationModel> busStationModels) {
		BusStationModel nearestStation = new BusStationModel();
		if (busStationModels != null && !busStationModels.isEmpty() && Lct != null) {
			nearestStation = busStationModels.get(0);
			double baseDistance = caculateDistance(Lct.latitude, nearestStation.getLatitude(), Lct.longitude, nearestStation.getLongitude());

			double tDistance;
			for (Iterator<BusStationModel> iterator = busStationModels.iterator(); iterator.hasNext(); ) {
				BusStationModel model = iterator.next();
				tDistance = caculateDistance(Lct.latitude, model.getLatitude(), Lct.longitude, model.getLongitude());
				if (tDistance < baseDistance) {
					baseDistance = tDistance;
					nearestStation = model;
				}
			}
		}

		return nearestStation;
	}

	/**
	 * Returns -1 for a null or empty list; otherwise the index of the first station with the
	 * smallest distance. Lct must be non-null whenever the list has entries.
	 */
	public static int findNearestBustationIndex(LatLng Lct, List<BusStationModel> busStationList) {
		int index = -1;
		if (busStationList != null && !busStationList.isEmpty()) {
			index = 0;
			double tDistance = caculateDistance(Lct.latitude, busStationList.get(0).getLatitude(), Lct.longitude, busStationList.get(0).getLongitude());

			// Index 0 is first compared with itself. The strict less-than keeps ties on the
			// earlier index.
			for (int i = 0; i < busStationList.size(); ++i) {
				BusStationModel model = busStationList.get(i);
				double distance = caculateDistance(Lct.latitude, model.getLatitude(), Lct.longitude, model.getLongitude());
				if (distance < tDistance) {
					tDistance = distance;
					index = i;
				}
			}
		}

		return index;
	}

	/**
	 * Collects stations inside an inclusive box reaching 0.002 degrees on each side of Lct, then
	 * moves the nearest of them to index 0 so that get(0) is the closest. The other stations keep
	 * their input order. Example: Lct at (30.000, 120.000) keeps stations with latitude
	 * 29.998–30.002 and longitude 119.998–120.002.
	 */
	public static List<BusStationModel> findNearBusStations(LatLng Lct, List<BusStationModel> busStations) {
		ArrayList<BusStationModel> nearBusStationModelList = new ArrayList<>();
		if (busStations != null && !busStations.isEmpty()) {
			double delta = 0.002D;
			LatLng minLatLng = new LatLng(Lct.latitude - delta, Lct.longitude - delta);
			LatLng maxLatLng = new LatLng(Lct.latitude + delta, Lct.longitude + delta);
			Iterator<BusStationModel> iterator = busStations.iterator();

			while (iterator.hasNext()) {
				BusStationModel stationModel = iterator.next();
				if (stationModel.getLatitude() >= minLatLng.latitude && stationModel.getLatitude() <= maxLatLng.latitude && stationModel.getLongitude() >= minLatLng.longitude && stationModel.getLongitude() <= maxLatLng.longitude) {
					nearBusStationModelList.add(stationModel);
				}
			}

			// An empty box gives -1, and the empty list is returned unchanged.
			int nearestIndex = findNearestBustationIndex(Lct, nearBusStationModelList);
			if (nearestIndex >= 0) {
				BusStationModel nearestStationModel = nearBusStationModelList.get(nearestIndex);
				nearBusStationModelList.remove(nearestIndex);
				nearBusStationModelList.add(0, nearestStationModel);
			}
		}

		return nearBusStationModelList;
	}

	/**
	 * Edits newNearBusStationModels in place and returns it. For every map entry whose list
	 * contains uuid, each station of that list is removed from the new list at its first UUID
	 * match. Entries whose list lacks uuid leave the new list untouched, and newLocation is only
	 * checked for null.
	 */
	public static List<BusStationModel> findDifferentStations(List<BusStationModel> newNearBusStationModels, HashMap<LatLng, List<BusStationModel>> locationMaps, LatLng newLocation, UUID uuid) {
		if (newNearBusStationModels != null && locationMaps != null && newLocation != null && uuid != null) {
			Iterator<Map.Entry<LatLng, List<BusStationModel>>> it = locationMaps.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<LatLng, List<BusStationModel>> pairs = it.next();
				LatLng location = pairs.getKey();
				if (location != null) {
					List<BusStationModel> busStationModelList = locationMaps.get(location);
					if (busStationModelList != null && getStationInStaionListIndex(uuid, busStationModelList) >= 0) {
						Iterator<BusStationModel> iterator = busStationModelList.iterator();

						while (iterator.hasNext()) {
							BusStationModel stationModel = iterator.next();
							int stationIndex = getStationInStaionListIndex(stationModel.getUuid(), newNearBusStationModels);
							if (stationIndex >= 0) {
								newNearBusStationModels.remove(stationIndex);
							}
						}
					}
				}
			}
		}

		return newNearBusStationModels;
	}

	/**
	 * Returns the key of an entry that is neither the start nor the end location and whose
	 * non-empty list lacks uuid. If several qualify, the last one visited in HashMap iteration
	 * order wins, and that order is unspecified. Returns null when nothing qualifies or any
	 * argument is null.
	 */
	public static LatLng getOldNearBusStationModels(LatLng startLocation, LatLng endLocation, UUID uuid, HashMap<LatLng, List<BusStationModel>> locationMaps) {
		LatLng oldLatLng = null;
		if (startLocation != null && endLocation != null && uuid != null && locationMaps != null) {
			Iterator<Map.Entry<LatLng, List<BusStationModel>>> iterator = locationMaps.entrySet().iterator();

			while (true) {
				while (iterator.hasNext()) {
					Map.Entry<LatLng, List<BusStationModel>> pairs = iterator.next();
					LatLng location = pairs.getKey();
					if (!ZXBusUtil.LatLngEquals(location, startLocation) && !ZXBusUtil.LatLngEquals(location, endLocation)) {
						List<BusStationModel> busStationModelList = locationMaps.get(location);
						if (busStationModelList != null && busStationModelList.size() > 0 && !isStationInStaionList(uuid, busStationModelList)) {
							oldLatLng = location;
						}
					}
				}

				return oldLatLng;
			}
		} else {
			return null;
		}
	}

	/**
	 * The same linear UUID search as getSationIndex, but public. Returns -1 on null input, an
	 * empty list or no match.
	 */
	public static int getStationInStaionListIndex(UUID uuid, List<BusStationModel> busStationModelList) {
		if (uuid != null && busStationModelList != null && busStationModelList.size() > 0) {
			for (int i = 0; i < busStationModelList.size(); ++i) {
				if (busStationModelList.get(i).getUuid().compareTo(uuid) == 0) {
					return i;
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * True as soon as a station with a matching UUID is found. False on null input, an empty list
	 * or no match.
	 */
	public static boolean isStationInStaionList(UUID uuid, List<BusStationModel> busStationModelList) {
		if (uuid != null && busStationModelList != null && busStationModelList.size() > 0) {
			Iterator<BusStationModel> iterator = busStationModelList.iterator();

			BusStationModel model;
			do {
				if (!iterator.hasNext()) {
					return false;
				}

				model = iterator.next();
			} while (model.getUuid().compareTo(uuid) != 0);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the first station whose UUID matches, or null.
	 */
	public static BusStationModel getBusStationModel(UUID uuid, List<BusStationModel> busStationModelList) {
		if (uuid != null && busStationModelList != null && busStationModelList.size() > 0) {
			Iterator<BusStationModel> iterator = busStationModelList.iterator();

			BusStationModel model;
			do {
				if (!iterator.hasNext()) {
					return null;
				}

				model = iterator.next();
			} while (model.getUuid().compareTo(uuid) != 0);

			return model;
		} else {
			return null;
		}
	}

	/**
	 * Searches the map's lists for uuid and returns the first station found. When a station sits
	 * under several keys, the map's iteration order decides which copy comes back. Returns null
	 * when no list holds it or an argument is null.
	 */
	public static BusStationModel findStationFromStationMap(UUID uuid, HashMap<LatLng, List<BusStationModel>> locationMaps) {
		if (uuid != null && locationMaps != null) {
			Iterator<Map.Entry<LatLng, List<BusStationModel>>> i = locationMaps.entrySet().iterator();

			while (true) {
				Map.Entry<LatLng, List<BusStationModel>> pairs;
				List<BusStationModel> busStationModelList;
				do {
					do {
						if (!i.hasNext()) {
							return null;
						}

						pairs = i.next();
						busStationModelList = locationMaps.get(pairs.getKey());
					} while (busStationModelList == null);
				} while (busStationModelList == null);

				BusStationModel stationModel = getBusStationModel(uuid, busStationModelList);
				if (stationModel != null) {
					return stationModel;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Reverse lookup: returns the key, parsed as a UUID, of the entry whose marker has the same id
	 * as marker. Empty keys are skipped. A non-empty key not in UUID form makes UUID.fromString
	 * throw IllegalArgumentException.
	 */
	public static UUID findStationIDFromMap(Marker marker, HashMap<String, Marker> markerMap) {
		if (marker != null && markerMap != null) {
			Iterator<Map.Entry<String, Marker>> iterator = markerMap.entrySet().iterator();

			while (true) {
				String key;
				do {
					if (!iterator.hasNext()) {
						return null;
					}

					Map.Entry<String, Marker> item = iterator.next();
					key = item.getKey();
				} while (ZXBusUtil.isEmptyOrNullString(key));

				Marker value = markerMap.get(key);
				if (value != null && value.getId().equals(marker.getId())) {
					return UUID.fromString(key);
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Great-circle distance in meters by the haversine formula on a sphere of radius 6378137 m,
	 * rounded to four decimals. The arguments come as both latitudes, then both longitudes.
	 * Example: two points at the same longitude, 0.001 degrees of latitude apart, give about
	 * 111.3195 m.
	 */
	public static double caculateDistance(double lat1, double lat2, double lng1, double lng2) {
		double EARTH_RADIUS = 6378137.0D;
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lng1) - rad(lng2);
		double s = 2.0D * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2.0D), 2.0D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2.0D), 2.0D)));
		s *= EARTH_RADIUS;
		s = Math.round(s * 10000.0D) / 10000.0D;
		return s;
	}

	/**
	 * True only when the line's detail at index 0 exists and has both a non-empty direction
	 * coordinate list and a non-empty station list.
	 */
	public static boolean isRoadIntergrity(BusLineModel model) {
		boolean isIntergrity = false;
		if (model != null) {
			LineDetailModel lineDetailModel = model.getLineDetailModel(0);
			if (lineDetailModel != null && lineDetailModel.getDirectionCoordinates() != null && lineDetailModel.getDirectionCoordinates().size() != 0 && lineDetailModel.getStationModelList() != null && lineDetailModel.getStationModelList().size() != 0) {
				isIntergrity = true;
			}
		}

		return isIntergrity;
	}

	/**
	 * Converts degrees to radians.
	 */
	private static double rad(double d) {
		return d * 3.141592653589793D / 180.0D;
	}

	/**
	 * Moves the station onto the straight line through (px, py) and (sx, sy), changing the passed
	 * object and returning it. If px equals sx, only the longitude is set, to px. Otherwise, if py
	 * equals sy, only the latitude is set, to py. In all other cases the slope a and intercept b
	 * of y = a·x + b are computed, x is derived from the station's latitude and longitude, and (x,
	 * a·x + b) is written back with x as the longitude and y as the latitude.
	 */
	public static BusStationModel mappingStationToRoad(BusStationModel targetStationModel, double px, double py, double sx, double sy) {
		if (px == sx) {
			targetStationModel.setLongitude(px);
		} else if (py == sy) {
			targetStationModel.setLatitude(py);
		} else {
			double a = (py - sy) / (px - sx);
			double b = py - a * px;
			double x1 = targetStationModel.getLatitude();
			double y1 = targetStationModel.getLongitude();
			double x = (x1 + y1 / a - b) * a / (a * a + 1.0D);
			double y = a * x + b;
			targetStationModel.setLatitude(y);
			targetStationModel.setLongitude(x);
		}

		return targetStationModel;
	}

	/**
	 * Converts radians to degrees; for example, π/2 gives 90.
	 */
	public static double getBusAngle(double busAngle) {
		return busAngle * 180.0D / 3.141592653589793D;
	}

	/**
	 * Zoom 19 and up gives 5, zoom 17–18 gives 10, and anything lower gives 50.
	 */
	public static int getScaleValue(int nZoom) {
		int value = 50;
		if (nZoom >= 19) {
			value = 5;
		} else if (nZoom > 16) {
			value = 10;
		}

		return value;
	}

	public static boolean isCurRoadDirectionBus(int curRoadDirection, int busDirection) {
		return curRoadDirection == busDirection;
	}

	// A negative time sorts after a non-negative one; two non-negative times sort ascending.
	private static boolean isMoreRecent(int time1, int time2) {
		return time1 >= 0 && time2 < 0 ? false : (time1 < 0 && time2 >= 0 ? true : (time1 < 0 && time2 < 0 ? false : time1 > time2));
	}
}
