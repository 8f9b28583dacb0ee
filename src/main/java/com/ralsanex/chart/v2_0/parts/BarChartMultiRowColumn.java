/*
 * Lays one column's rows one behind another along z at unit spacing, centered on z = 0, all at x =
 * 0.5.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

public class BarChartMultiRowColumn extends BarChartColumnPart
{
    protected void chartTypeSpecificInit(ChartProperties properties,
                                         DataModel data)
    {
        xSpacing_ = 0.0;
        xCenterStart_ = 0.5;
        zSpacing_ = 1.0;
        // For 4 rows the first center is -2 + 0.5 = -1.5, so centers run -1.5, -0.5, 0.5 and 1.5.
        zCenterStart_ = -(data.getRowCount() / 2.0) + 0.5;
        barWidth_ = properties.getProperty("PartWidth", defaultWidth);
        barDepth_ = properties.getProperty("PartDepth", defaultDepth);
    }

    public BarChartMultiRowColumn(ChartProperties properties, DataModel data,
                                  int column, Transform3D transform, int sides)
    {
        init(properties, data, column, transform, sides);
    }
    
    /**
     * Plane z = constant, which separates the rows by depth.
     */
    protected Point3D[] sortPoints(double x, double y, double z)
    {
        Point3D[] result = new Point3D[3];

        result[0] = new Point3D(0, 0, z);
        result[1] = new Point3D(0, 1, z);
        result[2] = new Point3D(1, 0, z);

        return (result);
    }
}
