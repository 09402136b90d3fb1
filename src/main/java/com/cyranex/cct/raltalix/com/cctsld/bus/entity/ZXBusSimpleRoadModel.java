/*
 * Line parameters used in a request: the line id, the direction, an optional station id and a
 * checked marker. The constructors fill the id and direction, plus the station id in the
 * three-argument form. checked starts at 0 and changes only through setChecked, and stationId
 * stays null unless it is given.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * 请求时使用的线路参数
 */
public class ZXBusSimpleRoadModel {
	private int roadId;// 公交路线ID
	private int direction;// 方向
	private int checked; //请求的数据，有数据的 设置为-1
	private String stationId; //站点Id

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public ZXBusSimpleRoadModel(){}

	public ZXBusSimpleRoadModel(int roadId, int direction) {
		this.roadId = roadId;
		this.direction = direction;
	}

	public ZXBusSimpleRoadModel(int roadId, int direction, String stationId) {
		this.roadId = roadId;
		this.direction = direction;
		this.stationId = stationId;
	}

	public int getRoadId() {
		return roadId;
	}

	public void setRoadId(int roadId) {
		this.roadId = roadId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}


}
