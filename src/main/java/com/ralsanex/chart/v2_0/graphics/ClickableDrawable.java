/*
 * Drawable that can test whether a canvas pixel hits it and react to a click.
 */
package com.ralsanex.chart.v2_0.graphics;

public interface ClickableDrawable extends Drawable {
  public boolean isOn(Canvas3D canvas, int x, int y);

  public void clicked(int x, int y);

}
