package com.ralsanex.chart.v2_0.graphics;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * Draws one filled Polygon3D; the canvas skips it when it is seen from behind.
 */
public class Polygon3DDrawable implements Drawable, Serializable {
  /** the polygon drawn; ClickablePolygon hit-tests it too */
  Polygon3D polygon_;

  /**
   * Constructs a drawable for the given polygon.
   */
  public Polygon3DDrawable(Polygon3D polygon) {
    polygon_ = polygon;
  }

  public void drawOn(Canvas3D canvas, Graphics g) {
    // Back-facing polygons are culled inside the canvas, so this method always hands the polygon
    // on.
    canvas.drawPolygon(polygon_, g);
  }
}
