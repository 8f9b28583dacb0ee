package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

/**
 * A line segment in 3-space between two points.
 */
public class Line3D implements Serializable {
  Point3D end1_;
  Point3D end2_;

  /**
   * Constructs the segment from end1 to end2.
   */
  public Line3D(Point3D end1, Point3D end2) {
    end1_ = end1;
    end2_ = end2;
  }

  /** Returns the first end of the segment. */
  public Point3D end1() { return end1_; }

  /** Returns the second end of the segment. */
  public Point3D end2() { return end2_; }

  /**
   * Returns a new segment whose ends are this segment's ends passed through t.
   */
  public Line3D transform(Transform3D t) {
    // This segment is left unchanged.
    return new Line3D(t.transform(end1_), t.transform(end2_));
  }

  /**
   * Returns a new segment pressed flat onto the plane z = 0.
   */
  public Line3D zeroZ() {
    // Only z is dropped. For example, (1, 2, 3) becomes (1, 2, 0).
    return new Line3D(new Point3D(end1_.x_, end1_.y_, 0.0),
                      new Point3D(end2_.x_, end2_.y_, 0.0));
  }
}
