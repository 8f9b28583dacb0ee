/*
 * Supplies the area-chart specifics to LineAreaChartBase: an AreaChartRow part for a requested
 * data row, and a chart-row count equal to the data row count.
 */
package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.AreaChartRow;
import com.ralsanex.chart.v2_0.parts.ChartPart;

/**
 * AreaChart creates area charts using chart parts.
 */
public class AreaChart extends LineAreaChartBase {

  protected ChartPart makeRow(ChartProperties properties, DataModel model,
  		int row, Transform3D transform, ColorArray colors) {
  	return new AreaChartRow(properties, model, row, transform, colors);
  }

  protected int chartRows(int rows)
  {
    return rows;
  }

}
