/*
 * Gives static, lazily created access to the same "zhixingBus" preferences file that
 * ZXBusPreferences uses, so keys written through either class are visible to the other. The file
 * handle lives in a static field shared by all instances. The set overloads commit one value each,
 * and the get methods supply defaults.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ZXBusSharedPreferencesUtil {

	/**SharedPreferences文件读写对象*/
    private static SharedPreferences mSp ; 
    /**SharedPreferences编辑文件读写对象*/
    private static SharedPreferences.Editor ed ;
    
    private static ZXBusSharedPreferencesUtil util;
    
    /*****************************************************单例*************************/
    public static SharedPreferences instance(Context ctx){
    	
    	// The first call creates the util, which binds mSp; later calls return the stored mSp and
    	// ignore the context.
    	if(util == null){
			initInstance(ctx);
		}
    	
    	return mSp;
    }
    
    /**
     * Synchronized and re-checking util, so concurrent first calls create only one util.
     */
    private static synchronized  void initInstance(Context ctx){
    	if(util == null){
    		util = new ZXBusSharedPreferencesUtil(ctx);
    	}
	}
    /*****************************************************单例*************************/
    
    
	public ZXBusSharedPreferencesUtil(Context ctx){
        // Every construction reassigns the static mSp, which is shared by all instances.
        mSp = ctx.getApplicationContext().getSharedPreferences("zhixingBus",  
                Context.MODE_PRIVATE);
	}  
	
	 public void set(String key,String value){
    	// Each set commits one value synchronously.
    	ed = mSp.edit();
		ed.putString(key, value);
		ed.commit();
		ed.clear();	
    }
    
    public void set(String key,int value){
    	ed = mSp.edit();
		ed.putInt(key, value);
		ed.commit();
		ed.clear();	
    }
    
    public void set(String key,boolean value){
    	ed = mSp.edit();
		ed.putBoolean(key, value);
		ed.commit();
		ed.clear();	
    }
    public int getInt(String key){
    	// A missing key reads as 0.
    	return getInt(key, 0);
    }
    
    public int getInt(String key,int defaultValue){
    	return mSp.getInt(key, defaultValue);
    }
    
    public String getString(String key){
    	// A missing key reads as null, unlike ZXBusPreferences, whose getters mostly default to
    	// "".
    	return getString(key, null);
    }
 
    public String getString(String key,String defaultValue){
    	return mSp.getString(key, defaultValue);
    }
}
