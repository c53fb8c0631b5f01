package com.ixvario.yangonbus.model;

/**
 * Base class for Bus model.
 *
 */
abstract class BusBase {
	protected BusBase() {}
}
