package com.ralsanex.chart.v2_0;

/**
 * A builder that charts no data: its graphics are only the style customizers' drawables, the
 * background, title and legend.  A new Chart starts with it.
 */
public class NullChart implements ChartBuilder {

  /**
   * Supports the 2D, 2PT5D and 3D views.
   */
  public boolean supports(int feature) {
    return (feature == Chart.VIEW2D) || (feature == Chart.VIEW2PT5D)
      || (feature == Chart.VIEW3D);
  }

  public ChartGraphics build(ChartProperties properties, DataModel data) {
    // LineAreaChartBase starts its graphics from this build.
    ChartGraphics graphics = new ChartGraphics();
    Customizer c2d = properties.get2DStyleCustomizer();
    // Either style customizer may be null and is then skipped, so the graphics may hold no
    // drawables.
    if (c2d != null)
      graphics.add2DDrawable(c2d.getDrawable(properties, data));
    Customizer c3d = properties.get3DStyleCustomizer();
    if (c3d != null)
      graphics.add3DDrawable(c3d.getDrawable(properties, data));
    return graphics;
  }
}
