package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.DataUpdateListener;

import java.io.Serializable;

/**
 * The data a chart shows: a table of values with labelled rows and columns, a name for the whole
 * and for each of its two variables, and listeners told of changes.
 */
public interface DataModel extends Serializable {
  /** Returns the value at a given row and column. */
  public double getValue(int row, int column);

  /** Returns the number of rows. */
  public int getRowCount();

  /** Returns the number of columns. */
  public int getColumnCount();

  /** Returns the data name. */
  public String getName();

  /** Returns the row variable name. */
  public String getRowVariableName();

  /** Returns the column variable name. */
  public String getColumnVariableName();

  /** Returns the row label at a given row. */
  public String getRowLabel(int row);

  /** Returns the column label at a given column. */
  public String getColumnLabel(int column);

  /** Returns the low end of the data's range. */
  public double getRangeLow();

  /** Returns the high end of the data's range. */
  public double getRangeHigh();

  /** Adds a listener told of each change to the data. */
  public void addDataUpdateListener(DataUpdateListener listener);

  /** Removes a listener added with addDataUpdateListener. */
  public void removeDataUpdateListener(DataUpdateListener listener);
}
