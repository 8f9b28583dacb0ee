package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.io.Serializable;

/**
 * A Customizer makes one piece of a chart's look, such as its title, legend, platform or a
 * scale, from the chart's properties and data.
 */
public interface Customizer extends Serializable {
  /**
   * Returns the drawable for the given properties and data.
   */
  public Drawable getDrawable(ChartProperties properties, DataModel data);
}
