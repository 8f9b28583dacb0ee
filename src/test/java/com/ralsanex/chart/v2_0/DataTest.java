/*
 * Loads TextData from a path, a URL and a stream, and checks that malformed text or a missing
 * source sets getLoadError rather than throwing. It compiles the example program against the test
 * class path. It follows how DataAdaptor changes reach listeners and redraw a chart, and how a
 * chart's data range may widen but never fall inside the data or, for stacked types, below the
 * largest column total.
 */
package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralsanex.chart.v2_0.events.DataUpdateEvent;
import com.ralsanex.chart.v2_0.events.DataUpdateListener;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Vector;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Data from files and live models, and the data range rules of a chart.
 */
public class DataTest {
  /**
   * A relative path, so the tests must run with the project root as working directory.
   */
  static final String SALES = "examples/sales.txt";

  /**
   * JUnit creates and deletes this folder around each test; it receives the compiled example
   * classes and names files that do not exist.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Wraps a string so the parser can be checked without a file; getBytes uses the platform's
   * default charset.
   */
  static TextData text(String s) {
    return new TextData(new ByteArrayInputStream(s.getBytes()));
  }

  @Test
  public void exampleCompilesAndItsDataLoads() throws Exception {
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // Null streams send the compiler's messages to the standard streams, and a status of 0 means
    // the example compiled.
    int status = javac.run(null, null, null, "-cp", System.getProperty("java.class.path"),
                           "-d", folder.getRoot().getPath(), "examples/ChartExample.java");
    assertEquals(0, status);
    assertFalse(new TextData(SALES).getLoadError());
  }

  @Test
  public void textDataFromAFileAURLOrAStreamIsCharted() throws Exception {
    // The third source reads as: 2 rows, 2 columns, the name, the row and column variable names,
    // the row labels, the column labels, then the values row by row after a skipped comment line.
    // Quotes let a name hold a space and a label start with a digit, so getValue(1, 0) is 3, row
    // 1's first value.
    TextData[] data = {
      new TextData(SALES),
      new TextData(new File(SALES).toURI().toURL()),
      text("// a comment\n2 2 Pairs \"Row Kind\" Col one two \"1st\" second\n1 2\n3 4\n")
    };
    for (int i = 0; i < data.length; i++)
      assertFalse(data[i].getLoadError());
    assertEquals("Row Kind", data[2].getRowVariableName());
    assertEquals("1st", data[2].getColumnLabel(0));
    assertEquals(3.0, data[2].getValue(1, 0), 0.0);

    Chart chart = new Chart();
    chart.setChartType("MultiColumnBarChart");
    chart.setData(data[1]);
    // Setting the data gives the chart the data's name as its title.
    assertEquals("Quarterly Sales", chart.getTitle());
    BufferedImage image = Charts.paint(chart);
    // Three rows: West, the third, holds 7 in Q1, in the right third of column Q1's slot.
    assertEquals(Color.green.darker(), Charts.at(chart, image, -1.2, Charts.height(chart, 5), 0));
  }

  @Test
  public void malformedOrMissingDataSetsTheLoadError() throws Exception {
    // Each string breaks the format at one step, from the header counts through the names and
    // labels to the values.
    String[] bad = {
      "",                                      // no row count
      "2 x",                                   // no column count
      "-1 2 n r c",                            // a negative size
      "1 1 2 r c a b 1",                       // a number for a name
      "1 1 n r c 2001 b 1",                    // a label starting with a digit, unquoted
      "1 2 n r c a b x y 1",                   // too few values
      "1 1 n r c a b x"                        // a word for a value
    };
    for (int i = 0; i < bad.length; i++)
      assertTrue(bad[i], text(bad[i]).getLoadError());
    // A missing file is named three ways, as a path, as a URL and as a base URL plus a name, and
    // each sets the load error.
    assertTrue(new TextData(folder.getRoot().getPath() + "/missing.txt").getLoadError());
    assertTrue(new TextData(new File(folder.getRoot(), "missing.txt").toURI().toURL())
               .getLoadError());
    assertTrue(new TextData(folder.getRoot().toURI().toURL(), "missing.txt").getLoadError());
  }

  @Test
  public void settingAValueRedrawsTheChartAndWidensItsRange() {
    // One row of two columns holding 1 and 2, so the range reaches 2 and the point 1.5 high over
    // column 0 (x = -0.5) lies above its bar.
    DataAdaptor data = new DataAdaptor(1, 2);
    data.setValue(1, 0, 0);
    data.setValue(2, 0, 1);
    Chart chart = new Chart(new MultiColumnBarChart(), Chart.VIEW2D, data);
    BufferedImage image = Charts.paint(chart);
    assertEquals(2.0, chart.getDataRangeHigh(), 0.0);
    assertEquals(Color.lightGray, Charts.at(chart, image, -0.5, Charts.height(chart, 1.5), 0));

    // The adaptor's change reaches the chart without any call on the chart, and the range widens
    // before the next paint.
    data.setValue(4, 0, 0);
    assertEquals(4.0, chart.getDataRangeHigh(), 0.0);
    data.setValue(-1, 0, 1);
    assertEquals(-1.0, chart.getDataRangeLow(), 0.0);
    image = Charts.paint(chart);
    // Column 0 now holds 4 in a range from -1 to 4, so 3.5 falls inside its red bar.
    assertEquals(Color.red, Charts.at(chart, image, -0.5, Charts.height(chart, 3.5), 0));
  }

  @Test
  public void dataAdaptorTellsEveryChangeAndSpansItsValues() {
    DataAdaptor data = new DataAdaptor(2, 2);
    final Vector events = new Vector();
    DataUpdateListener listener = new DataUpdateListener() {
      public void dataUpdate(DataUpdateEvent e) {
        events.addElement(e);
      }
    };
    data.addDataUpdateListener(listener);
    data.setValue(-3, 0, 1);
    data.setValue(4, 1, 0);
    data.setName("n");
    data.setRowVariableName("r");
    data.setColumnVariableName("c");
    data.setRowLabel("a", 1);
    data.setColumnLabel("b", 0);
    // Seven setter calls give seven events: name, variable and label changes each send one, as
    // value changes do.
    assertEquals(7, events.size());
    assertSame(data, ((DataUpdateEvent) events.elementAt(0)).getData());
    assertEquals(-3.0, data.getRangeLow(), 0.0);
    assertEquals(4.0, data.getRangeHigh(), 0.0);
    data.setValue(5, 0, 0);
    assertEquals(5.0, data.getRangeHigh(), 0.0);

    data.removeDataUpdateListener(listener);
    data.setValue(1, 0, 0);
    // The count goes from 7 to 8 for the change made at 920, and the change after the listener's
    // removal adds none.
    assertEquals(8, events.size());
  }

  @Test
  public void dataRangeNeverCutsIntoTheDataOrTheStacks() {
    Chart chart = new Chart();
    chart.setChartType("MultiColumnBarChart");
    assertEquals(0.0, chart.getDataRangeLow(), 0.0);
    assertEquals(27.0, chart.getDataRangeHigh(), 0.0);
    // The sample data spans 15 to 27. A high of 20 would cut into the data, so 27 stays, while 40
    // widens the range.
    chart.setDataRangeHigh(20);
    assertEquals(27.0, chart.getDataRangeHigh(), 0.0);
    chart.setDataRangeHigh(40);
    assertEquals(40.0, chart.getDataRangeHigh(), 0.0);
    // A low of 16 lies inside the data and is pulled out to 15, the smallest value, while -5
    // widens the range.
    chart.setDataRangeLow(16);
    assertEquals(15.0, chart.getDataRangeLow(), 0.0);
    chart.setDataRangeLow(-5);
    assertEquals(-5.0, chart.getDataRangeLow(), 0.0);

    // Stacked charts reach the largest column total; the other charts go back to the data.
    chart.setChartType("StackedAreaChart");
    // 54 is column D's total, 27 + 27.
    assertEquals(54.0, chart.getDataRangeHigh(), 0.0);
    chart.setDataRangeHigh(30);
    assertEquals(54.0, chart.getDataRangeHigh(), 0.0);
    // New data resets the range: the sales file's largest column total is 51, and for a LineChart
    // the high drops to 22.
    chart.setData(new TextData(SALES));
    assertEquals(51.0, chart.getDataRangeHigh(), 0.0);
    chart.setChartType("LineChart");
    assertEquals(22.0, chart.getDataRangeHigh(), 0.0);
  }
}
