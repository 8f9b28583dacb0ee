package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Draws one 3D line segment in one colour.
 */
public class Line3DDrawable implements Drawable, Serializable {
  Line3D line_;
  Color color_;

  /**
   * Constructs a drawable for the given segment and colour.
   */
  public Line3DDrawable(Line3D line, Color color) {
    line_ = line;
    color_ = color;
  }

  public void drawOn(Canvas3D canvas, Graphics g) {
    // The canvas projects the ends to pixels.
    canvas.drawLine(line_, g, color_);
  }
}
