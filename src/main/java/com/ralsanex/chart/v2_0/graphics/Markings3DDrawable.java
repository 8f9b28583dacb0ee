package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Draws the lines of a Markings3D in one colour, only while their plane faces the viewer, so
 * markings on a face vanish with it.
 */
public class Markings3DDrawable implements Drawable, Serializable {
  Markings3D markings_;
  Color color_;

  /**
   * Constructs a drawable for the given markings and colour.
   */
  public Markings3DDrawable(Markings3D markings, Color color) {
    markings_ = markings;
    color_ = color;
  }

  public void drawOn(Canvas3D canvas, Graphics g) {
    // Culling goes by the plane alone, not by each line.
    if (canvas.backFacing(markings_.plane_)) {
      return;
    }
    // Lines are drawn in Vector order, so later ones paint over earlier ones.
    for (int i = 0; i < markings_.lines_.size(); i++) {
      canvas.drawLine((Line3D) markings_.lines_.elementAt(i), g, color_);
    }
  }
}
