package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.BarChartStack;
import com.ralsanex.chart.v2_0.parts.ChartPart;

/**
 * This builder creates a set of stacked bar charts, one for
 * each column in the data model.
 */

public class StackedBarChart extends BarChartBase {

  /**
   * Returns a BarChartStack for the designated column.
   */

  protected ChartPart makePart(
                 ChartProperties properties, DataModel model, int column,
                 Transform3D transform, int sides)
  {
    // Each column becomes one stack of bars.
    return(new BarChartStack(properties,model,column,transform,sides));
  }

  /**
   * Stacked bars always occupy a single row.
   */
  protected int chartRows(int rows)
  {
    return(1);
  }

}
