/*
 * Builds a line chart through LineAreaChartBase, with one LineChartRow per data row. Unless
 * FittedLineShown is turned off, it then adds each row's least-squares line to the 2D view.
 */
package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Line3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.ChartPart;
import com.ralsanex.chart.v2_0.parts.LineChartRow;
import com.ralsanex.chart.v2_0.util.LineFit;

/**
 * LineChart creates line charts, one line per row, using chart parts.
 * While the FittedLineShown property is on, the 2D view also shows each
 * row's least-squares line.
 */
public class LineChart extends LineAreaChartBase {

  protected ChartPart makeRow(ChartProperties properties, DataModel model,
  		int row, Transform3D transform, ColorArray colors) {
  	return new LineChartRow(properties, model, row, transform, colors);
  }

  protected int chartRows(int rows)
  {
    // Each data row takes its own unit slot in depth.
    return rows;
  }

  public ChartGraphics build(ChartProperties properties, DataModel data)
  {
    ChartGraphics graphics = super.build(properties, data);
    // The property defaults to true, so fitted lines are shown unless it is set false.
    if (!properties.getProperty("FittedLineShown", true))
      return graphics;

    ColorArray colors = new StandardColors();
    int cols = data.getColumnCount();
    // Columns are unit spaced and centred on 0, so 4 columns sit at x = -1.5, -0.5, 0.5 and 1.5.
    double firstX = -(cols - 1.0) / 2.0;
    double lastX = -firstX;
    for (int row = 0; row < data.getRowCount(); row++) {
      double[] x = new double[cols];
      double[] y = new double[cols];
      for (int col = 0; col < cols; col++) {
        x[col] = firstX + col;
        y[col] = properties.getScaledValue(data, row, col);
      }
      LineFit lf = new LineFit(x, y);
      // The fit is evaluated only at the first and last column, so the segment spans exactly the
      // plotted columns, at z = 0.
      Line3D fit = new Line3D(new Point3D(firstX, lf.y(firstX), 0),
                              new Point3D(lastX, lf.y(lastX), 0));
      graphics.add2DDrawable(new Line3DDrawable(fit,
          properties.getColor(row, 0, colors.color(row), 0.0)));
    }
    return graphics;
  }

}
