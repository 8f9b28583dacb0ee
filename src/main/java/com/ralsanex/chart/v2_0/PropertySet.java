package com.ralsanex.chart.v2_0;

import java.io.Serializable;

/**	The PropertySet class represents a customizable set of chart properties.
  */
public interface PropertySet extends Serializable
{
	/** Returns true if the specified cell is in the property set,
	  * returns false otherwise
	  */
	public boolean isInSet(String tag, int row, int column, Object source, double value);

	/** Returns the specified properties for the specified cell,
	  * if cell is in the property set; returns defaultValue otherwise
	  */
	public Object getProperty(String tag, int row, int column, Object defaultValue, double value);

}
