/*
 * Reports a chart click as parallel row and column arrays, with the chart as source and a data
 * model for reading values.
 */
package com.ralsanex.chart.v2_0.events;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

import java.util.EventObject;

public class ChartClickEvent extends EventObject {
  int[] row_;
  int[] column_;
  DataModel data_;

  public ChartClickEvent(Chart chart, DataModel data, int[] row, int[] col) {
    super(chart);
    row_ = row;
    column_ = col;
    data_ = data;
  }

  public int getRow(int index) {
    return row_[index];
  }

  public int getColumn(int index) {
    return column_[index];
  }

  /**
   * Counts only the row array, so getColumn and getValue need the column array at least this long.
   */
  public int getValueCount() {
    return row_.length;
  }

  public double getValue(int index) {
    return data_.getValue(row_[index], column_[index]);
  }

  public DataModel getDataModel() {
    return data_;
  }
}
