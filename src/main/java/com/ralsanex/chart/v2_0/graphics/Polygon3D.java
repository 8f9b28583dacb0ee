package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

/**
 * A flat, filled polygon in 3-space.  The order of its points decides which side is its front:
 * Canvas3D culls it when seen from behind.
 */
public class Polygon3D implements Serializable {
  Vector points_;
  Color color_;
  /** whether the outline is drawn in black; on unless turned off */
  boolean outlines_ = true;

  /**
   * Constructs an empty polygon.
   * @param size the number of points expected
   * @param color the fill colour
   */
  public Polygon3D(int size, Color color) {
    // size is only the starting capacity. More or fewer points may be added.
    points_ = new Vector(size);
    color_ = color;
  }

  /** Appends a corner to the polygon. */
  public void addPoint(Point3D p) {
    points_.addElement(p);
  }

  /** Returns the number of points added. */
  public int sides() {
    return points_.size();
  }

  /** Returns the i-th point added. */
  public Point3D getPoint(int i) {
    return (Point3D) points_.elementAt(i);
  }

  /** Returns the fill colour. */
  public Color getColor() {
    return color_;
  }

  /** Returns whether the outline is drawn in black. */
  public boolean getOutlines() {
    return outlines_;
  }

  /** Sets whether the outline is drawn in black. */
  public void setOutlines(boolean outlines) {
    outlines_ = outlines;
  }

  /**
   * Returns a new polygon with each point passed through t, in the same colour and with the same
   * outline setting.
   */
  public Polygon3D transform(Transform3D t) {
    Polygon3D result = new Polygon3D(sides(), color_);
    // This is copied because the constructor always starts with outlines on.
    result.outlines_ = outlines_;
    for (int i = 0; i < sides(); i++) {
      // The points keep their order, so the front is decided from the transformed points in the
      // same sequence.
      result.addPoint(t.transform(getPoint(i)));
    }
    return result;
  }

  /**
   * Returns a new polygon pressed flat onto the plane z = 0, in the same colour and with the same
   * outline setting.
   */
  public Polygon3D zeroZ() {
    Polygon3D result = new Polygon3D(sides(), color_);
    result.outlines_ = outlines_;
    for (int i = 0; i < sides(); i++) {
      Point3D p = getPoint(i);
      // The flattened polygon lies in z = 0. Points that differed only in z now coincide.
      result.addPoint(new Point3D(p.x_, p.y_, 0.0));
    }
    return result;
  }
}
