package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.ClickableDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.util.Callback;

import java.awt.Color;

/**
 * A square marker that runs a callback when clicked.
 */
class ClickableSquareMarker extends SquareMarkerDrawable implements ClickableDrawable {
  Callback callback_;

  public ClickableSquareMarker(Point3D point, int size, Color color, Callback callback) {
    super(point, size, color);
    callback_ = callback;
  }

  /**
   * True where the drawn square, with its outline, covers (x, y).
   */
  public boolean isOn(Canvas3D canvas, int x, int y) {
    Point3D p = canvas.project(point_);
    int px = (int) p.X();
    int py = (int) p.Y();
    // The bounds are inclusive, so the hit area is 2 * size_ + 1 pixels each way. For example,
    // size 3 centred at px 10 covers x = 7 to 13. The cast to int truncates the projected point
    // toward zero.
    return (x >= px - size_) && (x <= px + size_) && (y >= py - size_) && (y <= py + size_);
  }

  public void clicked(int x, int y) {
    callback_.callback();
  }
}
