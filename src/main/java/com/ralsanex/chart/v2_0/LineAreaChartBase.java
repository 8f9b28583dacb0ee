package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.BinScale;
import com.ralsanex.chart.v2_0.parts.ChartPart;
import com.ralsanex.chart.v2_0.parts.NumericGrid;
import com.ralsanex.chart.v2_0.parts.NumericScale;
import com.ralsanex.chart.v2_0.parts.Platform;
import com.ralsanex.chart.v2_0.parts.RescalerDrawable;
import com.ralsanex.chart.v2_0.parts.Scale;
import com.ralsanex.chart.v2_0.parts.Spacer;

import java.awt.Font;

/**
 * Builds a line or area chart from one part per chart row, each in its own unit slot in depth,
 * one behind another from the front.  The columns are unit spaced and centred on x = 0.  These
 * charts are always upright.
 */
public abstract class LineAreaChartBase implements ChartBuilder
{
  /**
   * Returns the part for one chart row, drawn in the depth slot z = 0 to 1 of its own
   * coordinates.
   */
  protected abstract ChartPart makeRow(ChartProperties properties, DataModel model,
        int row, Transform3D transform, ColorArray colors);
  /**
   * Number of chart rows, each a unit deep, for the given number of data rows.
   */
  protected abstract int chartRows(int rows);

  /**
   * These defaults are used when the properties do not name BasePad, PlatformHeight or
   * useTrue3DFonts.
   */
  static final private double defaultBasePad = 0.25;
  static final private double defaultBaseHeight = 0.5;
  static final private boolean use3DFontByDefault = true;

  /**
   * Supports the 2D, 2PT5D and 3D views.
   */
  public boolean supports(int feature) {
    return (feature == Chart.VIEW2D) || (feature == Chart.VIEW2PT5D)
      || (feature == Chart.VIEW3D);
  }

  /**
   * This method draws a line or area chart.
   * @param properties A ChartProperties object, describing the results of the current configuration.
   * @param data The DataModel to be charted.
   * @return A ChartGraphics object representing the graphics.
   */
  public ChartGraphics build(ChartProperties properties, DataModel data)
  {
    double basePad = properties.getProperty("BasePad", defaultBasePad);
    double baseHeight = properties.getProperty("PlatformHeight", defaultBaseHeight);
    // The property must hold a Boolean. Any other type throws ClassCastException.
    boolean use3DFont = ((Boolean)properties.getProperty("useTrue3DFonts",
                          new Boolean(use3DFontByDefault))).booleanValue();

    // The background, title and legend, as a chart of no data has them.
    ChartGraphics graphics = new NullChart().build(properties, data);

    int rows = chartRows(data.getRowCount());
    int cols = data.getColumnCount();
    // For example, 3 rows with pad 0.25 give depth 3.5. That puts front at -1.75 and back at 1.75,
    // with the rows filling -1.5 to 1.5 between the pads.
    double totalDepth = rows+2.0*basePad;
    double front = -totalDepth/2.0;
    double back = totalDepth/2.0;

    // Row r fills the slot from z = -rows/2 + r to one unit behind it.
    ColorArray colors = new StandardColors();
    ChartPart[] parts = new ChartPart[rows];
    graphics.setParts(parts);
    for (int r=0; r<rows; ++r) {
      // With 3 rows, row 0 starts at z = -1.5 and row 2 at z = 0.5.
      Transform3D slot = Transform3D.translate(0, 0, -rows/2.0 + r);
      parts[r] = makeRow(properties, data, r, slot, colors);
    }

    // The value scale ticks as a bar chart's do.
    double sc = BarChartBase.scaleIncrement(properties);
    double min = BarChartBase.scaleStart(properties, sc);
    Spacer s = new Spacer(properties, min, sc);

    // The Platform argument is true only when there is more than one chart row.
    Drawable base = ((Customizer)properties.getProperty("3DPlatform",
                                   new Platform(rows != 1))).getDrawable(properties,data);
    SortTreeLeaf stl = new SortTreeLeaf();
    stl.addDrawable(base);

    Customizer scVector = (Customizer) properties.getProperty("BottomScale",
                                   new BinScale(cols, 0, true, true));
    graphics.add2DDrawable(scVector.getDrawable(properties, data));
    // The extra height is 0.5 unless the left scale is a Scale. The extra height elsewhere is the
    // BinScale's scalable height, 0 for another kind of Scale, or 0.5 when the bottom scale is not
    // a Scale. Both go to get2DBoundingBox.
    double extraHeightRequiredHere = 0.5;
    double extraHeightRequiredElsewhere = extraHeightRequiredHere;
    Scale rescaledScale = null;
    Font noRescaleFont = null;
    if (scVector instanceof Scale)
    {
      noRescaleFont = ((Scale)scVector).getFont();
      extraHeightRequiredElsewhere = (scVector instanceof BinScale) ?
        ((BinScale)scVector).getScalableHeight() : 0.0;
    }

    SortTreeLeaf stlGrid = new SortTreeLeaf();
    // The grid stands on the back plane z = back, behind every row.
    NumericGrid ng = new NumericGrid(min, sc, Transform3D.translate(0, 0, back));
    Drawable gridDrawable = ng.getDrawable(properties,data);
    stlGrid.addDrawable(gridDrawable);
    // This one grid drawable goes both into the 3D sort tree and into the 2D drawables.
    graphics.add2DDrawable(gridDrawable);

    Customizer sc2DLeft = ((Customizer)properties.getProperty("2DLeftScale",
                                   new NumericScale(cols, min, sc, true)));
    graphics.add2DDrawable(sc2DLeft.getDrawable(properties, data));
    if (sc2DLeft instanceof Scale) {
      rescaledScale = (Scale) sc2DLeft;
      extraHeightRequiredHere = 0.0;
    }

    Customizer sc3DRight = (Customizer) properties.getProperty("3DRightScale",
                                   new NumericScale(cols, min, sc, back, use3DFont, true));
    stlGrid.addDrawable(sc3DRight.getDrawable(properties, data));

    // Rows are merged front to back, split by the planes z = -rows/2 + r between them.
    SortTreeNode stn = parts[0].getSortTree();
    for (int r=1; r<rows; ++r) {
      double z = -rows/2.0 + r;
      // The three points (0,0,z), (0,1,z) and (1,0,z) span the plane of constant z between row r-1
      // and row r.
      stn = new SortTreeInternal(stn, parts[r].getSortTree(), new Point3D[] {
          new Point3D(0, 0, z), new Point3D(0, 1, z), new Point3D(1, 0, z)});
    }
    // The plane z = back separates the rows from the grid and scale behind them, and the plane
    // y = 0 the platform from everything else.
    SortTreeNode root = new SortTreeInternal(stn, stlGrid, new Point3D[] {
        new Point3D(0, 0, back), new Point3D(0, 1, back), new Point3D(1, 0, back)});
    // The points (0,0,0), (1,0,0) and (0,0,1) span the plane y = 0.
    root = new SortTreeInternal(stl, root, new Point3D[] {
        new Point3D(0, 0, 0), new Point3D(1, 0, 0), new Point3D(0, 0, 1)});
    graphics.setSortTree(root);

    Point3D[] rescale = BarChartBase.get2DBoundingBox(properties, data, true, s,
                          extraHeightRequiredHere, extraHeightRequiredElsewhere);
    graphics.setBounds2D(rescale);
    // The rescaler gets the left scale's strings and font when the left scale is a Scale.
    // Otherwise it gets only the bottom scale's font. When neither is a Scale, no rescaler is set.
    if (rescaledScale != null) {
      graphics.setRescaler(new RescalerDrawable(rescaledScale.getStrings(),
                                                rescaledScale.getFont(), rescale));
    } else if (noRescaleFont != null) {
      graphics.setRescaler(new RescalerDrawable(noRescaleFont, rescale));
    }

    // As for an upright bar chart: one unit wider at the back for the 3D scale's labels, and 0.2
    // above the higher of the chart height and the top tick.
    double x0 = -cols/2.0;
    double x1 = cols/2.0;
    double y0 = -baseHeight;
    double y1 = Math.max(properties.getChartHeight(),
                         properties.scaleY(s.getValue(s.valueCount()-1))) + 0.2;
    graphics.setBounds3D(new Point3D[] {
        new Point3D(x0, y0, front), new Point3D(x0, y0, back),
        new Point3D(x0, y1, back), new Point3D(x0, y1, front),
        new Point3D(x1, y0, front), new Point3D(x1+1.0, y0, back),
        new Point3D(x1+1.0, y1, back), new Point3D(x1, y1, front)});

    return(graphics);
  }
}
