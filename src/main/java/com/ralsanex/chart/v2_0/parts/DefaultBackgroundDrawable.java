package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Fills the whole canvas with its background colour and draws two nested raised borders inset from
 * the edges.
 */
class DefaultBackgroundDrawable implements Drawable, Serializable {
    private static final int borderInset = 5;
    

    public void drawOn(Canvas3D canvas, Graphics g)
    {
	Dimension dim = canvas.getSize();
	g.setColor(canvas.getBackground());
	
	// Fill the whole canvas with the background color and draw
	// a raised double border inset from the edges
	g.fillRect(0, 0, dim.width, dim.height);
	// Both rectangles keep the same centre; the second is 1 pixel in on every side.
	g.draw3DRect(borderInset, borderInset,
		     dim.width - 2*borderInset, dim.height - 2*borderInset, true);
	g.draw3DRect(borderInset + 1, borderInset + 1,
		     dim.width - 2*borderInset - 2, dim.height - 2*borderInset - 2, true);
    }
}
