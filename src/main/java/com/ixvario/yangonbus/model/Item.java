package com.ixvario.yangonbus.model;

/**
 * Common type for list items, to allow for ArrayList of different objects.
 * 
 *
 */

public interface Item {
	
}
