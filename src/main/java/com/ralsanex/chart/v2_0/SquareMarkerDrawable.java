package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;

/**
 * This is a Drawable that draws a filled square marker with a black
 * outline around a projected point.
 */

class SquareMarkerDrawable implements Drawable {

    Point3D point_;
    int size_;
    java.awt.Color color_;

    public SquareMarkerDrawable (Point3D point, int size, java.awt.Color color)
    {
        point_ = point;
        size_ = size;
        color_ = color;
    }

    public void drawOn (Canvas3D canvas, java.awt.Graphics g)
    {
        Point3D p = canvas.project(point_);
        g.setColor(color_);
        // The square spans size_ pixels on each side of the projected point, so its width is
        // 2*size_; size 3 at (10,10) covers 7,7 to 13,13.
        g.fillRect((int)p.X()-size_,(int)p.Y()-size_,size_*2,size_*2);
        // Outline
        g.setColor(java.awt.Color.black);
        // Drawn after the fill so the outline stays visible over the marker color.
        g.drawRect((int)p.X()-size_,(int)p.Y()-size_,size_*2,size_*2);
    }

}
