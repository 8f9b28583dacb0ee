/*
 * Checks that a new Chart draws the sample data's background, title and legend but no data
 * graphics, that chart types and views switch on a live chart, that a builder's supported views
 * decide the view the chart ends up in, and that the beans and their index setters behave. Each
 * test paints through Charts.paint and then counts or samples pixels. Red marks row 0 and yellow
 * row 1, and the bands 45 pixels from the top and bottom belong to the title and legend.
 */
package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The default chart, choosing chart types and views, and the beans.
 */
public class ChartTypesTest {
  /**
   * Index 0 is NullChart, and from index 1 on the order matches the beans array below, which reads
   * TYPES[i + 1].
   */
  static final String[] TYPES = {
    "NullChart", "MultiColumnBarChart", "MultiRowBarChart", "StackedBarChart", "LineChart",
    "AreaChart", "StackedAreaChart", "PieChart", "ScatterPlot"
  };

  /** A builder of the background, title and legend that supports only the given views. */
  static class ViewsBuilder extends NullChart {
    /**
     * The constructor stores the flags in the order 2D, 2.5D, 3D.
     */
    boolean[] views_;
    ViewsBuilder(boolean view2D, boolean view2PT5D, boolean view3D) {
      views_ = new boolean[] { view2D, view2PT5D, view3D };
    }
    /**
     * Indexes the array directly, so a feature number outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean supports(int feature) {
      return views_[feature];
    }
  }

  @Test
  public void newChartShowsBackgroundTitleAndRowLegend() {
    Chart chart = new Chart();
    assertEquals("NullChart", chart.getChartType());
    assertEquals("Sample Data", chart.getTitle());
    BufferedImage image = Charts.paint(chart);
    int w = Charts.WIDTH, h = Charts.HEIGHT;
    // The middle pixel shows the background, because the null chart draws no data there.
    assertEquals(Color.lightGray.getRGB(), image.getRGB(w / 2, h / 2));
    // The title's text centred 12 pixels below the top; the legend's boxes, one per row,
    // 12 pixels above the bottom; no data graphics between them.
    assertTrue(Charts.count(image, Color.black, w / 4, 12, 3 * w / 4, 45) > 0);
    assertTrue(Charts.count(image, Color.red, w / 4, h - 45, 3 * w / 4, h - 12) > 0);
    assertTrue(Charts.count(image, Color.yellow, w / 4, h - 45, 3 * w / 4, h - 12) > 0);
    assertEquals(0, Charts.count(image, Color.blue, 0, 0, w, h));
    // Red is counted only between the two 45-pixel bands, so the legend's red box does not count.
    assertEquals(0, Charts.count(image, Color.red, 0, 45, w, h - 45));
  }

  @Test
  public void chartTypesAndViewsChangeAtRunTime() {
    Chart chart = new Chart();
    for (int i = 0; i < TYPES.length; i++) {
      chart.setChartType(TYPES[i]);
      assertEquals(TYPES[i], chart.getChartType());
      BufferedImage image = Charts.paint(chart);
      // NullChart at index 0 is skipped because it draws no data, and every other type must put
      // row 0's red between title and legend.
      if (i > 0)
        assertTrue(TYPES[i], Charts.count(image, Color.red, 0, 45, Charts.WIDTH, Charts.HEIGHT - 45) > 0);
    }
    // Scatter plots have only the 2D view.
    chart.setViewMode(Chart.VIEW3D);
    assertEquals(Chart.VIEW2D, chart.getViewMode());
    chart.setChartType("LineChart");
    chart.setViewMode(Chart.VIEW2PT5D);
    assertEquals(Chart.VIEW2PT5D, chart.getViewMode());
    // An unknown type name is ignored and leaves the last valid type in place.
    chart.setChartType("NoSuchChart");
    assertEquals("LineChart", chart.getChartType());
  }

  @Test
  public void setChartBuilderFallsBackTo3DThen2DThen2PT5D() {
    Chart chart = new Chart();
    // Each call asks for a view the builder may lack. A 2.5D-and-3D builder asked for 2D gets 3D,
    // a 2D-and-2.5D builder asked for 3D gets 2D, and a builder with only 2.5D gets 2.5D. A
    // supported request is kept, and a builder of no view throws.
    chart.setChartBuilder(new ViewsBuilder(false, true, true), Chart.VIEW2D);
    assertEquals(Chart.VIEW3D, chart.getViewMode());
    chart.setChartBuilder(new ViewsBuilder(true, true, false), Chart.VIEW3D);
    assertEquals(Chart.VIEW2D, chart.getViewMode());
    chart.setChartBuilder(new ViewsBuilder(false, true, false), Chart.VIEW3D);
    assertEquals(Chart.VIEW2PT5D, chart.getViewMode());
    chart.setChartBuilder(new ViewsBuilder(true, false, true), Chart.VIEW2D);
    assertEquals(Chart.VIEW2D, chart.getViewMode());
    try {
      chart.setChartBuilder(new ViewsBuilder(false, false, false), Chart.VIEW2D);
      fail("a builder of no view was accepted");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void eachBeanShowsItsChartTypeOnSampleData() {
    Chart[] beans = {
      new com.ralsanex.chart.v2_0.beans.MultiColumnBarChart(),
      new com.ralsanex.chart.v2_0.beans.MultiRowBarChart(),
      new com.ralsanex.chart.v2_0.beans.StackedBarChart(),
      new com.ralsanex.chart.v2_0.beans.LineChart(),
      new com.ralsanex.chart.v2_0.beans.AreaChart(),
      new com.ralsanex.chart.v2_0.beans.StackedAreaChart(),
      new com.ralsanex.chart.v2_0.beans.PieChart(),
      new com.ralsanex.chart.v2_0.beans.ScatterPlot()
    };
    for (int i = 0; i < beans.length; i++) {
      assertEquals(TYPES[i + 1], beans[i].getChartType());
      BufferedImage image = Charts.paint(beans[i]);
      assertTrue(TYPES[i + 1], Charts.count(image, Color.red, 0, 45, Charts.WIDTH, Charts.HEIGHT - 45) > 0);
    }
  }

  @Test
  public void pieBeanTakesAnIndexOnItsAxisAndIgnoresOneOutOfRange() {
    com.ralsanex.chart.v2_0.beans.PieChart pie = new com.ralsanex.chart.v2_0.beans.PieChart();
    pie.setIndex(1);
    // With two rows on the default axis, indexes 2 and -1 are out of range and leave 1.
    pie.setIndex(2);
    pie.setIndex(-1);
    assertEquals(1, pie.getIndex());
    // Switching the axis resets the index to 0.
    pie.setAxis(PieChart.COLUMN);
    assertEquals(0, pie.getIndex());
    // The four columns accept 3 and ignore 4.
    pie.setIndex(3);
    pie.setIndex(4);
    assertEquals(3, pie.getIndex());
    // Column D holds 27 and 27: two halves.
    pie.setViewMode(Chart.VIEW2D);
    BufferedImage image = Charts.paint(pie);
    assertEquals(Color.red, PieScatterTest.slice(pie, image, Math.PI / 2));
    assertEquals(Color.yellow, PieScatterTest.slice(pie, image, 3 * Math.PI / 2));
  }

  @Test
  public void scatterBeanTakesIndexesOfRowsAndIgnoresOnesOutOfRange() {
    com.ralsanex.chart.v2_0.beans.ScatterPlot plot = new com.ralsanex.chart.v2_0.beans.ScatterPlot();
    plot.setXIndex(1);
    plot.setYIndex(0);
    // Only two rows exist, so index 2 is ignored.
    plot.setXIndex(2);
    plot.setYIndex(-1);
    assertEquals(1, plot.getXIndex());
    assertEquals(0, plot.getYIndex());
    // Row 1 against row 0: the first marker stands at (19, 15).
    BufferedImage image = Charts.paint(plot);
    // Each value is divided by 27, the largest in the plot, and shifted by 0.5, so the point (19,
    // 15) lands at (19/27 - 0.5, 15/27 - 0.5).
    assertEquals(Color.red, Charts.at(plot, image, 19.0 / 27 - 0.5, 15.0 / 27 - 0.5, 0));
  }
}
