package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.io.Serializable;

/**
 * Conceptually, this is an array of colors.
 */
public interface ColorArray extends Serializable {
  /**
   * This returns the color at the given index.
   */
  public Color color(int index);
}
