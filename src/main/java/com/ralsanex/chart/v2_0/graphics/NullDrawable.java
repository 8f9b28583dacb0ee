package com.ralsanex.chart.v2_0.graphics;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * A drawable that draws nothing, for places that need a Drawable but have nothing to show.
 */
public class NullDrawable implements Drawable, Serializable {

  /**
   * This is left empty on purpose: drawing it does nothing.
   */
  public void drawOn(Canvas3D canvas, Graphics g) {
  }
}
