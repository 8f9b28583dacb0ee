/*
 * Builds the floor grid under a binned chart: an outer rectangle at height y_ plus interior lines
 * one unit apart between bins, each passed through a Transform3D and drawn in the GridColor
 * property's color.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

public class BinGrid implements Customizer 
{
    /**
     * When false, the grid is laid out as if the data had a single row.
     */
    boolean multiRow_;
    double pad_;
    double y_;
    Transform3D trans_;
    
    public BinGrid(boolean multiRow, double pad, double y, Transform3D trans)
    {
        multiRow_ = multiRow;
        pad_ = pad;
        y_ = y;
        trans_ = trans;
    }
    
    /**
     * Defaults: 0.25 extra depth in front and behind, floor at y = 0, identity transform.
     */
    public BinGrid(boolean multiRow)
    {
        this(multiRow, 0.25, 0.0, new Transform3D());
    }

    public Drawable getDrawable(ChartProperties properties, DataModel data)
    {
        int rows = (multiRow_) ? data.getRowCount() : 1;
        int cols = data.getColumnCount();
        // The x extent spans one unit per column; the z extent spans one unit per row plus pad_ on
        // each side.
        double zMax = (rows / 2.0) + pad_;
        double xMax = cols / 2.0;
        // Four border lines plus one fewer interior lines than rows and than columns: 3 columns, 2
        // rows and pad 0.25 give xMax 1.5, zMax 1.25, one z line at 0 and x lines at -0.5 and 0.5,
        // seven in all.
        Line3D[] lines = new Line3D[4 + (rows - 1) + (cols - 1)];
        int lineCount = 0;

        lines[lineCount++] =
            new Line3D(new Point3D(-xMax, y_, -zMax),
                       new Point3D(-xMax, y_, zMax)).transform(trans_);
        lines[lineCount++] =
            new Line3D(new Point3D(-xMax, y_, zMax),
                       new Point3D(xMax, y_, zMax)).transform(trans_);
        lines[lineCount++] =
            new Line3D(new Point3D(xMax, y_, zMax),
                       new Point3D(xMax, y_, -zMax)).transform(trans_);
        lines[lineCount++] =
            new Line3D(new Point3D(xMax, y_, -zMax),
                       new Point3D(-xMax, y_, -zMax)).transform(trans_);

        double z = -(rows / 2.0 ) + 1;
        for (int iter = 1; iter < rows; iter++)
        {
            lines[lineCount++] =
                new Line3D(new Point3D(-xMax, y_, z),
                           new Point3D(xMax, y_, z)).transform(trans_);
            z += 1.0;
        }

        double x = -xMax + 1.0;
        for (int iter = 1; iter < cols; iter++)
        {
            lines[lineCount++] =
                new Line3D(new Point3D(x, y_, -zMax),
                           new Point3D(x, y_, zMax)).transform(trans_);
            x += 1.0;
        }

        Color color = (Color) properties.getProperty("GridColor", Color.black);
        return (new GridDrawable(lines, color));
    }
}
