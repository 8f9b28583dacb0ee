package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.BarChartMultiColumnColumn;
import com.ralsanex.chart.v2_0.parts.ChartPart;

/**
 * This builder creates a bar chart in which each column of the data model
 * holds the bars of every row, side by side.
 */
public class MultiColumnBarChart extends BarChartBase {

  /**
   * Returns a BarChartMultiColumnColumn for the designated column.
   */
  protected ChartPart makePart(
                 ChartProperties properties, DataModel model, int column,
                 Transform3D transform, int sides)
  {
    // Each part holds one data column, with the bars of every row side by side.
    return(new BarChartMultiColumnColumn(properties,model,column,transform,sides));
  }

  /**
   * The rows share one slot in depth.
   */
  protected int chartRows(int rows)
  {
    // This is always 1, even for no rows, so the chart is one slot deep whatever the row count.
    return(1);
  }

}
