/*
 * Image display helpers built on Universal Image Loader's singleton ImageLoader. Each display
 * method builds its own DisplayImageOptions with placeholder drawables, RGB_565 bitmaps and its
 * own caching choices, then passes the URL and view to the loader, which loads asynchronously. Two
 * of the methods wrap the decoded bitmap in a RoundedDrawable. getImageCachePath joins a
 * ZXBusCacheFileName name onto imageCocheRootDir, which only getImageCacheRootFile fills in, so
 * that method must run first for the paths to be absolute.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUrlConfig;
import com.cyranex.cct.raltalix.com.cctsld.customview.RoundedDrawable;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;

import java.io.File;

public class ZXBusImageLoadUtil {
	/**
	 * Created lazily by getImageCachePath.
	 */
	public static ZXBusImageLoadUtil.ZXBusCacheFileName cacheFileName;
	/**
	 * Stays empty until getImageCacheRootFile runs. Before then, getImageCachePath yields a path
	 * that starts with the separator.
	 */
	public static String imageCocheRootDir = "";

	/**
	 * Resolves the app's own cache subdirectory through StorageUtils and, as a side effect,
	 * records its absolute path in imageCocheRootDir.
	 */
	public static File getImageCacheRootFile(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "/zhixingbus/ZXBusImages/");
		imageCocheRootDir = cacheDir.getAbsolutePath();
		return cacheDir;
	}
	/**
	 * Formats PHOTO_URL followed by the current city id and a query with userId and hv. Example:
	 * city 5, car number A1 and version 3 give PHOTO_URL + 5?userId=A1&hv=3. The city comes from
	 * the CitiesAndRoadManger singleton, so its location model must already be set.
	 */
	public static String getAvaterUrl(String carNumber, int imageVersion) {
		int cityID = CitiesAndRoadManger.getInstance().mLocationModel.getCityId();
		return String.format("%s%s?userId=%s&hv=%s", new Object[]{ZXBusUrlConfig.PHOTO_URL, Integer.valueOf(cityID), carNumber, Integer.valueOf(imageVersion)});
	}

	/**
	 * Shows the default photo for an empty URI and on failure but, unlike displayAvater, sets no
	 * loading placeholder. The custom displayer replaces the loader's default so the bitmap is
	 * drawn through a RoundedDrawable.
	 */
	public static <T extends ImageView> void displayImage2Circle(T mImageView, String imageUrl, Context context) {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.act_userphoto_default);
		options.showImageOnFail(R.drawable.act_userphoto_default);
		options.cacheOnDisc(true);
		options.cacheInMemory(true);
		// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel.
		options.bitmapConfig(Bitmap.Config.RGB_565);
		options.displayer(new BitmapDisplayer() {
			@Override
			public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
				RoundedDrawable drawable = new RoundedDrawable(bitmap, true, 0.0F);
				imageAware.setImageDrawable(drawable);
			}
		});
		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options.build());
	}

	/**
	 * Same options as displayImage2Circle, plus the default photo while loading.
	 */
	public static <T extends ImageView> void displayAvater(T mImageView, String imageUrl, Context context) {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.act_userphoto_default);
		options.showImageOnFail(R.drawable.act_userphoto_default);
		options.showImageOnLoading(R.drawable.act_userphoto_default);
		options.cacheOnDisc(true);
		options.cacheInMemory(true);
		options.bitmapConfig(Bitmap.Config.RGB_565);
		options.displayer(new BitmapDisplayer() {
			@Override
			public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
				RoundedDrawable drawable = new RoundedDrawable(bitmap, true, 0.0F);
				imageAware.setImageDrawable(drawable);
			}
		});
		ImageLoader.getInstance().displayImage(imageUrl, mImageView, options.build());
	}

	/**
	 * Keeps the QR image in memory only, with disk caching off, and uses the QR icon as the
	 * placeholder for the empty, failed and loading states.
	 */
	public static void displayShareQRImage(ImageView imageView, String imageUrl) {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.bus_dimension_icon);
		options.showImageOnFail(R.drawable.bus_dimension_icon);
		options.showImageOnLoading(R.drawable.bus_dimension_icon);
		options.cacheOnDisk(false);
		options.cacheInMemory(true);
		options.bitmapConfig(Bitmap.Config.RGB_565);
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options.build());
	}

	/**
	 * Unrounded image that uses the green default background for all three placeholder states and
	 * is cached both in memory and on disk.
	 */
	public static void displayGreenBg(ImageView imageView, String imageUrl) {
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
		options.showImageForEmptyUri(R.drawable.bg_green_default);
		options.showImageOnFail(R.drawable.bg_green_default);
		options.showImageOnLoading(R.drawable.bg_green_default);
		options.cacheOnDisc(true);
		options.cacheInMemory(true);
		options.bitmapConfig(Bitmap.Config.RGB_565);
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options.build());
	}

	/**
	 * Predicts the on-disk path for a URL by applying the same name generator to it.
	 */
	public static String getImageCachePath(String imageUrl) {
		if (cacheFileName == null) {
			cacheFileName = new ZXBusImageLoadUtil.ZXBusCacheFileName();
		}

		String imageFileName = cacheFileName.generate(imageUrl);
		return imageCocheRootDir + File.separator + imageFileName;
	}

	/**
	 * Names cache files by the decimal String.hashCode of the URI. A name can therefore start with
	 * '-', and two URIs with equal hash codes share one name.
	 */
	public static class ZXBusCacheFileName implements FileNameGenerator {
		public ZXBusCacheFileName() {
		}

		@Override
		public String generate(String imageUri) {
			return String.valueOf(imageUri.hashCode());
		}
	}
}
