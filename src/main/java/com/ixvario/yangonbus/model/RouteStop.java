package com.ixvario.yangonbus.model;

import java.io.Serializable;

/**
 * Model class for RouteStop
 * 
 *
 */
public final class RouteStop implements Serializable {
	
	public static String walkCode = "9693";
	
	/**
	 * Position of this stop in the parsed array, counting from zero.
	 */
	private int index;
	private String stopNameEn;
	private String roadNameEn;
	private String stopNameMm;
	private String roadNameMm;
	/**
	 * Defaults to 0.0 when never set, as does lng.
	 */
	private double lat;
	private double lng;
	private String type;
	private boolean changeStop; // Whether it is changing bus stop
	private String busId;
	private String busNo;
	private String busColor;

	/**
	 * @param lat the lat to set
	 */
	public final RouteStop setLat(double lat) {
		this.lat = lat;
		return this;
	}

	/**
	 * @param index the index to set
	 */
	public final RouteStop setIndex(int index) {
		this.index = index;
		return this;
	}

	/**
	 * @param type the type to set
	 */
	public final RouteStop setType(String type) {
		this.type = type;
		return this;
	}

	/**
	 * @param changeStop the changeStop to set
	 */
	public final RouteStop setChangeStop(boolean changeStop) {
		this.changeStop = changeStop;
		return this;
	}

	/**
	 * @return the stopNameEn
	 */
	public final String getStopNameEn() {
		return stopNameEn;
	}

	/**
	 * @param lng the lng to set
	 */
	public final RouteStop setLng(double lng) {
		this.lng = lng;
		return this;
	}

	/**
	 * @param stopNameEn the stopNameEn to set
	 */
	public final RouteStop setStopNameEn(String stopNameEn) {
		this.stopNameEn = stopNameEn;
		return this;
	}

	/**
	 * @return the stopNameMm
	 */
	public final String getStopNameMm() {
		return stopNameMm;
	}

	/**
	 * @param stopNameMm the stopNameMm to set
	 */
	public final RouteStop setStopNameMm(String stopNameMm) {
		this.stopNameMm = stopNameMm;
		return this;
	}
	
	/**
	 * @return the busId
	 */
	public final String getBusId() {
		return busId;
	}

	/**
	 * @return the busNo
	 */
	public final String getBusNo() {
		return busNo;
	}

	/**
	 * @param busId the busId to set
	 */
	public final void setBusId(String busId) {
		this.busId = busId;
	}

	/**
	 * @param busNo the busNo to set
	 */
	public final RouteStop setBusNo(String busNo) {
		this.busNo = busNo;
		return this;
	}

	/**
	 * @return the busColor
	 */
	public final String getBusColor() {
		return busColor;
	}
	
	public final boolean isChangeStop() {
		return changeStop;
	}

	/**
	 * @param busColor the busColor to set
	 */
	public final void setBusColor(String busColor) {
		this.busColor = busColor;
	}

	/**
	 * @param roadNameEn the roadNameEn to set
	 */
	public final RouteStop setRoadNameEn(String roadNameEn) {
		this.roadNameEn = roadNameEn;
		return this;
	}

	/**
	 * @return the roadNameMm
	 */
	public final String getRoadNameMm() {
		return roadNameMm;
	}

	/**
	 * @param roadNameMm the roadNameMm to set
	 */
	public final RouteStop setRoadNameMm(String roadNameMm) {
		this.roadNameMm = roadNameMm;
		return this;
	}

	/**
	 * @return the lat
	 */
	public final double getLat() {
		return lat;
	}
	
	/**
	 * @return the lng
	 */
	public final double getLng() {
		return lng;
	}

	
	
}
