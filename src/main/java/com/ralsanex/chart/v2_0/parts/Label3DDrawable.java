/*
 * Holds 3D lines copied from a vector into an array and draws them in a single colour, black by
 * default. transform replaces each stored line with the result of Line3D.transform. The change is
 * permanent, and repeated calls compound.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Vector;

class Label3DDrawable implements Drawable, Serializable {
    Line3D[] lines_;
    Color color_;


    public Label3DDrawable(Vector vlines)
    {
	// Copying into an array means later changes to the vector do not affect this drawable.
	lines_ = new Line3D[vlines.size()];
	for (int index = 0; index < lines_.length; index++) {
	    lines_[index] = (Line3D) vlines.elementAt(index);
	}
	color_ = Color.black;
    }

    public Label3DDrawable(Vector vlines, Color c)
    {
	lines_ = new Line3D[vlines.size()];
	for (int index = 0; index < lines_.length; index++) {
	    lines_[index] = (Line3D) vlines.elementAt(index);
	}
	color_ = c;
    }

    public void drawOn(Canvas3D canvas, Graphics g)
    {
	for (int index = 0; index < lines_.length; index++) {
	    canvas.drawLine(lines_[index], g, color_);
	}
    }

    public void transform(Transform3D t)
    {
	for (int index = 0; index < lines_.length; index++) {
	    lines_[index] = lines_[index].transform(t);
	}
    }
}
