package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Line, area and stacked area charts of the sample data (rows 15 17 21 27 and 19 21 23 27),
 * whose columns stand at x = -1.5, -0.5, 0.5 and 1.5.
 */
public class LineAreaChartTest {

  @Test
  public void lineChartDrawsOneLinePerRowAndFittedLinesIn2D() {
    Chart chart = new Chart();
    chart.setChartType("LineChart");
    BufferedImage image = Charts.paint(chart);
    // Halfway from A to B row 0 is at 16 and row 1 at 20; the line is 0.08 thick above them.
    assertEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 16) + 0.04, 0));
    // Row 1 is at (19 + 21) / 2 = 20 halfway.
    assertEquals(Color.yellow, Charts.at(chart, image, -1.0, Charts.height(chart, 20) + 0.04, 0));
    // Row 0's least-squares line is 20 + 4x: at x = -1.45 it runs at 14.2, below the data line.
    double fitted = Charts.height(chart, 14.2);
    assertTrue(Charts.near(chart, image, Color.red, -1.45, fitted, 0));
    // With the fitted line hidden, no red is left near the fitted point.
    chart.setFittedLineShown(false);
    image = Charts.paint(chart);
    assertFalse(Charts.near(chart, image, Color.red, -1.45, fitted, 0));

    chart.setViewMode(Chart.VIEW3D);
    image = Charts.paint(chart);
    // Row 0's slot is z = -1 to 0, and its line's front face at z = -0.9.
    assertEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 16) + 0.04, -0.9));
  }

  @Test
  public void areaChartDrawsOneRibbonPerRow() {
    Chart chart = new Chart();
    chart.setChartType("AreaChart");
    BufferedImage image = Charts.paint(chart);
    // The ribbon fills down from 0, so 8 is inside row 0's ribbon, which reaches 16 there.
    assertEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 8), 0));
    // 18 is above row 0's 16.
    assertNotEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 18), 0));
    chart.setViewMode(Chart.VIEW3D);
    image = Charts.paint(chart);
    // Row 0's ribbon fronts z = -0.75; row 1's ribbon, at z = 0.25, rises above it.
    assertEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 8), -0.75));
    // Row 1 reaches 20 halfway, so 19 is inside its ribbon.
    assertEquals(Color.yellow, Charts.at(chart, image, -1.0, Charts.height(chart, 19), 0.25));
  }

  @Test
  public void stackedAreaChartStacksTheRowsInOneBand() {
    Chart chart = new Chart();
    chart.setChartType("StackedAreaChart");
    // The range top is the highest stack: column D has 27 + 27 = 54.
    assertEquals(54.0, chart.getDataRangeHigh(), 0.0);
    BufferedImage image = Charts.paint(chart);
    // Halfway from A to B row 0 rises to 16 and row 1 on top of it to 36.
    assertEquals(Color.red, Charts.at(chart, image, -1.0, Charts.height(chart, 10), 0));
    assertEquals(Color.yellow, Charts.at(chart, image, -1.0, Charts.height(chart, 30), 0));
    // 38 is above the band's top of 36.
    assertNotEquals(Color.yellow, Charts.at(chart, image, -1.0, Charts.height(chart, 38), 0));
  }
}
