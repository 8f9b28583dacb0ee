package com.ralsanex.chart.v2_0.graphics;

/**
 * An inner node of the depth-sort tree: two subtrees on either side of a plane.  The first lies
 * on the plane's front, the side from which the plane's three points are not back-facing.
 */
public class SortTreeInternal implements SortTreeNode {
  SortTreeNode front_;
  SortTreeNode back_;
  Point3D[] plane_;

  /**
   * Constructs a node.
   * @param front the subtree on the front side of the plane
   * @param back the subtree on the back side of the plane
   * @param plane three points spanning the plane
   */
  public SortTreeInternal(SortTreeNode front, SortTreeNode back, Point3D[] plane) {
    front_ = front;
    back_ = back;
    plane_ = plane;
  }

  /**
   * Adds the subtree on the far side of the plane first and the one on the viewer's side last.
   */
  public void addTo(Canvas3D canvas) {
    // Later additions paint over earlier ones. Seen from behind, the front subtree is the far one
    // and must go first; swapping the branches would let far graphics cover near ones.
    if (canvas.backFacing(plane_)) {
      front_.addTo(canvas);
      back_.addTo(canvas);
    } else {
      back_.addTo(canvas);
      front_.addTo(canvas);
    }
  }
}
