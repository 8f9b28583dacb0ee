/*
 * Creates flat Text2DDrawable labels, all using the font chosen at construction. The no-argument
 * constructor passes a null font to every label it creates.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;

import java.awt.Color;
import java.awt.Font;

class LabelGenerator2D implements LabelGenerator {
    Font font_;

    public LabelGenerator2D(Font f)
    {
	font_ = f;
    }

    public LabelGenerator2D()
    {
	font_ = null;
    }

    public Drawable getLabel(String text, Point3D pt, int alignment,
			     Color c)
    {
	return new Text2DDrawable(text, pt, alignment, font_, c);
    }
}
