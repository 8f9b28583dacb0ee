package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

/**
 * A point (or vector) in 3-space.  Points are not changed once made: transforms and sums return
 * new points.
 */
public class Point3D implements Serializable {
  /** the coordinates; Transform3D reads them directly */
  double x_, y_, z_;

  /**
   * Constructs the point (x, y, z).
   */
  public Point3D(double x, double y, double z) {
    x_ = x;
    y_ = y;
    z_ = z;
  }

  /** Returns the x coordinate. */
  public double X() { return x_; }

  /** Returns the y coordinate. */
  public double Y() { return y_; }

  /** Returns the z coordinate. */
  public double Z() { return z_; }

  /**
   * Returns the sum of this point and p, taken as vectors.
   */
  public Point3D plus(Point3D p) {
    // Neither point is changed.
    return new Point3D(x_ + p.x_, y_ + p.y_, z_ + p.z_);
  }

  /**
   * Returns the point as "(x, y, z)".
   */
  public String toString() {
    // Java's double formatting is used, for example "(1.0, 2.0, 0.0)".
    return "(" + x_ + ", " + y_ + ", " + z_ + ")";
  }
}
