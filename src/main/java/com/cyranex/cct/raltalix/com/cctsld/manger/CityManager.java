/*
 * Caches the ids of cities where shops are displayed and mirrors them to preferences as a
 * colon-separated string. Start-page ads are shown in rotation: the id of the next ad is saved to
 * preferences and its image is preloaded, so the next launch can show it at once. A static flag
 * records whether a new city system notice exists.
 */
package com.cyranex.cct.raltalix.com.cctsld.manger;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusRedPackAPI;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUserAPI;
import com.cyranex.cct.raltalix.com.cctsld.base.thread.Dispatcher;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.StartPageAD;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 业务相关缓存数据管理器
 */
public class CityManager {

	/**
	 * 广告类型
	 */
	public final static int AD_TYPE_NUACTION = 0;

	private Set<Integer> mShowShopCitys = new HashSet<>();
	private static CityManager sInstance;
	private static boolean	newSysNotice;
	private CityManager(){}

	/**
	 * Parses the saved string, so "3:17:25" gives {3, 17, 25}. Pieces that are not numbers are
	 * skipped after their stack trace is printed. Ids are added to the current set without
	 * clearing it first.
	 */
	public void init() {
		String cityIdStr = ZXBusPreferences.getInstance().getShowShopCitys();
		if (!TextUtils.isEmpty(cityIdStr)) {
			String[] split = cityIdStr.split(":");
			for (String cityId : split) {
				try {
					int id = Integer.parseInt(cityId);
					mShowShopCitys.add(id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 请求显示商品的城市
	 */
	public void getDisplayShopsCitys() {
		// Reloads the cached ids from preferences, then sends the server request on the web
		// thread.
		init();
		Dispatcher.runOnWebThread(new Runnable() {
			@Override
			public void run() {
				ZXBusRedPackAPI.getDisplayShopsCitys();
			}
		});
	}

	public static CityManager getInstance() {
		if (sInstance == null) {
			sInstance = new CityManager();
		}
		return sInstance;
	}

	/**
	 * 服务器返回展示商品的城市处理
	 *
	 * @param citys 显示商品的城市ID集合
	 */
	public synchronized void onGetDisplayCitys(Set<Integer> citys) {
		// The set passed in replaces the cache as the same object. It is saved joined by colons:
		// {3, 17} builds ":3:17" and then stores "3:17", and an empty set stores "".
		mShowShopCitys = citys;
		StringBuilder sb = new StringBuilder();
		for (int cityId : citys) {
			sb.append(":").append(cityId);
		}
		ZXBusPreferences.getInstance().setShowShopCitys(sb.length() > 1 ? sb.substring(1) : "");
	}

	/**
	 * 本地数据中是否缓存了该城市id
	 *
	 * @param cityId
	 * @return
	 */
	public boolean displayCity(Integer cityId) {
		return mShowShopCitys.contains(cityId);
	}

	/**
	 * 依照顺次展示广告，并保存下一次要展示的广告
	 * @param ads
	 */
	public StartPageAD getDisPlayAd(List<StartPageAD> ads,String adId) {
		// If adId is found, that ad is returned and the ad after it is saved for the next launch.
		// For example, with three ads and adId at index 2, index 0 is saved. With one ad the next
		// index equals the current one, so the saved id is left as it is.
		int adIndex = getDisPlayAdIndex(ads,adId);
		if (adIndex != -1) {
			// 获取下一个要展示的广告
			int nextIndex = getNextDisplayAdIndex(ads, adIndex);
			if (adIndex != nextIndex) {
				StartPageAD nextAd = ads.get(nextIndex);
				// save next ad id
				ZXBusPreferences.getInstance().setNeedDisplayAd(nextAd.getId());
				// pre load ad image
				ImageLoader.getInstance().loadImage(nextAd.getImageUrl(), null);
			}
			return ads.get(adIndex);
		} else {
			// If the id is not in the list, the saved id is cleared and no ad is shown this time.
			ZXBusPreferences.getInstance().setNeedDisplayAd("");
			return null;
		}

	}

	/**
	 * 保存广告，同时确定下一次展示的广告
	 *
	 * @param ads
	 */
	public void saveDisPlayAd(List<StartPageAD> ads) {
		// When the saved id is missing from the new list, the first ad becomes the next one and
		// the saved id is cleared first. When it is found, the ad after it is saved instead. The
		// list is stored in the database in both cases.
		int adIndex = getDisPlayAdIndex(ads, ZXBusPreferences.getInstance().getNeedDisplayAd());
		int nextIndex;
		if (adIndex != -1) {
			nextIndex = getNextDisplayAdIndex(ads, adIndex);
		} else {
			nextIndex = (ads != null && !ads.isEmpty()) ? 0 : -1;
			ZXBusPreferences.getInstance().setNeedDisplayAd("");
		}
		if (nextIndex != -1 && adIndex != nextIndex) {
			StartPageAD nextAd = ads.get(nextIndex);
			// 下一次展示的广告id
			ZXBusPreferences.getInstance().setNeedDisplayAd(nextAd.getId());
			// 预加载下一次展示的广告图片
			ImageLoader.getInstance().loadImage(nextAd.getImageUrl(), null);
		}

		ZXBusAfinalDbUtil.saveStartPageAds(ads);
	}

	/**
	 * Returns the index of the first ad whose id matches, or -1 for an empty id, a null or empty
	 * list, or no match.
	 */
	private int getDisPlayAdIndex(List<StartPageAD> ads, String adId) {
		int adIndex = -1;
		if (!TextUtils.isEmpty(adId) && ads != null && !ads.isEmpty()) {
			// 查找本次需要展示的广告
			for (int i = 0; i < ads.size(); i++) {
				StartPageAD ad = ads.get(i);
				if (ad.getId().equals(adId)) {
					adIndex = i;
					break;
				}
			}
		}
		return adIndex;
	}

	/**
	 * Rotates through the list: the last index wraps to 0, and a list with one ad always gives 0.
	 */
	private int getNextDisplayAdIndex(List<StartPageAD> ads, int adIndex) {
		if (adIndex == -1) {
			return 0;
		}
		int nextIndex;
		// 依次轮换，最后一个之后回到第一个
		if (ads.size() >= 2 && adIndex != ads.size() - 1) {
			nextIndex = adIndex + 1;
		} else {
			nextIndex = 0;
		}
		return nextIndex;
	}

	/***=============================城市系统通知======================================*/

	/**
	 * 请求服务器中是否有系统通知
	 * @param cityId
	 */
	protected void initSysNotices(int cityId) {
		ZXBusUserAPI.querySysNotices(0, cityId, false);
	}
	/**
	 * 是否有新的城市系统通知
	 *
	 */
	public static boolean isNewSysNotice() {
		return newSysNotice;
	}

	public static void setNewSysNotice(boolean newSysNotice) {
		CityManager.newSysNotice = newSysNotice;
	}

}
