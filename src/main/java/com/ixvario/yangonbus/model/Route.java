package com.ixvario.yangonbus.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Model class for Route.
 * Contains ArrayList<RouteStop>.
 * 
 *
 */
public final class Route implements Item, Serializable {
	private int id;
	private String name;
	private int sequence;
	private ArrayList<RouteStop> stops;
	
	/**
	 * @param id the id to set
	 */
	public final Route setId(int id) {
		this.id = id;
		return this;
	}
	
	/**
	 * @param name the name to set
	 */
	public final Route setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Set ArrayList of RouteStop
	 * @param stops the stops to set
	 */
	public final Route setStops(ArrayList<RouteStop> stops) {
		this.stops = stops;
		return this;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public final Route setSequence(int sequence) {
		this.sequence = sequence;
		return this;
	}

	/**
	 * @return the stops
	 */
	public final ArrayList<RouteStop> getStops() {
		return stops;
	}
	
	
}
