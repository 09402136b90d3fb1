/*
 * Fetches images and zipped JSON data over HTTP GET on the calling thread, so callers must run it
 * off the Android main thread. downloadImage saves a decoded bitmap and records a version or
 * display-time value in SharedPreferences; the two zip methods turn each zip entry's lines into
 * one JSON array, parse it with JSONHandlerUtil and hand the result to an
 * onDownloadOpenCityListener. Connections are disconnected in finally blocks whatever the outcome.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.cyranex.cct.raltalix.com.cctsld.base.common.Constant;
import com.cyranex.cct.raltalix.com.cctsld.base.data.SharedPreferencesUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusDownloadStationEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusGetOpenCityEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

public class ZXBusDownloadUtil {
	public static void downloadImage(String imageurl,String saveName,int version,String times){
		HttpURLConnection conn=null;
		try {
			URL url=new URL(imageurl);
			
			conn=(HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			
			// Any status other than 200 leaves nothing saved and no preference changed; every
			// exception is printed and swallowed.
			if (conn.getResponseCode()==200) {
				Bitmap bitmap=BitmapFactory.decodeStream(conn.getInputStream());
				if (bitmap!=null) {
					if (version!=-1) {
						// The name keeps the leading slash and drops the extension, e.g. a URL
						// ending in /img/banner.jpg gives /banner.png, which saveFile appends
						// directly to ALBUM_PATH.
						String imageName=imageurl.substring(imageurl.lastIndexOf("/"), imageurl.lastIndexOf("."));
						imageName+=".png";
						ZXBusFileUtil.saveFile(bitmap, imageName, Constant.ALBUM_PATH);
						SharedPreferencesUtil.set("buspictureversion", version); //存在新版本
					}else {
						// With version -1 the image is saved under saveName only when a non-empty
						// times value came with it, and that value is stored as showTimeString.
						if(!TextUtils.isEmpty(times)){
							ZXBusFileUtil.saveFile(bitmap, saveName, Constant.ALBUM_PATH);
							SharedPreferencesUtil.set("showTimeString", times);
						}
					}
					
					
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (conn!=null) {
                conn.disconnect();
            }
		}
	}
	
	public static void downloadCityStation(String url,int cityId,onDownloadOpenCityListener listener){
		if (ZXBusUtil.isEmptyOrNullString(url)) {
			return;
		}
		HttpURLConnection connection = null;
		try {
			// The city id travels as a query parameter, e.g. cityId 12 appends ?cityId=12.
			String urlPath=url+"?cityId="+cityId;  
			Log.e("zxbuslog", "下载站点数据："+urlPath);
            URL mUrl = new URL(urlPath);
            connection = (HttpURLConnection) mUrl.openConnection();
            connection.setConnectTimeout(5 * 1000);
            connection.setRequestMethod("GET");
            InputStream in = connection.getInputStream();  //获得网络输入流对象的引用
            
            ZipInputStream zipInputStream = new ZipInputStream(in);
            StringBuffer buf;
            // Each zip entry is read as lines of JSON objects; the loop wraps them in brackets and
            // comma-joins them, so lines {a} and {b} become [{a},{b}] once deleteCharAt drops the
            // trailing comma.
            while (zipInputStream.getNextEntry() != null) {
            	BufferedReader reader = new BufferedReader(new InputStreamReader(zipInputStream));  //使用io.BufferedReader来获取输入流中的信息
            	 buf = new StringBuffer();
            	 
            	 buf.append("[");
            	 String line = reader.readLine();
         		 while (line != null) {
         			buf.append(line).append(",");
         			line = reader.readLine();
         		 }
         		 buf.deleteCharAt(buf.length()-1);
          
         		 buf.append("]");
         		List<BusStationModel> list=JSONHandlerUtil.parseStationInfo(buf.toString());
         		
         		// Every entry rewrites stations<cityId>.txt, and the listener is called once per
         		// entry; on failure the listener is not called at all, and the error only reaches
         		// the log.
         		ZXBusFileUtil.saveStationFile("stations"+cityId+".txt", buf.toString());
         		
         		 Log.e("zxbuslog", "站点数据:"+buf.toString());
         		 listener.onDownloadStation(new ZXBusDownloadStationEvent(list));
            }
            
           zipInputStream.close();
            
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (ProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	
	public static void downloadOpenCity(String url,onDownloadOpenCityListener listener){
		if (ZXBusUtil.isEmptyOrNullString(url)) {
			return;
		}
		HttpURLConnection connection = null;
		try {
			String urlPath=url;  
            URL mUrl = new URL(urlPath);
            connection = (HttpURLConnection) mUrl.openConnection();
            // The city list gets a 30-second connect timeout, against 5 seconds for station data
            // and images.
            connection.setConnectTimeout(30 * 1000);
            connection.setRequestMethod("GET");
            InputStream in = connection.getInputStream();  //获得网络输入流对象的引用
            
            ZipInputStream zipInputStream = new ZipInputStream(in);
          	 StringBuffer buf;
          	 List<ZXBusCityModel> result=new ArrayList<ZXBusCityModel>();
            while (zipInputStream.getNextEntry() != null) {
            	BufferedReader reader = new BufferedReader(new InputStreamReader(zipInputStream));  //使用io.BufferedReader来获取输入流中的信息
            	 buf = new StringBuffer();
            	 
            	 buf.append("[");
            	 String line = reader.readLine();
         		 while (line != null) {
         			buf.append(line).append(",");
         			line = reader.readLine();
         		 }
         		 buf.deleteCharAt(buf.length()-1);
          
         		 buf.append("]");
         		// Each entry replaces result, so with several entries only the last one's cities
         		// are reported.
         		result=JSONHandlerUtil.parseOpenCityModels(buf.toString());
            }
            
            //0 成功，1 失败
            int resultCode=0;
            // A null or empty result is reported as code 1, as is an IOException.
            if (result==null || result.size()==0) {
            	resultCode=1;
			}
            zipInputStream.close();
            listener.onDownOpenCityList(new ZXBusGetOpenCityEvent(resultCode, result));

		} catch (MalformedURLException e) {
			// MalformedURLException and ProtocolException are subclasses of IOException caught
			// first, so those failures produce no callback; only the IOException branch reports
			// code 1 with an empty list.
			e.printStackTrace();
		}catch (ProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
			listener.onDownOpenCityList(new ZXBusGetOpenCityEvent(1, new ArrayList<ZXBusCityModel>()));
		}finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	
	/**
	 * Both callbacks share one listener; each is invoked synchronously on the thread that called
	 * the download method.
	 */
	public interface onDownloadOpenCityListener{
		public void onDownloadStation(ZXBusDownloadStationEvent event);
		public void onDownOpenCityList(ZXBusGetOpenCityEvent event);
	}
}
