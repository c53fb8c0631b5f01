package com.ixvario.yangonbus.model;

import com.google.android.gms.maps.model.Polyline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class for Bus.
 * 
 *
 */
public final class Bus extends BusBase implements Item, Serializable {
	
	private int id;
	private String busNo;
	private String color;
	private boolean active;
	private String origName;
	private List<Polyline> polylines = new ArrayList<Polyline>();

	/**
	 * @return the id
	 */
	public final int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public final Bus setId(int id) {
		this.id = id;
		return this;
	}

	/**
	 * @param busNo the busNo to set
	 */
	public final Bus setBusNo(String busNo) {
		this.busNo = busNo;
		return this;
	}

	/**
	 * @return the active
	 */
	public final boolean isActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public final Bus setActive(boolean active) {
		this.active = active;
		return this;
	}
	
	/**
	 * Appends only. There is no way to remove a polyline except through the list getPolylines
	 * returns.
	 */
	public final void addPolyline(Polyline polyline) {
		polylines.add(polyline);
	}

	/**
	 * @param color the color to set
	 */
	public final Bus setColor(String color) {
		this.color = color;
		return this;
	}

	/**
	 * @return the busNo
	 */
	public final String getBusNo() {
		return busNo;
	}

	/**
	 * @return the color
	 */
	public final String getColor() {
		return color;
	}

	/**
	 * @param origName the origName to set
	 */
	public final void setOrigName(String origName) {
		this.origName = origName;
	}

	/**
	 * @return the origName
	 */
	public final String getOrigName() {
		return origName;
	}

	/**
	 * @return the polylines
	 */
	public final List<Polyline> getPolylines() {
		return polylines;
	}
	
}
