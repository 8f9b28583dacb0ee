package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralsanex.chart.v2_0.util.LineFit;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Pie charts and scatter plots of the sample data (rows 15 17 21 27 and 19 21 23 27).
 */
public class PieScatterTest {

  /** Colour 0.2 from the centre of a pie of the default radius, at an angle of the top face. */
  static Color slice(Chart chart, BufferedImage image, double angle) {
    double x = 0.2 * Math.cos(angle), z = 0.2 * Math.sin(angle);
    // The 2D view shows the top face turned to face the viewer: (x, 0, z) becomes (x, z, 0).
    if (chart.getViewMode() == Chart.VIEW2D)
      return Charts.at(chart, image, x, z, 0);
    return Charts.at(chart, image, x, 0, z);
  }

  @Test
  public void pieChartSlicesARowOrAColumn() {
    Chart chart = new Chart();
    chart.setChartType("PieChart");
    BufferedImage image = Charts.paint(chart);
    // Row 0 sums to 80: slice A spans 15/80 of the turn from angle 0, and D the last 27/80.
    assertEquals(Color.red, slice(chart, image, Math.PI * 15 / 80));
    // Slice D's middle: it starts after 15 + 17 + 21 = 53 of 80.
    assertEquals(Color.blue, slice(chart, image, 2 * Math.PI * 53 / 80 + Math.PI * 27 / 80));
    chart.setViewMode(Chart.VIEW3D);
    image = Charts.paint(chart);
    // The 3D view puts the same slice at the same angle on the top face.
    assertEquals(Color.red, slice(chart, image, Math.PI * 15 / 80));

    // Column B holds 17 and 21: two slices, one for each row.
    chart.setChartBuilder(new PieChart(PieChart.COLUMN, 1), Chart.VIEW2D);
    image = Charts.paint(chart);
    // Column B sums to 38. These are the middles of row 0's slice (17/38) and of row 1's, which
    // follows it.
    assertEquals(Color.red, slice(chart, image, Math.PI * 17 / 38));
    assertEquals(Color.yellow, slice(chart, image, 2 * Math.PI * 17 / 38 + Math.PI * 21 / 38));

    // Row 1 sums to 90: slice A takes the colour that the legend shows for it, of cell (0, 1).
    CellProperties green = new CellProperties();
    green.setForegroundColor(Color.green);
    chart.setProperty(new PropertyBlock(0, 1, 1, 1, green));
    chart.setChartBuilder(new PieChart(PieChart.ROW, 1), Chart.VIEW2D);
    image = Charts.paint(chart);
    // Slice A holds 19 of 90, and this is its middle.
    assertEquals(Color.green, slice(chart, image, Math.PI * 19 / 90));
    // The green must also show in the bottom 45 pixels of the image.
    assertTrue(Charts.count(image, Color.green, 0, Charts.HEIGHT - 45, Charts.WIDTH, Charts.HEIGHT) > 0);
  }

  @Test
  public void pieChartRefusesValuesOfZeroOrLess() {
    // One row of three cells; the middle cell is never set.
    DataAdaptor data = new DataAdaptor(1, 3);
    data.setValue(5, 0, 0);
    data.setValue(5, 0, 2);
    // System.err is captured to read the message, and restored in finally even if building or
    // painting throws.
    PrintStream err = System.err;
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    System.setErr(new PrintStream(message, true));
    Chart chart;
    BufferedImage image;
    try {
      chart = new Chart(new PieChart(0), Chart.VIEW2D, data);
      image = Charts.paint(chart);
    } finally {
      System.setErr(err);
    }
    assertTrue(message.toString().indexOf("Values <= 0") >= 0);
    // No slice colours appear between the top and bottom 60 pixels.
    assertEquals(0, Charts.count(image, Color.red, 0, 60, Charts.WIDTH, Charts.HEIGHT - 60));
    assertEquals(0, Charts.count(image, Color.yellow, 0, 60, Charts.WIDTH, Charts.HEIGHT - 60));
  }

  @Test
  public void scatterPlotDrawsMarkersAFittedLineAndAnXYScale() {
    Chart chart = new Chart();
    chart.setChartType("ScatterPlot");
    // A scatter plot starts in the 2D view.
    assertEquals(Chart.VIEW2D, chart.getViewMode());
    BufferedImage image = Charts.paint(chart);
    // Row 0 against row 1, both on the range 0 to 27 mapped onto -0.5 to 0.5.
    double[] x = { 15, 17, 21, 27 };
    double[] y = { 19, 21, 23, 27 };
    for (int i = 0; i < x.length; i++) {
      x[i] = x[i] / 27 - 0.5;
      y[i] = y[i] / 27 - 0.5;
    }
    assertEquals(Color.red, Charts.at(chart, image, x[0], y[0], 0));
    // Both last values are 27, which maps to the corner (0.5, 0.5); the probe steps 0.01 inside
    // it.
    assertEquals(Color.red, Charts.at(chart, image, x[3] - 0.01, y[3] - 0.01, 0));
    LineFit fit = new LineFit(x, y);
    assertTrue(Charts.near(chart, image, Color.red, -0.3, fit.y(-0.3), 0));
    // The scale lines are black along the left edge, x = -0.5, and the bottom edge, y = -0.5.
    assertEquals(Color.black, Charts.at(chart, image, -0.5, 0, 0));
    assertEquals(Color.black, Charts.at(chart, image, 0, -0.5, 0));

    // Falling data, 2 and 3 against 4 and 1 on the range 0 to 4: the fitted line y = 0.5 - 3x is
    // cut off where it leaves the square at the top and at the bottom.
    DataAdaptor falling = new DataAdaptor(2, 2);
    // setValue takes the value, row, column. The points are (2, 4) and (3, 1), which map to (0,
    // 0.5) and (0.25, -0.25).
    falling.setValue(2, 0, 0);
    falling.setValue(3, 0, 1);
    falling.setValue(4, 1, 0);
    falling.setValue(1, 1, 1);
    chart.setData(falling);
    image = Charts.paint(chart);
    // On the line: 0.5 - 3 * 0.1 = 0.2.
    assertTrue(Charts.near(chart, image, Color.red, 0.1, 0.2, 0));
    // At x = -0.05 the line would be at 0.65, above the top edge of 0.5.
    assertFalse(Charts.near(chart, image, Color.red, -0.05, 0.65, 0));
    // At x = 0.35 the line would be at -0.55, below the bottom edge of -0.5.
    assertFalse(Charts.near(chart, image, Color.red, 0.35, -0.55, 0));
  }
}
