package com.ralsanex.chart.v2_0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.RelativePlacement;
import com.ralsanex.chart.v2_0.graphics.RelativePosition;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.parts.BackgroundImageDrawable;
import com.ralsanex.chart.v2_0.parts.Chart2DScale;
import com.ralsanex.chart.v2_0.parts.GridPlatform;
import com.ralsanex.chart.v2_0.parts.SingleColumnLegend;
import com.ralsanex.chart.v2_0.parts.TitlePlate;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * A chart's look set through its properties and customizers, its 3D labels, and saving it, on
 * the sample data (rows 15 17 21 27 and 19 21 23 27).
 */
public class AppearanceTest {
  static final int W = Charts.WIDTH, H = Charts.HEIGHT;

  static Chart chart(String type, int view) {
    Chart chart = new Chart();
    chart.setChartType(type);
    chart.setViewMode(view);
    return chart;
  }

  @Test
  public void titleAndLegendFollowTheirProperties() {
    Chart chart = chart("MultiColumnBarChart", Chart.VIEW2D);
    chart.setTitle("Sales");
    chart.setTitleColor(Color.blue);
    chart.setTitleBackgroundColor(Color.white);
    chart.setLegend(new SingleColumnLegend());
    chart.setLegendPosition(new RelativePosition(1.0, 0.5, -10, 0, RelativePlacement.LEFTOF));
    chart.setLegendBackgroundColor(Color.cyan);
    BufferedImage image = Charts.paint(chart);
    // The title band lies between 12 and 45 pixels from the top, across the middle half of the
    // width.
    assertTrue(Charts.count(image, Color.blue, W / 4, 12, 3 * W / 4, 45) > 0);
    // The count of white plate background is kept to compare with the transparent plate below.
    int opaque = Charts.count(image, Color.white, W / 4, 12, 3 * W / 4, 45);
    assertTrue(opaque > 0);
    // The legend stands in one column at the right edge, row 0's box above row 1's.
    assertEquals(0, Charts.count(image, Color.cyan, 0, H - 45, W, H));
    // The anchor is at x = W - 10 and LEFTOF ends the box there, so the legend's right edge is 10
    // pixels in from the canvas edge, centred on H / 2.
    assertTrue(Charts.count(image, Color.cyan, W - 100, H / 2 - 30, W - 10, H / 2 + 30) > 0);
    assertTrue(Charts.count(image, Color.red, W - 100, H / 2 - 30, W - 10, H / 2) > 0);
    assertTrue(Charts.count(image, Color.yellow, W - 100, H / 2, W - 10, H / 2 + 30) > 0);

    // A TitlePlate's own changes rebuild the chart: a transparent plate keeps only its border.
    TitlePlate plate = new TitlePlate("Other");
    chart.setTitlePlate(plate);
    // Painting once before the change shows that the plate's own later change, not setTitlePlate,
    // triggers the rebuild.
    Charts.paint(chart);
    plate.setIsTransparent(true);
    image = Charts.paint(chart);
    // Fewer than half the earlier white pixels means the plate's background is gone, even if some
    // white remains.
    assertTrue(Charts.count(image, Color.white, W / 4, 12, 3 * W / 4, 45) < opaque / 2);
    assertTrue(Charts.count(image, Color.blue, W / 4, 12, 3 * W / 4, 45) > 0);
    chart.setTitleShown(false);
    image = Charts.paint(chart);
    // Nothing else in this chart is blue, so hiding the title leaves no blue anywhere.
    assertEquals(0, Charts.count(image, Color.blue, 0, 0, W, H));
  }

  @Test
  public void platformAndBackgroundFollowTheirProperties() {
    Chart chart = chart("MultiColumnBarChart", Chart.VIEW3D);
    chart.setPlatformColor(Color.white);
    chart.setPlatformHeight(1.0);
    BufferedImage image = Charts.paint(chart);
    // The platform's front face, at z = -0.75, reaches down to y = -1 beside column A's label.
    assertEquals(Color.white, Charts.at(chart, image, -1.9, -0.9, -0.75));
    chart.set3DPlatform(new GridPlatform());
    image = Charts.paint(chart);
    // The GridPlatform replaces the plain platform, so the platform colour no longer shows at that
    // point.
    assertNotEquals(Color.white, Charts.at(chart, image, -1.9, -0.9, -0.75));

    BufferedImage picture = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    Graphics g = picture.getGraphics();
    g.setColor(Color.orange);
    g.fillRect(0, 0, 4, 4);
    chart.setBackgroundDrawable(new BackgroundImageDrawable(picture));
    image = Charts.paint(chart);
    // y = H / 2 lies far below the 4-pixel picture, so orange there shows the picture covers the
    // canvas beyond its own size.
    assertEquals(Color.orange.getRGB(), image.getRGB(2, H / 2));
  }

  @Test
  public void coloursFollowRowsAndPropertyBlocks() {
    Chart chart = chart("MultiColumnBarChart", Chart.VIEW2D);
    chart.setRowColor(0, Color.green);
    CellProperties magenta = new CellProperties();
    // The later colour replaces the earlier one; with no font style set, the style is plain.
    magenta.setForegroundColor(Color.cyan);
    magenta.setForegroundColor(Color.magenta);
    assertEquals(Font.PLAIN, magenta.getFontStyle());
    // Only row 1's bar in column C, which spans x from 0 to 1, is expected to turn magenta. Row
    // 1's bar in column B stays yellow.
    chart.setProperty(new PropertyBlock(1, 2, 1, 1, magenta));
    BufferedImage image = Charts.paint(chart);
    double y = Charts.height(chart, 10);
    // Within each slot, rows are centred 0.275 and 0.725 from its left edge. For example, -2 +
    // 0.275 = -1.725 is row 0 of column A.
    assertEquals(Color.green, Charts.at(chart, image, -1.725, y, 0));
    assertEquals(Color.green, Charts.at(chart, image, 1.275, y, 0));
    assertEquals(Color.yellow, Charts.at(chart, image, -0.275, y, 0));
    assertEquals(Color.magenta, Charts.at(chart, image, 0.725, y, 0));
    // The legend shows the row's colour too.
    assertTrue(Charts.count(image, Color.green, 0, H - 45, W, H) > 0);
  }

  @Test
  public void scaleRangeAndSizesFollowTheirProperties() {
    Chart chart = chart("MultiColumnBarChart", Chart.VIEW2D);
    BufferedImage image = Charts.paint(chart);
    // A bar 0.8 of its 0.45 slot wide; the grid every 5, none at 7 between columns A and B.
    assertEquals(Color.red, Charts.at(chart, image, -1.725 + 0.15, Charts.height(chart, 10), 0));
    assertNotEquals(Color.black, Charts.at(chart, image, -1.0, Charts.height(chart, 7), 0));
    chart.setPartWidth(0.4);
    chart.setScaleIncrement(7);
    chart.setDataRange(0, 100);
    image = Charts.paint(chart);
    // A width of 0.4 gives a bar 0.18 wide, half of which is 0.09, so a point 0.15 off centre
    // falls outside it. At 0.8 the bar was 0.36 wide and the point fell inside.
    assertNotEquals(Color.red, Charts.at(chart, image, -1.725 + 0.15, Charts.height(chart, 10), 0));
    // With an increment of 7 a grid line now falls at 7.
    assertEquals(Color.black, Charts.at(chart, image, -1.0, Charts.height(chart, 7), 0));
    // Row 0 of column A holds 15, which lies above 14 and below 17 on the range 0 to 100.
    assertEquals(Color.red, Charts.at(chart, image, -1.725, Charts.height(chart, 14), 0));
    assertNotEquals(Color.red, Charts.at(chart, image, -1.725, Charts.height(chart, 17), 0));

    chart.setChartType("LineChart");
    chart.setFittedLineShown(false);
    image = Charts.paint(chart);
    double above = Charts.height(chart, 15) + 0.3;
    assertNotEquals(Color.red, Charts.at(chart, image, -1.4, above, 0));
    chart.setLineThickness(0.1);
    image = Charts.paint(chart);
    assertEquals(Color.red, Charts.at(chart, image, -1.4, above, 0));

    // Scatter markers reach 4 pixels from their point, or as far as MarkerSize says; the range
    // 0 to 100 puts the first at (0.15, 0.19) less 0.5.
    chart.setChartType("ScatterPlot");
    image = Charts.paint(chart);
    com.ralsanex.chart.v2_0.graphics.Point3D p =
      chart.project(new com.ralsanex.chart.v2_0.graphics.Point3D(0.15 - 0.5, 0.19 - 0.5, 0));
    // Seven pixels left of the marker's centre is beyond the default reach of 4 but within a
    // MarkerSize of 8.
    assertNotEquals(Color.red.getRGB(), image.getRGB((int) p.X() - 7, (int) p.Y()));
    chart.setMarkerSize(8);
    image = Charts.paint(chart);
    assertEquals(Color.red.getRGB(), image.getRGB((int) p.X() - 7, (int) p.Y()));
  }

  @Test
  public void columnScaleLabelsStayUnderTheirColumnsPastAMissingOne() {
    DataAdaptor data = new DataAdaptor(1, 3);
    // A null label for column 0 leaves only two of the three column labels.
    data.setColumnLabel(null, 0);
    final Vector labels = new Vector();
    new Chart2DScale(new ChartProperties(), data).add2DTo(new ChartGraphics() {
      public void add2DDrawable(Drawable d) {
        labels.addElement(d);
      }
    });
    // The last of 3 columns is centred at x = 1.
    assertEquals(2, labels.size());
    // Exact match: skipping column 0 must not move later labels into its place.
    assertEquals(1.0, ((Text2DDrawable) labels.lastElement()).getOrigin().X(), 0.0);
  }

  @Test
  public void true3DLabelsAreDrawnOnTheirFacesAndCulledWithThem() {
    Chart chart = chart("MultiRowBarChart", Chart.VIEW3D);
    assertTrue(chart.getTrue3DLabels());
    chart.setProperty("PlatformLabelColor", Color.magenta);
    chart.setScaleColor(Color.blue);
    BufferedImage image = Charts.paint(chart);
    // Column labels on the platform's front and row labels on its right side, and the scale's
    // labels: all line drawings.
    assertTrue(Charts.count(image, Color.magenta, 0, 0, W, H) > 0);
    assertTrue(Charts.count(image, Color.blue, 0, 0, W, H) > 0);
    // Seen from the back left, both faces of the labels turn away.
    chart.setRotation(135);
    chart.autoScale();
    image = Charts.paint(chart);
    assertEquals(0, Charts.count(image, Color.magenta, 0, 0, W, H));
  }

  @Test
  public void aSavedChartReadBackDrawsTheSameChart() throws Exception {
    Chart chart = chart("StackedBarChart", Chart.VIEW3D);
    chart.setRowColor(1, Color.blue);
    chart.setTitle("Saved");
    BufferedImage image = Charts.paint(chart);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(chart);
    out.close();
    Chart copy = (Chart) new ObjectInputStream(
      new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals("StackedBarChart", copy.getChartType());
    assertEquals("Saved", copy.getTitle());
    BufferedImage copyImage = Charts.paint(copy);
    // The copy must paint the same pixels as the original, pixel for pixel.
    int[] expected = image.getRGB(0, 0, W, H, null, 0, W);
    assertArrayEquals(expected, copyImage.getRGB(0, 0, W, H, null, 0, W));
    // The copy answers clicks for listeners added to it.
    assertNotNull(Charts.click(copy, -1.5, Charts.height(copy, 10), -0.4));
  }
}
