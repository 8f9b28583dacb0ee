package com.ralsanex.chart.v2_0;

import java.io.Serializable;

/**
 * CellProperty is a simple class used to store a name/value pair
 *
 */
public class CellProperty implements Serializable {
	/**
	 * Name and value are kept as given; lookups in CellProperties compare the name ignoring case.
	 */
	String name_;
	Object property_;

	public CellProperty(String n, Object p) {
		name_ = n;
		property_ = p;
	}
	public String getName()
	{
		return name_;
	}
	public Object getProperty()
	{
		return property_;
	}
}
