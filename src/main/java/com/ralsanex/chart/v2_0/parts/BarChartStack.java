/*
 * Stacks one column's rows on top of each other at a single position, each bar starting where the
 * previous one ended.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

public class BarChartStack extends BarChartColumnPart
{
    /**
     * Adds the signed height, so with heights 1 and 2 from base 0 the second bar spans 1 to 3; a
     * negative height lowers the next base.
     */
    protected double newYBottom(double bottom, double barHeight)
    {
        return (bottom + barHeight);
    }

    protected void chartTypeSpecificInit(ChartProperties properties,
                                         DataModel data)
    {
        xSpacing_ = 0.0;
        xCenterStart_ = 0.5;
        zSpacing_ = 0.0;
        zCenterStart_ = 0.0;
        barWidth_ = properties.getProperty("PartWidth", defaultWidth);
        barDepth_ = properties.getProperty("PartDepth", defaultDepth);
    }

    public BarChartStack(ChartProperties properties, DataModel data,
                         int column, Transform3D transform, int sides)
    {
        init(properties, data, column, transform, sides);
    }
    
    /**
     * Horizontal plane at the current bar's base, separating it from the bars stacked below.
     */
    protected Point3D[] sortPoints(double x, double y, double z)
    {
        Point3D[] result = new Point3D[3];

        result[0] = new Point3D(0, y, 0);
        result[1] = new Point3D(1, y, 0);
        result[2] = new Point3D(0, y, 1);

        return (result);
    }
}
