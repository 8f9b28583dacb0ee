/*
 * Lays one column's rows side by side along x, as grouped bars within a single bin.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

public class BarChartMultiColumnColumn extends BarChartColumnPart
{
    protected void chartTypeSpecificInit(ChartProperties properties,
                                         DataModel data)
    {
        // Rows share the span 0.05 to 0.95: for 3 rows the spacing is 0.3, centers fall at 0.2,
        // 0.5 and 0.8, and the default width is 0.8 * 0.3 = 0.24.
        xSpacing_ = 0.9 / data.getRowCount();
        xCenterStart_ = 0.05 + xSpacing_ / 2.0;
        zSpacing_ = 0.0;
        zCenterStart_ = 0.0;
        barWidth_ = properties.getProperty("PartWidth", defaultWidth);
        barWidth_ *= xSpacing_;
        barDepth_ = properties.getProperty("PartDepth", defaultDepth);
    }

    public BarChartMultiColumnColumn(ChartProperties properties,
                                     DataModel data, int column,
                                     Transform3D transform, int sides)
    {
        init(properties, data, column, transform, sides);
    }
    
    /**
     * Plane x = constant, received half a spacing before the bar's center, between neighboring
     * bars.
     */
    protected Point3D[] sortPoints(double x, double y, double z)
    {
        Point3D[] result = new Point3D[3];
        result[0] = new Point3D(x, 0, 0);
        result[1] = new Point3D(x, 0, 1);
        result[2] = new Point3D(x, 1, 0);

        return (result);
    }
}
