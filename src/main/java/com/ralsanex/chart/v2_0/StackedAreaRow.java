package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ClickableDrawable;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.AreaChartStack;
import com.ralsanex.chart.v2_0.parts.ChartPart;

import java.util.Vector;

/**
 * This package-local class creates a row of the StackedAreaChart.
 */

class StackedAreaRow extends ChartPart
{

  private static final double defaultDepth = 0.5;


  public StackedAreaRow (
              ChartProperties properties,
              DataModel data,
              Transform3D transform,
              ColorArray colors
              )
  {
    double depth = properties.getProperty("PartDepth", defaultDepth);

    int rows = data.getRowCount();
    // Each stack spans column j to j+1, so the last column starts no stack of its own: stacks are
    // built for columns 0 to columns-1 below.
    int columns = data.getColumnCount()-1;

    // Centers the stacks on the origin; with 4 columns the first starts at -1.5 and each next one
    // one unit further.
    double xtrans = - columns/2.0;

    Transform3D thisXform = new Transform3D(transform, Transform3D.translate(xtrans,0,0));
    ChartPart stack = new AreaChartStack(properties, data, 0, thisXform, depth, colors);

    SortTreeNode tree = stack.getSortTree();
    Vector polygons = stack.get2DPolygons();
    for (int p=0;p<polygons.size();p++)
      {
        add2DPolygons((Polygon3D[])polygons.elementAt(p));
      }
    Vector clickables = stack.get2DClickables();
    for (int c=0;c<clickables.size();c++)
      {
        add2DClickable((ClickableDrawable)clickables.elementAt(c));
      }

    // Each later stack is merged into the sort tree with the stacks before it, so depth ordering
    // covers all of them.
    for ( int j=1; j<columns; j++)
      {
        xtrans+=1;
        Transform3D stackXform = new Transform3D(transform, Transform3D.translate(xtrans,0,0));
        stack = new AreaChartStack(properties, data, j, stackXform, depth, colors);

        // Axis points used to order this stack against the previous ones
        Point3D[] axis = new Point3D[3];
        // The origin and the points one unit along z and along y, after the transform, give the
        // plane that separates this stack from the earlier ones.
        axis[0] = stackXform.transform(new Point3D(0,0,0));
        axis[1] = stackXform.transform(new Point3D(0,0,1));
        axis[2] = stackXform.transform(new Point3D(0,1,0));
        tree = new SortTreeInternal(tree, stack.getSortTree(), axis);
        polygons = stack.get2DPolygons();
        for (int p=0;p<polygons.size();p++)
          {
            add2DPolygons((Polygon3D[])polygons.elementAt(p));
          }
        clickables = stack.get2DClickables();
        for (int c=0;c<clickables.size();c++)
          {
            add2DClickable((ClickableDrawable)clickables.elementAt(c));
          }
      }
    setSortTree(tree);
  }


}
