package com.ralsanex.chart.v2_0.graphics;

import com.ralsanex.chart.v2_0.util.Callback;

import java.io.Serializable;

public class ClickablePolygon extends Polygon3DDrawable implements ClickableDrawable, Serializable {
  // invoked when the polygon is clicked
  Callback callback_;

  public ClickablePolygon (Polygon3D polygon) {
    super(polygon);
    callback_ = null;
  }

  /**
   * @param polygon the 3D surface of the polygon
   * @param c the Callback object to call, with as now no parameters
   */
  public ClickablePolygon (Polygon3D polygon, Callback c) {
    super(polygon);
    callback_ = c;
  }

  public boolean isOn(Canvas3D canvas, int x, int y) {
    // Back-facing polygons never count as hit.
    return canvas.isInPolygon(polygon_, x, y);
  }

  public void setClickCallback(Callback c) {
    callback_ = c;
  }

  public void clicked(int x, int y) {
   // Clicks are ignored when no callback has been set.
   if (callback_ != null) {
     callback_.callback();
   }
  }

}
