/*
 * Builds bar-chart graphics. build asks the subclass for one ChartPart per column through
 * makePart, adds the platform, scales and grids, joins them into a depth-sorting tree, and stores
 * that tree with 2D and 3D bounding boxes in a ChartGraphics. The subclass's chartRows sets how
 * many depth rows the chart takes, which fixes the total depth and whether the platform and bin
 * grid are multi-row. A horizontal chart is the vertical layout passed through
 * Transform3D.rotateZNeg90Degrees. scaleIncrement and scaleStart pick the tick step and first tick
 * that the spacer, grids and numeric scales share.
 */
package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.Bar;
import com.ralsanex.chart.v2_0.parts.BinGrid;
import com.ralsanex.chart.v2_0.parts.BinScale;
import com.ralsanex.chart.v2_0.parts.ChartPart;
import com.ralsanex.chart.v2_0.parts.NumericGrid;
import com.ralsanex.chart.v2_0.parts.NumericScale;
import com.ralsanex.chart.v2_0.parts.Platform;
import com.ralsanex.chart.v2_0.parts.RescalerDrawable;
import com.ralsanex.chart.v2_0.parts.Scale;
import com.ralsanex.chart.v2_0.parts.Spacer;

import java.awt.Font;

public abstract class BarChartBase implements ChartBuilder
{
  /**
   * Builds the part for column col. t combines the orientation transform with a translation to the
   * column's x slot, and sides holds the Bar face flags drawn darker.
   */
  protected abstract ChartPart makePart(ChartProperties cp, 
        DataModel model, int col, Transform3D t, int sides);
  /**
   * Depth in rows for the given data row count. build adds 2*BasePad to it for the total depth,
   * and any result other than 1 makes the platform and bin grid multi-row.
   */
  protected abstract int chartRows(int rows);

  static final private double defaultBasePad = 0.25;
  static final private double defaultBaseHeight = 0.5;
  static final private boolean use3DFontByDefault = true;

  /**
   * This method tells the chart what optional features it supports.
   * Some chart type will not support certain optional features.
   * @param feature An integer feature code.
   * @return Whether the feature is supported by the chart type.
   */
  @Override
  public boolean supports(int feature) {
    boolean rv = false;
    boolean isMultiRow = this instanceof MultiRowBarChart;
    // Multi-row bar charts do not support the 2D view
    if(!(isMultiRow && (feature == Chart.VIEW2D))) {

      // Only the three view modes are ever reported; any other code gives false.
      switch (feature) {
      case Chart.VIEW2D:
      case Chart.VIEW2PT5D:
      case Chart.VIEW3D:
        rv = true;
        break;
      }
    }
    return rv;
  }

  /**
   * This method draws a bar chart.
   * @param properties A ChartProperties object, describing the results of the current configuration.
   * @param data The DataModel to be charted.
   * @return A ChartGraphics object representing the graphics.
   */
  public ChartGraphics build(ChartProperties properties,DataModel data)
  {
    double basePad = properties.getProperty("BasePad", defaultBasePad);
    double baseHeight = properties.getProperty("PlatformHeight", defaultBaseHeight);
    boolean vertical = ((Boolean)properties.getProperty("ChartOrientation",
                          new Boolean(true))).booleanValue();
    // The faces drawn darker. A horizontal chart darkens its top instead of its bottom, so that once
    // trans below has turned it, the back, right and bottom faces are again the dark ones.
    int sides = vertical ? (Bar.BACK | Bar.RIGHT | Bar.BOTTOM) : (Bar.BACK | Bar.RIGHT | Bar.TOP);
    boolean use3DFont = ((Boolean)properties.getProperty("useTrue3DFonts",
                          new Boolean(use3DFontByDefault))).booleanValue();
    // Identity for vertical charts. Parts, grids and every sort-tree or bounding point below go
    // through it.
    Transform3D trans;
    if(vertical) {
      trans = new Transform3D();
    } else {
      trans = Transform3D.rotateZNeg90Degrees();
    }

    ChartGraphics graphics = new ChartGraphics();
    Customizer c2d = properties.get2DStyleCustomizer();
    if(c2d != null)
    {
      Drawable d = c2d.getDrawable(properties, data);
      graphics.add2DDrawable(d);
    }
    Customizer c3d = properties.get3DStyleCustomizer();
    if (c3d != null)
    {
      Drawable d = c3d.getDrawable(properties, data);
      graphics.add3DDrawable(d);
    }
    int rows = data.getRowCount();
    int cols = data.getColumnCount();
    ChartPart[] parts = new ChartPart[cols];
    graphics.setParts(parts);
    // Depth is centred on z=0. For example, one chart row with the default pad gives 1.5, so front
    // is -0.75 and back is 0.75.
    double totalDepth = chartRows(rows)+2.0*basePad;
    double front = -totalDepth/2.0;
    double back = totalDepth/2.0;
    // Columns are one unit wide and centred on x=0; four columns start at x = -2, -1, 0 and 1.
    double x = (-cols/2.0);
    for(int i=0; i<cols; ++i) {
      Transform3D po = Transform3D.translate(x, 0, 0);
      parts[i] = makePart(properties, data, i, new Transform3D(trans, po), sides);
      x = x + 1.0;
    }
    double sc = scaleIncrement(properties);
    double min = scaleStart(properties, sc);

    Spacer s = new Spacer(properties, min, sc);

    boolean multiRow = chartRows(rows) != 1;
    // The 3DPlatform property replaces the default platform. Its drawable goes in the bottom leaf
    // stl, which a horizontal chart later replaces.
    Drawable base = ((Customizer)properties.getProperty("3DPlatform",
                                                        new Platform(multiRow))).getDrawable(properties,data);
    SortTreeLeaf stl = new SortTreeLeaf();

    stl.addDrawable(base);

    Customizer scVector = (Customizer) properties.getProperty("BottomScale",
												new BinScale(cols, 0, vertical, true));
    Drawable scVectorDrawable = scVector.getDrawable(properties, data);
    // Padding for the 2D box: Here widens the left edge, Elsewhere widens the right edge (vertical
    // only) and the bottom. A vertical bottom Scale keeps its font and sets Elsewhere to its
    // BinScale scalable height or to 0. A horizontal one becomes the rescaled scale with no
    // padding.
    double extraHeightRequiredHere = 0.5;
    double extraHeightRequiredElsewhere = extraHeightRequiredHere;
    Scale rescaledScale = null;
    Font noRescaleFont = null;
    if (scVector instanceof Scale)
    {
        if (vertical) {
            noRescaleFont = ((Scale)scVector).getFont();
            if (scVector instanceof BinScale)
            {
                extraHeightRequiredElsewhere = ((BinScale)scVector).getScalableHeight();
            }
            else
            {
                extraHeightRequiredElsewhere = 0.0;
            }
        } else {  // horizontal
            rescaledScale = (Scale)scVector;
            extraHeightRequiredHere = 0.0;
            extraHeightRequiredElsewhere = 0.0;
        }
    }
    
    graphics.add2DDrawable(scVectorDrawable);

    SortTreeLeaf stlGrid = new SortTreeLeaf();
    // The value grid stands on the plane z=back. The same drawable goes into both the 3D grid leaf
    // and the 2D list.
    Transform3D t = new Transform3D(Transform3D.translate(0, 0, back),trans);
    NumericGrid ng = new NumericGrid(min, sc, t);
    Drawable gridDrawable = ng.getDrawable(properties,data);
    stlGrid.addDrawable(gridDrawable);

    graphics.add2DDrawable(gridDrawable);

    Customizer sc2DLeft = ((Customizer)properties.getProperty("2DLeftScale",
											new NumericScale(cols, min, sc, vertical)));
    graphics.add2DDrawable(sc2DLeft.getDrawable(properties, data));
    // For vertical charts rescaledScale is still null here; a left Scale takes that role and drops
    // the left padding.
    if(sc2DLeft instanceof Scale && vertical) {
      rescaledScale = (Scale) sc2DLeft;
      extraHeightRequiredHere = 0.0;
    }
    Customizer sc2DRight = (Customizer) properties.getProperty("2DRightScale",null);//no default
    if(sc2DRight != null)
    {
      graphics.add2DDrawable(sc2DRight.getDrawable(properties, data));
    }

	// The default 3D value scale sits at back for vertical charts and at front for horizontal
	// ones, before trans is applied.
	double unTransformedZ = (vertical ? back : front);
    NumericScale ns = new NumericScale(cols, min, sc, unTransformedZ, use3DFont, vertical);
    Customizer sc3DRight = (Customizer) properties.getProperty("3DRightScale",ns);
    Drawable sc3DRightDrawable = sc3DRight.getDrawable(properties, data);
    if(vertical)
    {
      if(sc3DRight != null)
      {
        stlGrid.addDrawable(sc3DRightDrawable);
      }
    }

    Customizer sc3DLeft = (Customizer) properties.getProperty("3DLeftScale", null);//no default

    if(sc3DLeft != null)
    {
      stlGrid.addDrawable(sc3DLeft.getDrawable(properties, data));
    }

    Drawable numBase = null;
    if(!vertical)
    {
      // A horizontal chart replaces the platform leaf with the bottom scale and bin grid
      stl = new SortTreeLeaf();
      // Without a BottomScale property this is a second BinScale at front that uses the 3D-font
      // flag; with the property set, the same customizer supplies this drawable too.
      Customizer scHorVector = (Customizer) properties.getProperty("BottomScale",
			  new BinScale(cols, front, vertical, false, use3DFont));
      stl.addDrawable(scHorVector.getDrawable(properties, data));
      Drawable binGrid = new BinGrid(chartRows(rows) != 1, basePad, 0,trans).getDrawable(properties,data);
      stl.addDrawable(binGrid);
      // Turned by rotateX(-90), shifted by -cols/2 along y and combined with trans, this grid
      // spans totalDepth and becomes numBase.
      Transform3D gridTransform=    new Transform3D(Transform3D.rotateX(-90),trans );
      gridTransform= new Transform3D(Transform3D.translate(0, -cols/2.0, 0), gridTransform);
      ng = new NumericGrid(min, sc, totalDepth, gridTransform);
      numBase = ng.getDrawable(properties,data);
    }

    
    // Parts are joined left to right, each node getting three points of the plane x = the boundary
    // between two neighbouring columns; three columns give boundaries -0.5 and 0.5. Reading
    // parts[0] requires at least one column.
    x = (-cols/2.0)+1.0;

    SortTreeNode stn = parts[0].getSortTree();
    for(int i=1; i<cols; ++i) {
      Point3D[] locationHolder = new Point3D[3];
      Point3D np = new Point3D(x, 0, 0);
      locationHolder[0] = trans.transform(np);
      np = new Point3D(x, 0, 1);
      locationHolder[1] = trans.transform(np);
      np = new Point3D(x, 1, 1);
      locationHolder[2] = trans.transform(np);
      stn = new SortTreeInternal(stn, parts[i].getSortTree(),locationHolder);
      x = x + 1.0;
    }
	// Three points of the plane z=back set the columns against the grid leaf.
	Point3D zeroHolder = new Point3D(0.0, 0, back);
	Point3D oneHolder = new Point3D(0, 1.0, back);
	Point3D twoHolder = new Point3D(1.0, 0, back);
    Point3D[] locationHolder = new Point3D[3];
    locationHolder[0] = trans.transform(zeroHolder);
    locationHolder[1] = trans.transform(oneHolder);
    locationHolder[2] = trans.transform(twoHolder);
    
    SortTreeInternal root = new SortTreeInternal(stn, stlGrid,locationHolder);
    // Only horizontal charts reach this; the plane x = cols/2 before trans sets this leaf apart.
    if(numBase != null)
    {
      SortTreeLeaf stlRight = new SortTreeLeaf();
      zeroHolder = new Point3D(cols/2.0, 0, 0);
      oneHolder = new Point3D(cols/2.0, 0, 1);
      twoHolder = new Point3D(cols/2.0, 1, 1);
      locationHolder = new Point3D[3];
      locationHolder[0]=trans.transform(zeroHolder);
      locationHolder[1]=trans.transform(oneHolder);
      locationHolder[2]=trans.transform(twoHolder);
      stlRight.addDrawable(numBase);
      if(!vertical)
      {
        if(sc3DRightDrawable != null)
        {
          stlRight.addDrawable(sc3DRightDrawable);
        }
      }
      root = new SortTreeInternal(root, stlRight,locationHolder);
    }
	// The outermost node sets the bottom leaf stl against everything else across the floor plane
	// y=0.
	zeroHolder = new Point3D(0.0, 0, 0);
	oneHolder = new Point3D(1.0, 0, 0);
	twoHolder = new Point3D(0, 0, 1.0);
    locationHolder = new Point3D[3];
    locationHolder[0]=trans.transform(zeroHolder);
    locationHolder[1]=trans.transform(oneHolder);
    locationHolder[2]=trans.transform(twoHolder);
    
    root = new SortTreeInternal(stl, root,locationHolder);
	graphics.setSortTree(root);

    // Both boxes are computed in the vertical layout and then passed through trans point by point.
    Point3D[] rescale = get2DBoundingBox(properties, data, vertical, s,
                          extraHeightRequiredHere, extraHeightRequiredElsewhere);
    for(int i=0; i<rescale.length; ++i) {
      rescale[i] = trans.transform(rescale[i]);
    }

    graphics.setBounds2D(rescale);

    // A rescaled scale gives the rescaler its strings and font. Otherwise a vertical bottom
    // Scale's font alone is used, and with neither, no rescaler is set.
    if(rescaledScale != null) { // then we should rescale the bottom
	  String[] sv = rescaledScale.getStrings();
      Font f = rescaledScale.getFont();
      RescalerDrawable rd = new RescalerDrawable(sv,f,rescale);
      graphics.setRescaler(rd);
    } else if(noRescaleFont != null) {
      RescalerDrawable rd = new RescalerDrawable(noRescaleFont, rescale);
      graphics.setRescaler(rd);
    }


    Point3D[] boundingBox = get3DBoundingBox(properties, data, s);

    for(int i=0; i<boundingBox.length; ++i) {

      boundingBox[i] = trans.transform(boundingBox[i]);
    }

    graphics.setBounds3D(boundingBox);

    return(graphics);
  }

  /**
   * The step between ticks of the value scale.
   */
  static double scaleIncrement(ChartProperties properties)
  {
    // Multiplies by 10 while the range holds more than 10 steps, then halves while it holds fewer
    // than 5; ScaleIncrement overrides the result. For a range of 0 to 37, a step of 10 gives 3.7
    // steps, so it is halved to 5, giving 7.4 steps, and 5 is kept.
    double sc = 10.0;
    double range = properties.getDataRangeHigh()-properties.getDataRangeLow();
    while(range/sc > 10.0) {
      sc = sc * 10.0;
    }
    while(range/sc < 5.0) {
      sc = sc/2.0;
    }
    sc = properties.getProperty("ScaleIncrement", sc);
    return sc;
  }

  /**
   * The first tick of the value scale, the first step that lies inside the chart.
   */
  static double scaleStart(ChartProperties properties, double sc)
  {
    // The cast truncates toward zero, so a positive low rounds down below the chart and one step
    // is added. With low 12 and step 5, this gives 10, which scaleY puts below zero, so the start
    // becomes 15. With low -37, it gives -35, which is already inside.
    double min = ((int)(properties.getDataRangeLow()/sc))*sc;
    // Start the scale at the first increment that lies inside the chart

    if(properties.scaleY(min) < 0.0)
    {
      min = min + sc;
    }
    return min;
  }

  /**
   * Eight corners, 0 to 3 on the left and 4 to 7 on the right. x spans -cols/2 to cols/2, y spans
   * -PlatformHeight to the taller of chart height and scale top plus 0.2, and z spans front to
   * back. The right side reaches one unit further at the back for vertical charts and at the front
   * for horizontal ones.
   */
  Point3D[] get3DBoundingBox(ChartProperties properties, 
              DataModel data, Spacer s) {
    int rows = data.getRowCount();
    int cols = data.getColumnCount();
    double basePad = properties.getProperty("BasePad", defaultBasePad);
    double baseHeight = properties.getProperty("PlatformHeight", defaultBaseHeight);
    double totalDepth = chartRows(rows)+2.0*basePad;
    double front = -totalDepth/2.0;
    double back = totalDepth/2.0;

    double scaleTop = properties.scaleY(s.getValue(s.valueCount()-1));

	double difTF = 1.0, difFT = 0.0, difExtra = 0.2;
	// difTF widens the box at the back, difFT at the front.
	// A horizontal chart widens the front instead and needs
	// an additional 0.5 of scale height.
    if( !properties.getProperty("ChartOrientation", true))
	{
		difTF = 0.0;
		difFT = 1.0;
		scaleTop += 0.5;
	} 
	
    Point3D[] boundingBox = new Point3D[8];
    double bb0x = -cols/2.0;
    double bb7x = cols/2.0;
    double bb0y = -baseHeight;
    double bb6y = properties.getChartHeight()>scaleTop?properties.getChartHeight():scaleTop;
	bb6y += difExtra;
    double bb0z = front;
    double bb6z = back;
    boundingBox[0] = new Point3D(bb0x, bb0y, bb0z);
    boundingBox[1] = new Point3D(bb0x, bb0y, bb6z);
    boundingBox[2] = new Point3D(bb0x, bb6y, bb6z);
    boundingBox[3] = new Point3D(bb0x, bb6y, bb0z);
    boundingBox[4] = new Point3D(bb7x+difFT, bb0y, bb0z);
    boundingBox[5] = new Point3D(bb7x+difTF, bb0y, bb6z);
    boundingBox[6] = new Point3D(bb7x+difTF, bb6y, bb6z);
    boundingBox[7] = new Point3D(bb7x+difFT, bb6y, bb0z);
    return boundingBox;
  }

	/**
	 * Four corners in the z=0 plane. With four columns, a vertical chart, no left padding, 0.5
	 * other padding, chart height 4 and scale top 3.5, x runs from -2 to 2.5 and y from -0.5 to 4.
	 */
	static Point3D[] get2DBoundingBox(
		ChartProperties properties, 
		DataModel data, 
		boolean vertical, 
		Spacer s, 
		double extraHere,
		double extraElsewhere) 
	{
		int rows = data.getRowCount();
		int cols = data.getColumnCount();
		Point3D[] result = null;
		double scaleTop = properties.scaleY(s.getValue(s.valueCount()-1));
		double x1 = -cols/2.0 - extraHere;
		double x2 = cols/2.0;
		if( vertical ) {
			x2 += extraElsewhere;
		} else {
			scaleTop += 0.5;// same extra height as the 3D box
		}
		double y1 = 0 - extraElsewhere;
		double y2 = properties.getChartHeight()>scaleTop?properties.getChartHeight():scaleTop;
		double z = 0;
		result = new Point3D[4];
		result[0] = new Point3D(x1, y1, z);
		result[1] = new Point3D(x1, y2, z);
		result[2] = new Point3D(x2, y1, z);
		result[3] = new Point3D(x2, y2, z);
		return(result);
	}

}
