package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Bar charts of the sample data (rows 15 17 21 27 and 19 21 23 27): the bars' colours where
 * their faces stand, in each view.
 */
public class BarChartTest {
  static final Color ROW0 = Color.red;
  static final Color ROW1 = Color.yellow;

  @Test
  public void multiColumnBarsStandSideBySideInEveryView() {
    Chart chart = new Chart();
    chart.setChartType("MultiColumnBarChart");
    int[] views = { Chart.VIEW2D, Chart.VIEW2PT5D, Chart.VIEW3D };
    for (int i = 0; i < views.length; i++) {
      chart.setViewMode(views[i]);
      BufferedImage image = Charts.paint(chart);
      // Column A's slot runs from x = -2 to -1: row 0 left of row 1, fronts at z = -0.4.
      double z = (views[i] == Chart.VIEW2D) ? 0 : -0.4;
      double y = Charts.height(chart, 10);
      // Rows split each slot: row 0 is centred 0.275 from its left edge and row 1 at 0.725.
      assertEquals(ROW0, Charts.at(chart, image, -1.725, y, z));
      assertEquals(ROW1, Charts.at(chart, image, -1.275, y, z));
      // The bars' heights follow the values: row 0 of column D is 27, of column A 15.
      assertEquals(ROW0, Charts.at(chart, image, 1.275, Charts.height(chart, 26), z));
      assertNotEquals(ROW0, Charts.at(chart, image, -1.725, Charts.height(chart, 20), z));
    }
    // After the loop, the last view asked for, VIEW3D, is kept as given.
    assertEquals(Chart.VIEW3D, chart.getViewMode());
  }

  @Test
  public void multiRowBarsStandOneBehindAnother() {
    Chart chart = new Chart();
    chart.setChartType("MultiRowBarChart");
    // There is no 2D view of rows one behind another: the chart falls back to 3D.
    assertEquals(Chart.VIEW3D, chart.getViewMode());
    int[] views = { Chart.VIEW3D, Chart.VIEW2PT5D };
    for (int i = 0; i < views.length; i++) {
      chart.setViewMode(views[i]);
      BufferedImage image = Charts.paint(chart);
      // Row 0 in front (z from -0.9 to -0.1), row 1 behind it, rising above it in column A.
      assertEquals(ROW0, Charts.at(chart, image, -1.5, Charts.height(chart, 10), -0.9));
      // Row 1 holds 19 in column A, so at 18 it shows above row 0's 15, behind it.
      assertEquals(ROW1, Charts.at(chart, image, -1.5, Charts.height(chart, 18), 0.1));
    }
    chart.setViewMode(Chart.VIEW2D);
    // VIEW2D is refused for this type, and the chart picks 2.5D instead.
    assertEquals(Chart.VIEW2PT5D, chart.getViewMode());
  }

  @Test
  public void stackedBarsStackEachColumnUpToItsTotal() {
    Chart chart = new Chart();
    chart.setChartType("StackedBarChart");
    // The largest column total is 27 + 27.
    assertEquals(54.0, chart.getDataRangeHigh(), 0.0);
    BufferedImage image = Charts.paint(chart);
    // Column A: row 0 from 0 to 15, row 1 from 15 to 34.
    assertEquals(ROW0, Charts.at(chart, image, -1.5, Charts.height(chart, 10), 0));
    assertEquals(ROW1, Charts.at(chart, image, -1.5, Charts.height(chart, 30), 0));
    assertNotEquals(ROW1, Charts.at(chart, image, -1.5, Charts.height(chart, 36), 0));
  }

  @Test
  public void horizontalBarsLieOnTheirSide() {
    Chart chart = new Chart();
    chart.setChartType("MultiColumnBarChart");
    chart.setChartOrientation(Chart.HORIZONTAL);
    BufferedImage image = Charts.paint(chart);
    // Turned a quarter clockwise: column A runs along x at y from 2 down to 1.
    assertEquals(ROW0, Charts.at(chart, image, Charts.height(chart, 10), 1.725, 0));
    assertEquals(ROW1, Charts.at(chart, image, Charts.height(chart, 10), 1.275, 0));
    // 16 lies past row 0's 15, so the bar ends before it.
    assertNotEquals(ROW0, Charts.at(chart, image, Charts.height(chart, 16), 1.725, 0));
  }
}
