package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.ChartClickEvent;
import com.ralsanex.chart.v2_0.events.ChartClickListener;
import com.ralsanex.chart.v2_0.graphics.Point3D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Paints charts into images, reads back what they drew and clicks them, as a window would.
 */
class Charts {
  static final int WIDTH = 400;
  static final int HEIGHT = 300;

  /** Sizes the chart if it has no size yet and paints it. */
  static BufferedImage paint(Chart chart) {
    // A chart the test has already sized keeps its size.
    if (chart.getWidth() == 0)
      chart.setSize(WIDTH, HEIGHT);
    BufferedImage image =
      new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    // Painting also sets the projection that at, near and click use afterwards.
    chart.paint(g);
    g.dispose();
    return image;
  }

  /** The pixel at which the chart's last paint put the model point (x, y, z). */
  static Color at(Chart chart, BufferedImage image, double x, double y, double z) {
    Point3D p = chart.project(new Point3D(x, y, z));
    // Projected coordinates are truncated to whole pixels.
    return new Color(image.getRGB((int) p.X(), (int) p.Y()));
  }

  /** Whether the colour lies within a pixel of where the model point (x, y, z) was drawn. */
  static boolean near(Chart chart, BufferedImage image, Color color, double x, double y, double z) {
    Point3D p = chart.project(new Point3D(x, y, z));
    // Counts the 3 by 3 block around the point; count's upper bounds are exclusive, hence + 2.
    return count(image, color, (int) p.X() - 1, (int) p.Y() - 1, (int) p.X() + 2, (int) p.Y() + 2) > 0;
  }

  /** The model height of a data value on the chart's scale. */
  static double height(Chart chart, double value) {
    // Maps the data range linearly onto the chart height, with the range low at 0. For example,
    // height 4, range 0 to 27 and value 10 give about 1.48.
    return chart.getChartHeight() * (value - chart.getDataRangeLow())
      / (chart.getDataRangeHigh() - chart.getDataRangeLow());
  }

  /** Counts the pixels of one colour in a rectangle of the image. */
  static int count(BufferedImage image, Color color, int x0, int y0, int x1, int y1) {
    int n = 0;
    for (int x = x0; x < x1; x++)
      for (int y = y0; y < y1; y++)
        if (image.getRGB(x, y) == color.getRGB())
          n++;
    return n;
  }

  /** Clicks the chart where it drew the model point (x, y, z); returns the event sent, or null. */
  static ChartClickEvent click(Chart chart, double x, double y, double z) {
    // A one-element array, because the anonymous listener cannot assign to a local variable.
    final ChartClickEvent[] sent = new ChartClickEvent[1];
    ChartClickListener listener = new ChartClickListener() {
      public void chartClick(ChartClickEvent e) {
        sent[0] = e;
      }
    };
    chart.addChartClickListener(listener);
    Point3D p = chart.project(new Point3D(x, y, z));
    chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_CLICKED, 0, 0,
                                       (int) p.X(), (int) p.Y(), 1, false));
    // Removed again so that repeated clicks on one chart do not pile up listeners.
    chart.removeChartClickListener(listener);
    return sent[0];
  }

  /** Drags the mouse across the chart from one pixel to another. */
  static void drag(Chart chart, int x0, int y0, int x1, int y1) {
    // Only press and release are sent, with no MOUSE_DRAGGED events between them.
    chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED, 0, 0, x0, y0, 1, false));
    chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1, 1, false));
  }
}
