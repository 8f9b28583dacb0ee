/*
 * Builds 2D text labels for each column, one unit apart along x and centered on x = 0 at y = 0 and
 * z = 0, drawn below their anchors with the ScaleFont font and ScaleLabelColor color; add2DTo then
 * hands them to a ChartGraphics.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartGraphics;
import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

public class Chart2DScale
{
    /**
     * Label drawables built once in the constructor; a null column label leaves no entry, so
     * positions in this vector can differ from column numbers.
     */
    Vector drawables_;

    /**
     * Constructor for Chart2DScale
     * @param properties ChartProperties
     * @param data DataModel
     */
    public Chart2DScale(ChartProperties properties, DataModel data)
    {
        Font scaleFont = (Font) properties.getProperty("ScaleFont", null);

        Color color =
            (Color) properties.getProperty("ScaleLabelColor", Color.black);

        drawables_ = new Vector();

        int columns = data.getColumnCount();
        // For 3 columns the anchors fall at x = -1, 0 and 1.
        double x = -columns / 2.0 + 0.5;

        for (int column = 0; column < columns; column++)
        {
            String columnLabel = data.getColumnLabel(column);
            // A null label is reported and skipped; its slot stays empty.
            if (columnLabel == null)
            {
                System.err.println(new StringBuffer("column label ")
                                   .append(column).append(" is null!")
                                   .toString());
            }
            else
            {
                Point3D p = new Point3D(x, 0, 0);
                Text2DDrawable t2d =
                    new Text2DDrawable(columnLabel, p, Text2DDrawable.BELOW,
                                       scaleFont, color);
                
                drawables_.addElement(t2d);
            }
            x += 1.0;
        }
    }
    
    /**
     * Adds each stored label, in column order, to the graphics' 2D drawables.
     */
    public void add2DTo(ChartGraphics g)
    {
        for (int iter = 0; iter < drawables_.size(); iter++)
        {
            Drawable d = (Drawable) drawables_.elementAt(iter);
            g.add2DDrawable(d);
        }
    }

}
