package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.util.Callback;

import java.io.Serializable;

/**
 * Makes the callbacks that clickable chart parts run when they are clicked.
 */
public interface ClickCallbackGenerator extends Serializable {
  /**
   * Returns the callback for a part that stands for the given cells.
   * @param data the chart's data
   * @param rows the rows of the cells, paired with columns
   * @param columns the columns of the cells
   */
  public Callback generateCallback(DataModel data, int[] rows, int[] columns);
}
