/*
 * Writes bitmaps, station text and copied streams to storage, and deletes file trees. The bitmap
 * savers build the target path by concatenating directory and name, create only the last missing
 * directory level, and report failures only by printing the stack trace; copy delegates its byte
 * loop to saveFile(InputStream, String), which alone returns a success flag.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZXBusFileUtil {
	/**
	 * 保存图片
	 * @param bmp 图片
	 * @param bmName 图片名称
	 */
	public static void saveFile(Bitmap bmp, String bmName,String abPath) {
		if(ZXBusUtil.isEmptyOrNullString(bmName)||ZXBusUtil.isEmptyOrNullString(abPath)||bmp==null){
			return ;
		}
	    File appDir = new File(abPath);   //创建目录
	    if (!appDir.exists()) {
	        appDir.mkdir();
	    }
	    // No separator is inserted, so abPath must end with one unless bmName starts with it;
	    // abPath /data/pics/ and name a.png give /data/pics/a.png.
	    File file = new File(abPath+bmName);
	    try {
	    	
	    	BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
	    	try {
	    	// PNG is lossless, so Android ignores the quality value of 80.
	    	bmp.compress(Bitmap.CompressFormat.PNG, 80, bos);
	    	 bos.flush();
	    	} finally {
		     bos.close();
	    	}
	    } catch (IOException e) {
	        e.printStackTrace();
	    }

	}
	
	
	/**
	 * 保存图片
	 * @param bmp 图片
	 * @param bmName 图片名称
	 */
	public static void saveFile(Bitmap bmp, String bmName,String abPath,int quality) {
		if(ZXBusUtil.isEmptyOrNullString(bmName)||ZXBusUtil.isEmptyOrNullString(abPath)||bmp==null){
			return ;
		}
	    File appDir = new File(abPath);   //创建目录
	    if (!appDir.exists()) {
	        appDir.mkdir();
	    }
	    File file = new File(abPath+bmName);
	    try {
	    	
	    	BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
	    	try {
	    	// JPEG honours quality, from 0 for smallest size to 100 for best quality.
	    	bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
	    	bos.flush();
	    	} finally {
	    	bos.close();
	    	}
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    
	}
	
	
	
	/**
	 * 保存站点文件
	 * @param fileName
	 * @param content
	 */
	public static void saveStationFile(String fileName,String content){
		// Station files go to a zhixingbus folder at the external storage root, each write
		// replacing any earlier file of the same name; the text is encoded with the platform
		// default charset.
		String localPath=Environment.getExternalStorageDirectory()+"/zhixingbus";
		File appDir = new File(localPath);   //创建目录
	    if (!appDir.exists()) {
	        appDir.mkdir();
	    }
	    
	    try
		{
			FileOutputStream outStream = new FileOutputStream(localPath + "/" + fileName);
			try {
			outStream.write(content.getBytes());
			} finally {
			outStream.close();
			}
			
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	/**
	 * 删除文件
	 * @param file
	 */
	public static void deleteFile(File file){
		if(file==null||!file.exists()){
			return ;
		}
		// Children are removed depth first: each subdirectory is emptied by the recursive call and
		// then deleted, but the directory passed in is itself kept.
		if(file.isDirectory()){
			File[] files=file.listFiles();
			if (files==null||files.length==0) {
				return;
			}
			for (File f : files) {
				deleteFile(f);
				f.delete();
			}
		}else {
			file.delete();
		}
	}
	
	
	 public static boolean copy(String intput, String dest) {  
	        boolean isSucc = false;  
	        File sFile = null;  
	        File dFile = null;  
	        FileInputStream fis = null;  
	        try {  
	            // Returns false without touching the disk when dest is empty or the source is
	            // missing; otherwise missing parent directories of dest are created.
	            if (TextUtils.isEmpty(dest)) {  
	                return false;  
	            }  
	            sFile = new File(intput);  
	            if (!sFile.exists()) {  
	                return false;  
	            }  
	            dFile = new File(dest);  
	            File parentFile = dFile.getParentFile();  
	            if (!parentFile.exists()) {  
	                parentFile.mkdirs();  
	            }  
	            fis = new FileInputStream(sFile);  
	            isSucc = ZXBusFileUtil.saveFile(fis, dest);  
	        } catch (FileNotFoundException e) {  
	            e.printStackTrace();  
	        } finally {  
	            // The input stream is closed here because saveFile(InputStream, String) leaves the
	            // stream open.
	            if (fis != null) {  
	                try {  
	                    fis.close();  
	                } catch (IOException e) {  
	                    e.printStackTrace();  
	                }  
	            }  
	        }  
	        return isSucc;  
	    }  
	  
	    /** 
	     * 用stream来生成文件 
	     *  
	     * @param is 
	     *            stream 
	     * @param path 
	     *            文件路径 
	     * @return 成功 返回true 
	     */  
	    public static boolean saveFile(InputStream is, String path) {  
	        byte[] bytes = new byte[1024];  
	        FileOutputStream out = null;  
	  
	        try {  
	            out = new FileOutputStream(path);  
	        } catch (FileNotFoundException e) {  
	            e.printStackTrace();  
	            return false;  
	        }  
	  
	        int len = 0;  
	        try {  
	            // Copies in 1 KB chunks until read returns -1; a failure opening, writing or
	            // closing the output returns false, and a read or write error closes the output
	            // first.
	            while ((len = is.read(bytes)) != -1) {  
	                out.write(bytes, 0, len);  
	            }  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	            try {  
	                out.close();  
	            } catch (IOException ce) {  
	                ce.printStackTrace();  
	            }  
	            return false;  
	        }  
	  
	        try {  
	            out.flush();  
	            out.close();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	            return false;  
	        }  
	        return true;  
	    }  
	
}
