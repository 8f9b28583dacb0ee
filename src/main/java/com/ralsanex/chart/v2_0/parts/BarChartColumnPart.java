/*
 * Builds the 3D bars for one data column, one bar per row, and links them into a sort tree for
 * depth ordering. Subclasses set the spacing and size fields in chartTypeSpecificInit, which init
 * calls first, and supply the splitting plane through sortPoints and the next base through
 * newYBottom; init then sizes each bar from the zero line, attaches click callbacks when
 * configured, and stores the tree.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.ClickCallbackGenerator;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.ClickablePolygon;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.util.Callback;

import java.awt.Color;

public abstract class BarChartColumnPart extends ChartPart
{
    /**
     * Set by chartTypeSpecificInit: the step between bar centers along x and z, the first bar's
     * center, and the bar footprint.
     */
    protected double xSpacing_;
    protected double xCenterStart_;
    protected double zSpacing_;
    protected double zCenterStart_;
    protected double barWidth_;
    protected double barDepth_;

    protected static final double defaultDepth = 0.8;
    protected static final double defaultWidth = 0.8;

    /**
     * Base for the next row's bar; the default keeps every bar on the same base.
     */
    protected double newYBottom(double bottom, double barHeight)
    {
        return (bottom);
    }
    /**
     * Returns three untransformed points spanning the plane that separates a bar from the earlier
     * rows; init transforms them with the bar transform.
     */
    protected abstract Point3D[] sortPoints(double x, double y, double z);
    protected abstract void chartTypeSpecificInit(ChartProperties properties,
                                                  DataModel data);

	public void init(ChartProperties properties, DataModel data, int column,
					 Transform3D transform, int sides)
	{
        chartTypeSpecificInit(properties, data);
        
        double x = xCenterStart_;
        double pad = 0.0;
        // When the scaled zero line lies below 0, bars start at 0 and pad cancels the offset: with
        // scaleY(0) = -0.3 and a scaled value of 1.2, pad is 0.3 and actualHeight is 1.2 + 0.3 -
        // 0.3 = 1.2.
        double bottom = properties.scaleY(0.0);
        if (bottom < 0)
        {
            pad = -bottom;
            bottom = 0;
        }
        double z = zCenterStart_;
        ColorArray colorArray = new StandardColors();
        SortTreeNode currentTree = null;
        int rows = data.getRowCount();

        ClickCallbackGenerator clickGenerator =
            properties.getClickCallbackGenerator();

        for (int row = 0; row < rows; row++)
        {
            double barHeight = properties.getScaledValue(data, row, column);
        
            Color color = properties.getColor(row, column,
                                              colorArray.color(row), barHeight);

            // Otherwise height is measured from the zero line; a negative result such as 0.2 - 0.5
            // = -0.3 builds the bar from bottom - 0.3 up 0.3 units, hanging below the base.
            double actualHeight = barHeight - properties.scaleY(0.0) - pad;

            Bar bar = (actualHeight > 0) ?
                new Bar(new Point3D(x, bottom, z),
                        barWidth_, barDepth_, actualHeight,
                        transform, color, sides)
                : new Bar(new Point3D(x, bottom + actualHeight, z),
                          barWidth_, barDepth_, -actualHeight,
                          transform, color, sides);

            SortTreeLeaf leaf;

            // With a click generator, the front face flattened to z = 0 becomes the 2D hit area
            // and every face carries the same callback.
            if (clickGenerator != null)
            {
                final Callback cb =
                    clickGenerator.generateCallback(data, new int[] {row},
                                                    new int[] {column});

                // add 2d clickable front polygon
                add2DClickable(new ClickablePolygon(
                    bar.front()[0].zeroZ(), cb));

                leaf = new SortTreeLeaf();
                Polygon3D[] polygons = bar.polygons();
                for (int i = 0; i < polygons.length; i++)
                {
                    leaf.addClickable(
                        new ClickablePolygon(polygons[i], cb));
                }
            }
            else
            {
                add2DPolygons(bar.front());
                leaf = new SortTreeLeaf(bar.polygons());
            }
            
            // The split plane sits half a spacing before this bar, between it and the bars before
            // it, in the same transformed space as the bars.
            Point3D[] sortPoints = sortPoints(x - xSpacing_ / 2.0, bottom,
                                              z - zSpacing_ / 2.0);
            for (int i = 0; i < sortPoints.length; i++)
            {
                sortPoints[i] = transform.transform(sortPoints[i]);
            }

            // Rows are chained left-deep: each new internal node pairs all earlier bars with the
            // new leaf across this row's plane. With no rows the tree stays null.
            if (row == 0)
            {
                currentTree = leaf;
            }
            else
            {
                currentTree = new SortTreeInternal(currentTree, leaf,
                                                   sortPoints);
            }
            
            x += xSpacing_;
            bottom = newYBottom(bottom, actualHeight);
            z += zSpacing_;
        }

        setSortTree(currentTree);
	}
}
