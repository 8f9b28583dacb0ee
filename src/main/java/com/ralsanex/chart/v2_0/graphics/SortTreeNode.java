package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

/**
 * A node of the depth-sort tree: it adds its graphics to a canvas, farther ones before nearer
 * ones, so that nearer graphics paint over farther ones.
 */
public interface SortTreeNode extends Serializable {
  /**
   * Adds the graphics of this subtree to the canvas in back-to-front order for its current view.
   */
  public void addTo(Canvas3D canvas);
}
