package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.ChartPart;

/**
 * This builder creates a set of stacked area charts,
 * one for each column in the data model.  <p>
 */

public class StackedAreaChart extends LineAreaChartBase
{

  protected ChartPart makeRow(
                  ChartProperties properties,
                  DataModel data,
                  int row,
                  Transform3D transform,
                  ColorArray colors
                  )
  {
    // The row index is not passed on, since a single row holds every stacked column.
    return(new StackedAreaRow(properties, data, transform, colors));
  }

  /**
   * Returns 1 whatever the row count, because all rows are stacked in one.
   */
  protected int chartRows(int rows)
  {
    return(1);
  }



}
