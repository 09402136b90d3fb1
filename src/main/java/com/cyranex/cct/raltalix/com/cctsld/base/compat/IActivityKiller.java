package com.cyranex.cct.raltalix.com.cctsld.base.compat;

import android.os.Message;

/**
 * activity 管理
 */
public interface IActivityKiller {
	
	/**
	 * LaunchActivity
	 */
	void finishLaunchActivity(Message msg);
	
	/**
	 * ResumeActivity
	 */
	void finishResumeActivity(Message msg);
	
	/**
	 * PauseActivity
	 */
	void finishPauseActivity(Message msg);
	
	/**
	 * StopActivity
	 */
	void finishStopActivity(Message msg);
	
	
}
