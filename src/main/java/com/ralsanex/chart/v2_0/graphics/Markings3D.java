package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;
import java.util.Vector;

/**
 * Lines that lie on one plane, such as labels written on a face.  The plane is given by three
 * points, and its front is the side from which they are not back-facing.
 */
public class Markings3D implements Serializable {
  /** three points spanning the plane */
  Point3D[] plane_;
  /** the Line3D markings */
  Vector lines_;

  /**
   * Constructs markings on the plane through the three given points.
   * @param plane three points spanning the plane
   * @param lines a Vector of Line3D
   */
  public Markings3D(Point3D[] plane, Vector lines) {
    // The Vector is stored as passed, with no copy. Lines added to it later are drawn too.
    plane_ = plane;
    lines_ = lines;
  }

  /**
   * Constructs markings on the plane of a face, given by its first three points.
   * @param face the polygon the markings lie on
   * @param lines a Vector of Line3D
   */
  public Markings3D(Polygon3D face, Vector lines) {
    // Only the face's first three points are used, in order, so the face must have at least three.
    // The order of the points decides which side is the front.
    plane_ = new Point3D[3];
    for (int i = 0; i < 3; i++) {
      plane_[i] = face.getPoint(i);
    }
    lines_ = lines;
  }
}
