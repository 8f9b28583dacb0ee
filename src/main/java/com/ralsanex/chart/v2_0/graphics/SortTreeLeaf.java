package com.ralsanex.chart.v2_0.graphics;

import java.util.Vector;

/**
 * A leaf of the depth-sort tree: drawables and clickables added to the canvas in the order they
 * were added here.
 */
public class SortTreeLeaf implements SortTreeNode {
  Vector drawables_ = new Vector();

  /**
   * Constructs an empty leaf.
   */
  public SortTreeLeaf() {
  }

  /**
   * Constructs a leaf that draws the given polygons.
   */
  public SortTreeLeaf(Polygon3D[] polygons) {
    for (int i = 0; i < polygons.length; i++) {
      addDrawable(new Polygon3DDrawable(polygons[i]));
    }
  }

  /** Appends a drawable. */
  public void addDrawable(Drawable d) {
    drawables_.addElement(d);
  }

  /** Appends a drawable that reacts to clicks. */
  public void addClickable(ClickableDrawable d) {
    // Kept in the same vector as plain drawables, so clickables keep their place in the drawing
    // order.
    drawables_.addElement(d);
  }

  public void addTo(Canvas3D canvas) {
    for (int i = 0; i < drawables_.size(); i++) {
      Drawable d = (Drawable) drawables_.elementAt(i);
      // Clickables go through addClickable so the canvas can also hit-test them. Everything else
      // is only drawn.
      if (d instanceof ClickableDrawable) {
        canvas.addClickable((ClickableDrawable) d);
      } else {
        canvas.addDrawable(d);
      }
    }
  }
}
