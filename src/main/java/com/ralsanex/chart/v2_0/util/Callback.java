/*
 * Defines a single no-argument, no-result method for implementations to run.
 */
package com.ralsanex.chart.v2_0.util;

public interface Callback {
	/**
	 * Any data it needs must live in the implementing object.
	 */
	public void callback();
}
