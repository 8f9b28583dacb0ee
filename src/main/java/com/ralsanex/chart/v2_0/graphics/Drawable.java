package com.ralsanex.chart.v2_0.graphics;

import java.awt.Graphics;

/**
 * Anything that a Canvas3D can draw.  The canvas calls drawOn for each of its drawables in the
 * order they were added, so later ones paint over earlier ones.
 */
public interface Drawable {
  /**
   * Draws this object.
   * @param canvas the canvas that projects 3D coordinates to pixels
   * @param g the graphics to draw with
   */
  public void drawOn(Canvas3D canvas, Graphics g);
}
