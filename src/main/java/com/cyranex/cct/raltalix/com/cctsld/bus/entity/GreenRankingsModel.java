/*
 * Serializable entry for one row of a green-points ranking, holding the rank, the user's id, two
 * display names, avatar path and headerVer, points and carbon emission. It only stores values, and
 * any ordering by rank or points is left to whoever builds the list.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

public class GreenRankingsModel implements Serializable{
	
	private String avatarPath;//头像
	
	/**
	 * avaterName and nickName are separate fields with no link between them, so setting one never
	 * fills the other.
	 */
	private String avaterName;//crm （昵称）
	private int rank;//排名
	private String nickName;//昵称
	private String userId;//用户id
	private int greenPoint;//绿色积分
	private float carbonEmission;//碳排放出
	/**
	 * headerVer is an int, so an entry whose value was never set reads as 0.
	 */
	private int headerVer;//头像id，区别头像的唯一标志

	public int getHeaderVer() {
		return headerVer;
	}

	public void setHeaderVer(int headerVer) {
		this.headerVer = headerVer;
	}

	public String getAvatarPath() {
		return avatarPath;
	}
	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}
	public String getAvaterName() {
		return avaterName;
	}
	public void setAvaterName(String avaterName) {
		this.avaterName = avaterName;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getGreenPoint() {
		return greenPoint;
	}
	public void setGreenPoint(int greenPoint) {
		this.greenPoint = greenPoint;
	}
	public float getCarbonEmission() {
		return carbonEmission;
	}
	public void setCarbonEmission(float carbonEmission) {
		this.carbonEmission = carbonEmission;
	}


}
