package com.ixvario.yangonbus.model;

import java.io.Serializable;

/**
 * Model class for Stop.
 * 
 *
 */
public class Stop implements Item, Serializable {
	
	private int id;
	private String stopCode;
	private String nameEn;
	private String nameMm;
	private String roadEn;
	private String roadMm;
	private String townshipEn;
	private String townshipMm;
	private double lat;
	private double lng;
	/**
	 * Stored as the single string read from the data, not as a list.
	 */
	private String availableBuses;
	private Bus bus;

	/**
	 * @param lat the lat to set
	 */
	public final Stop setLat(double lat) {
		this.lat = lat;
		return this;
	}

	/**
	 * @param id the id to set
	 */
	public final Stop setId(int id) {
		this.id = id;
		return this;
	}
	
	/**
	 * @param bus the bus to set
	 */
	public final Stop setBus(Bus bus) {
		this.bus = bus;
		return this;
	}

	/**
	 * @param stopCode the stopCode to set
	 */
	public final Stop setStopCode(String stopCode) {
		this.stopCode = stopCode;
		return this;
	}

	/**
	 * @return the stopCode
	 */
	public final String getStopCode() {
		return stopCode;
	}

	/**
	 * @param lng the lng to set
	 */
	public final Stop setLng(double lng) {
		this.lng = lng;
		return this;
	}

	/**
	 * @param nameEn the nameEn to set
	 */
	public final Stop setNameEn(String nameEn) {
		this.nameEn = nameEn;
		return this;
	}

	/**
	 * @return the nameEn
	 */
	public final String getNameEn() {
		return nameEn;
	}

	/**
	 * @param roadEn the roadEn to set
	 */
	public final Stop setRoadEn(String roadEn) {
		this.roadEn = roadEn;
		return this;
	}

	/**
	 * @return the roadEn
	 */
	public final String getRoadEn() {
		return roadEn;
	}

	/**
	 * @param nameMm the nameMm to set
	 */
	public final Stop setNameMm(String nameMm) {
		this.nameMm = nameMm;
		return this;
	}

	/**
	 * @return the nameMm
	 */
	public final String getNameMm() {
		return nameMm;
	}

	/**
	 * @param roadMm the roadMm to set
	 */
	public final Stop setRoadMm(String roadMm) {
		this.roadMm = roadMm;
		return this;
	}

	/**
	 * @return the roadMm
	 */
	public final String getRoadMm() {
		return roadMm;
	}

	/**
	 * @param townshipEn the townshipEn to set
	 */
	public final Stop setTownshipEn(String townshipEn) {
		this.townshipEn = townshipEn;
		return this;
	}

	/**
	 * @return the townshipEn
	 */
	public final String getTownshipEn() {
		return townshipEn;
	}

	/**
	 * @param townshipMm the townshipMm to set
	 */
	public final Stop setTownshipMm(String townshipMm) {
		this.townshipMm = townshipMm;
		return this;
	}

	/**
	 * @return the townshipMm
	 */
	public final String getTownshipMm() {
		return townshipMm;
	}

	/**
	 * @return the lat
	 */
	public final double getLat() {
		return lat;
	}

	/**
	 * @param availableBuses the availableBuses to set
	 */
	public final Stop setAvailableBuses(String availableBuses) {
		this.availableBuses = availableBuses;
		return this;
	}

	/**
	 * @return the lng
	 */
	public final double getLng() {
		return lng;
	}

	/**
	 * @return the availableBuses
	 */
	public final String getAvailableBuses() {
		return availableBuses;
	}

	/**
	 * @return the bus
	 */
	public final Bus getBus() {
		return bus;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Stop) {
			return this.stopCode.equals(((Stop) obj).stopCode);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Return stop code as hashcode to make unique objects
		return this.stopCode.hashCode();
	}
	
}
