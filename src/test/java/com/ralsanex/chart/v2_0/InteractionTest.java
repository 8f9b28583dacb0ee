/*
 * These tests drive a Chart through the Charts helpers. Each test builds and paints a chart of one
 * type, then clicks points given in chart coordinates, drags across it, or sets view values. It
 * then checks the cells a click reports, the rotation and tilt, or where a projected corner lands.
 * The tests repaint after every change of view mode or rotation before they click or project.
 */
package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsanex.chart.v2_0.events.ChartClickEvent;
import com.ralsanex.chart.v2_0.events.ChartClickListener;
import com.ralsanex.chart.v2_0.graphics.Point3D;

import java.awt.Insets;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Clicking a chart's parts, turning it with the mouse and setting its view, on the sample data
 * (rows 15 17 21 27 and 19 21 23 27).
 */
public class InteractionTest {

  /** Asserts the cells and values that a click event reports, as row, column, value triples. */
  static void assertCells(ChartClickEvent e, double[] cells) {
    // The count is checked first, so a longer event fails here and the loop never reads past the
    // end of the cells array.
    assertEquals(cells.length / 3, e.getValueCount());
    for (int i = 0; i < e.getValueCount(); i++) {
      // A delta of 0.0 is exact: rows and columns are whole numbers, and values are the sample
      // data unchanged.
      assertEquals(cells[3 * i], e.getRow(i), 0.0);
      assertEquals(cells[3 * i + 1], e.getColumn(i), 0.0);
      assertEquals(cells[3 * i + 2], e.getValue(i), 0.0);
    }
  }

  /**
   * Paints once before returning, so a fresh chart can be clicked or projected at once.
   */
  static Chart chart(String type) {
    Chart chart = new Chart();
    chart.setChartType(type);
    Charts.paint(chart);
    return chart;
  }

  @Test
  public void clickingAPartSendsItsCellsToTheListeners() {
    Chart chart = chart("MultiColumnBarChart");
    // Height 10 lies below row 0's 15 in column A, so the bar is hit; at 20 it is above both 15
    // and 19, and no event is expected.
    assertCells(Charts.click(chart, -1.725, Charts.height(chart, 10), 0),
                new double[] { 0, 0, 15 });
    assertNull(Charts.click(chart, -1.725, Charts.height(chart, 20), 0));
    chart.setViewMode(Chart.VIEW3D);
    Charts.paint(chart);
    // In 3D the click at z = -0.4 lands on row 1's bar in column B, whose value 21 is above height
    // 10.
    assertCells(Charts.click(chart, -0.275, Charts.height(chart, 10), -0.4),
                new double[] { 1, 1, 21 });

    chart = chart("LineChart");
    // Halfway from A to B, row 0's line is at 16 and is 0.08 thick, so +0.04 hits it; the event
    // reports both ends of that segment.
    assertCells(Charts.click(chart, -1.0, Charts.height(chart, 16) + 0.04, 0),
                new double[] { 0, 0, 15, 0, 1, 17 });
    chart = chart("StackedAreaChart");
    // Row 1 is stacked from 16 up to 36 halfway along, so height 30 falls in its band, and cells A
    // and B of row 1 come back.
    assertCells(Charts.click(chart, -1.0, Charts.height(chart, 30), 0),
                new double[] { 1, 0, 19, 1, 1, 21 });
    // The pie's slices answer clicks in the 3D views, on the top face at y = 0.
    chart = chart("PieChart");
    chart.setViewMode(Chart.VIEW3D);
    Charts.paint(chart);
    // Slices A to C fill 53 of row 0's 80, so slice D starts at 2π·53/80; adding half its 27/80
    // span aims at its middle.
    double angle = 2 * Math.PI * 53 / 80 + Math.PI * 27 / 80;
    assertCells(Charts.click(chart, 0.2 * Math.cos(angle), 0, 0.2 * Math.sin(angle)),
                new double[] { 0, 3, 27 });
    chart = chart("ScatterPlot");
    // Row 0 against row 1 on the range 0 to 27, mapped onto -0.5 to 0.5, puts the first marker
    // here; both of its cells are reported.
    assertCells(Charts.click(chart, 15.0 / 27 - 0.5, 19.0 / 27 - 0.5, 0),
                new double[] { 0, 0, 15, 1, 0, 19 });

    // A one-element array lets the anonymous listener count calls through a final reference.
    final int[] calls = new int[1];
    ChartClickListener listener = new ChartClickListener() {
      public void chartClick(ChartClickEvent e) {
        calls[0]++;
      }
    };
    chart.addChartClickListener(listener);
    Charts.click(chart, 15.0 / 27 - 0.5, 19.0 / 27 - 0.5, 0);
    chart.removeChartClickListener(listener);
    Charts.click(chart, 15.0 / 27 - 0.5, 19.0 / 27 - 0.5, 0);
    // Only the click made while the listener was registered is counted.
    assertEquals(1, calls[0]);
  }

  @Test
  public void draggingTurnsA3DChart() {
    Chart chart = chart("MultiColumnBarChart");
    Charts.drag(chart, 100, 100, 130, 110);
    // Dragging a 2D chart leaves it unturned.
    assertEquals(0.0, chart.getRotation(), 0.0);

    chart.setViewMode(Chart.VIEW3D);
    Charts.paint(chart);
    Point3D before = chart.project(new Point3D(-2, 0, 0));
    Charts.drag(chart, 100, 100, 130, 110);
    assertEquals(-15.0, chart.getRotation(), 0.0);
    assertEquals(30.0, chart.getTilt(), 0.0);
    Charts.paint(chart);
    // With delta 1.0 the projected X must move by more than one pixel after the drag.
    assertNotEquals(before.X(), chart.project(new Point3D(-2, 0, 0)).X(), 1.0);
    // A zero-length drag changes nothing.
    Charts.drag(chart, 100, 100, 100, 100);
    assertEquals(-15.0, chart.getRotation(), 0.0);

    chart.removeDefaultMouseListener();
    Charts.drag(chart, 100, 100, 130, 110);
    assertEquals(-15.0, chart.getRotation(), 0.0);
  }

  @Test
  public void viewSettingsApplyToTheirViewsOnly() {
    Chart chart = chart("MultiColumnBarChart");
    chart.setRotation(30);
    chart.setView(30, 10, 40);
    // In the 2D view neither setRotation nor setView turns the chart.
    assertEquals(0.0, chart.getRotation(), 0.0);

    chart.setViewMode(Chart.VIEW2PT5D);
    chart.setShear(0.3, 0.1);
    assertEquals(0.3, chart.getShearX(), 0.0);
    assertEquals(0.1, chart.getShearY(), 0.0);

    chart.setViewMode(Chart.VIEW3D);
    chart.setShear(0.2, 0.2);
    // In 3D setShear is ignored, so the 2.5D shear of 0.3 remains.
    assertEquals(0.3, chart.getShearX(), 0.0);
    chart.setView(30, 10, 40);
    assertEquals(40.0, chart.getViewDistance(), 0.0);
    chart.setRotation(60);
    chart.setTilt(5);
    assertEquals(60.0, chart.getRotation(), 0.0);
    assertEquals(5.0, chart.getTilt(), 0.0);
  }

  @Test
  public void scalingFitsTheChartToItsDrawArea() {
    Chart fitted = chart("MultiColumnBarChart");
    fitted.setViewMode(Chart.VIEW3D);
    fitted.setView(60, 20, 50);
    Charts.paint(fitted);
    Point3D corner = new Point3D(-2, 0, -0.75);
    double fittedX = fitted.project(corner).X();

    // A turned chart keeps its old scale until autoScale, or every paint with auto-scaling.
    Chart chart = chart("MultiColumnBarChart");
    chart.setViewMode(Chart.VIEW3D);
    Charts.paint(chart);
    chart.setRotation(60);
    Charts.paint(chart);
    // After the turn the old scale stays, so the corner lands more than a pixel away from the
    // fitted position.
    assertNotEquals(fittedX, chart.project(corner).X(), 1.0);
    chart.autoScale();
    Charts.paint(chart);
    assertEquals(fittedX, chart.project(corner).X(), 1.0);
    chart.setAutoScaling(true);
    chart.setRotation(-45);
    Charts.paint(chart);
    chart.setRotation(60);
    Charts.paint(chart);
    assertEquals(fittedX, chart.project(corner).X(), 1.0);

    chart.setDrawAreaInsets(new Insets(100, 150, 100, 150));
    Charts.paint(chart);
    // A left inset of 150 pushes the projected corner past x = 150.
    assertTrue(chart.project(corner).X() > 150);
  }
}
