/*
 * Wraps a fixed set of drawables as one. The constructor copies the vector into an array, so later
 * changes to the vector have no effect. drawOn draws each element in order, first setting the font
 * when one was given.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Vector;

class CompoundDrawable implements Drawable, Serializable {
    Drawable[] drawables_;
    Font font_;

    public CompoundDrawable(Vector drawables)
    { this(drawables, (Font) null); }

    public CompoundDrawable(Vector drawables, Font font)
    {
	drawables_ = new Drawable[drawables.size()];
	for (int index = 0; index < drawables_.length; index++) {
	    drawables_[index] = (Drawable) drawables.elementAt(index);
	}
	font_ = font;
    }
    
    public void drawOn(Canvas3D canvas, Graphics g)
    {
	// A null font leaves the Graphics font unchanged, so the children inherit whatever was set
	// before.
	if (font_ != null) {
	    g.setFont(font_);
	}

	for (int index = 0; index < drawables_.length; index++) {
	    drawables_[index].drawOn(canvas, g);
	}
    }
}
