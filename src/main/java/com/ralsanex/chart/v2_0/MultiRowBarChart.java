package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.BarChartMultiRowColumn;
import com.ralsanex.chart.v2_0.parts.ChartPart;

/**
 * This builder creates a bar chart in which the rows of the data model
 * stand one behind another, each in its own slot in depth.
 */
public class MultiRowBarChart extends BarChartBase {

  /**
   * Returns a BarChartMultiRowColumn for the designated column.
   */
  protected ChartPart makePart(
                 ChartProperties properties, DataModel model, int column,
                 Transform3D transform, int sides)
  {
    // Each part holds one data column, its rows standing one behind another.
    return(new BarChartMultiRowColumn(properties,model,column,transform,sides));
  }

  /**
   * Each row takes one slot in depth.
   */
  protected int chartRows(int rows)
  {
    // There is one depth slot per data row. A model with no rows gives no slots.
    return(rows);
  }

}
