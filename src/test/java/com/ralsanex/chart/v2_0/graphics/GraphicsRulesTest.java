/*
 * These tests check the 3D graphics layer on a 100 by 100 Canvas3D painted onto a white image with
 * paintFrame. They check which child a sort tree draws first, from the winding of its plane, and
 * whether plane markings show from the front only, by counting black pixels. They also work
 * through the box arithmetic of RelativePosition and measure the line segments that ScaledFont3D
 * makes for every printable ASCII character.
 */
package com.ralsanex.chart.v2_0.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

/**
 * The depth sort, plane markings, relative positions and the 3D font.
 */
public class GraphicsRulesTest {
  /** The plane z = 0, facing a viewer in front of it (at negative z). */
  static final Point3D[] FACING = {
    new Point3D(0, 0, 0), new Point3D(0, 1, 0), new Point3D(1, 0, 0)
  };
  /**
   * The same points with the last two swapped reverse the winding, so this plane faces away from
   * the viewer.
   */
  static final Point3D[] TURNED_AWAY = { FACING[0], FACING[2], FACING[1] };

  /** A front view, as a new 2D chart has it. */
  static Canvas3D canvas() {
    Canvas3D canvas = new Canvas3D();
    // The canvas size matches the 100 by 100 image that paint draws into.
    canvas.setSize(100, 100);
    return canvas;
  }

  static BufferedImage paint(Canvas3D canvas) {
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    // A white fill means any black pixel counted later comes from the canvas painting.
    g.fillRect(0, 0, 100, 100);
    canvas.paintFrame(g);
    return image;
  }

  /**
   * Counts black pixels only inside the one-pixel border, for x and y from 1 to 98.
   */
  static int black(BufferedImage image) {
    int n = 0;
    for (int x = 1; x < 99; x++)
      for (int y = 1; y < 99; y++)
        if (image.getRGB(x, y) == Color.black.getRGB())
          n++;
    return n;
  }

  /** A drawable that records the order in which it is drawn. */
  static class Named implements Drawable {
    String name_;
    Vector order_;
    Named(String name, Vector order) {
      name_ = name;
      order_ = order;
    }
    public void drawOn(Canvas3D canvas, Graphics g) {
      // Draws nothing; it only appends its name to the shared vector, so the vector shows the
      // drawing order.
      order_.addElement(name_);
    }
  }

  static String order(Point3D[] plane) {
    Vector order = new Vector();
    SortTreeLeaf front = new SortTreeLeaf();
    front.addDrawable(new Named("front", order));
    SortTreeLeaf back = new SortTreeLeaf();
    back.addDrawable(new Named("back", order));
    Canvas3D canvas = canvas();
    new SortTreeInternal(front, back, plane).addTo(canvas);
    paint(canvas);
    return order.toString();
  }

  @Test
  public void sortTreeDrawsTheViewersSideLast() {
    // When the viewer is on the front side, the back leaf is drawn first and the front leaf is
    // drawn over it.
    assertEquals("[back, front]", order(FACING));
    assertEquals("[front, back]", order(TURNED_AWAY));
  }

  @Test
  public void markingsShowOnlyFromTheFrontOfTheirPlane() {
    Vector lines = new Vector();
    lines.addElement(new Line3D(new Point3D(-0.5, 0, 0), new Point3D(0.5, 0, 0)));
    Canvas3D canvas = canvas();
    canvas.addMarkings(new Markings3DDrawable(new Markings3D(FACING, lines), Color.black));
    assertTrue(black(paint(canvas)) > 0);
    canvas = canvas();
    canvas.addMarkings(new Markings3DDrawable(new Markings3D(TURNED_AWAY, lines), Color.black));
    assertEquals(0, black(paint(canvas)));
  }

  @Test
  public void relativePositionPlacesABoxAroundItsAnchor() {
    // A 100 x 20 box on a 400 x 300 canvas.
    RelativePosition below = new RelativePosition(0.5, 0.0, 0, 12, RelativePlacement.BELOW);
    // The anchor x is 0.5 × 400 = 200, and BELOW centres the 100-wide box on it, so 200 - 50 =
    // 150; top is 0 × 300 + 12 = 12.
    assertEquals(150, below.left(400, 100));
    assertEquals(12, below.top(300, 20));
    RelativePosition above = new RelativePosition(0.5, 1.0, 0, -12, RelativePlacement.ABOVE);
    assertEquals(150, above.left(400, 100));
    // The anchor y is 300 - 12 = 288, and ABOVE puts the 20-high box over it, so 288 - 20 = 268.
    assertEquals(268, above.top(300, 20));
    RelativePosition left = new RelativePosition(1.0, 0.5, -10, 0, RelativePlacement.LEFTOF);
    // The anchor x is 400 - 10 = 390, and LEFTOF ends the box there, so 390 - 100 = 290; the
    // centred top is 150 - 10 = 140.
    assertEquals(290, left.left(400, 100));
    assertEquals(140, left.top(300, 20));
    RelativePosition right = new RelativePosition(0.0, 0.5, 10, 0, RelativePlacement.RIGHTOF);
    assertEquals(10, right.left(400, 100));
    assertEquals(140, right.top(300, 20));
  }

  @Test
  public void scaledFontSpansItsHeightAndAdvancesByItsWidth() {
    Font3D face = new Font3D();
    // The true flag gives proportional widths, so iii is narrower than WWW; with false every width
    // is the same.
    ScaledFont3D font = new ScaledFont3D(face, 2.0, true);
    StringBuffer all = new StringBuffer();
    // Uses every printable ASCII character from '!' to '~'; the space is left out.
    for (char c = '!'; c <= '~'; c++)
      all.append(c);
    Vector lines = font.stringLines(all.toString(), new Point3D(0, 0, 0), new Transform3D());
    // Starting at 0 keeps the baseline origin inside the measured range.
    double low = 0, high = 0, right = 0;
    for (int i = 0; i < lines.size(); i++) {
      Point3D p = ((Line3D) lines.elementAt(i)).end1();
      low = Math.min(low, p.Y());
      high = Math.max(high, p.Y());
      right = Math.max(right, p.X());
    }
    assertTrue(font.getMaxDescent() < 0);
    assertEquals(font.getMaxDescent(), low, 1e-9);
    // The glyphs span exactly the requested height of 2.0, from the descent up to the top.
    assertEquals(2.0, high - low, 1e-9);
    assertTrue(right <= font.stringWidth(all.toString()));
    assertTrue(font.stringWidth("iii") < font.stringWidth("WWW"));
    ScaledFont3D fixed = new ScaledFont3D(face, 2.0, false);
    assertEquals(fixed.stringWidth("WWW"), fixed.stringWidth("iii"), 1e-9);

    // Each point p becomes origin + t(p): halved across and moved, "W" ends nearer its start.
    Vector moved = font.stringLines("W", new Point3D(5, 1, 3), Transform3D.scale(0.5, 1, 1));
    // The scale halves x about the origin at (5, 1, 3), and z stays 3 for every point.
    double maxX = 0;
    for (int i = 0; i < moved.size(); i++) {
      Point3D p = ((Line3D) moved.elementAt(i)).end2();
      assertEquals(3.0, p.Z(), 0.0);
      maxX = Math.max(maxX, p.X());
    }
    // The glyph extends past 5 but no further than half its unscaled width.
    assertTrue(maxX > 5 && maxX <= 5 + font.stringWidth("W") / 2);
  }
}
