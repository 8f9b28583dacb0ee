/*
 * Draws a fixed array of 3D lines in one colour, black unless another is given, by passing each
 * line to the canvas's drawLine.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

class GridDrawable implements Drawable, Serializable {
    Line3D[] lines_;
    Color color_;

    /**
     * The array is kept as given, not copied, so later changes to it show in drawing.
     */
    GridDrawable(Line3D[] lines)
    { lines_ = lines; color_ = Color.black; }

    GridDrawable(Line3D[] lines, Color c)
    { lines_ = lines; color_ = c; }

    public void drawOn(Canvas3D canvas, Graphics g)
    {
	for (int index = 0; index < lines_.length; index++) {
	    canvas.drawLine(lines_[index], g, color_);
	}
    }
}
