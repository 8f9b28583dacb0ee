package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Font3D;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.ScaledFont3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

/**
 * Used to generate 3D labels for axes.
 *
 */
class LabelGenerator3D implements LabelGenerator {

    static final double xScale = 0.75;
    static final Transform3D scaleX = Transform3D.scale(xScale, 1.0, 1.0);
    static final Font3D font3D = new Font3D();
    static final double pad = 0.1;
    
    double fontHeight_;
    ScaledFont3D font_;
    double maxWidth_;

    /**
     * Creates a 3D label generator.
     * @param fontHeight the height of the font
     */
    public LabelGenerator3D(double fontHeight) {
	fontHeight_ = fontHeight;
	font_ = new ScaledFont3D(font3D, fontHeight_, true);
    }

    /**
     * Creates a 3D label generator.
     * @param fontHeight the height of the font
     * @param maxWidth the maximum allowed size of the label.
     */
    public LabelGenerator3D(double fontHeight, double maxWidth) {
	fontHeight_ = fontHeight;
	font_ = new ScaledFont3D(font3D, fontHeight_, true);
	maxWidth_ = maxWidth;
    }

    /**
     * Gets a 3D label with the passed text.
     * @param text the given text
     * @param p the location at which to place the label.
     * @param alignment the location of the label relative to the given point.
     * @param c the color of the label.
     * @return a Drawable of the label.
     */
    public Drawable getLabel(String text, Point3D p, int alignment, Color c) {
	// Width is measured unscaled, then multiplied by xScale below, since every label is squeezed
	// to 0.75 of its natural width in x.
	double width = font_.stringWidth(text), unscaledWidth = width;
	double height = fontHeight_;
	width *= xScale;
	Transform3D sTrans = scaleX;
	
	//If the text width is greater than the max allowed for the label,
	//scale the text in x to compensate
	if (maxWidth_ > 0 && width > maxWidth_) {
	    // Chosen so the drawn width equals maxWidth_: unscaledWidth * scale = maxWidth_. For
	    // example, an unscaled width of 4.0 gives a scaled width of 3.0; with maxWidth_ 1.5 the
	    // scale is 0.375 and the drawn width is 1.5.
	    double scale = 1.0 / width * xScale * maxWidth_;
	    sTrans = Transform3D.scale(scale, 1.0, 1.0);
	    width = unscaledWidth * scale;
	}
	
	//Adjust the position of the lower left corner of the string drawable in
	//local coordinates based on the text alignment.
	double locX, locY;
	switch (alignment) {
	case Text2DDrawable.BELOW: //centered below the point
	    locX = -width / 2.0;
	    locY = -(pad + height);
	    break;
	case Text2DDrawable.LEFTOF: //left of the point
	    locX = -(width + pad);
	    // Lowering by a third of the height roughly centres the text vertically on the point.
	    locY = -height / 3.0;
	    break;
	case Text2DDrawable.RIGHTOF: //right of the point
	    locX = pad;
	    locY = -height / 3.0;
	    break;
	// Unknown alignment codes place the string's lower left corner exactly at the point.
	default:
	    locX = locY = 0.0;
	    break;
	}
	Point3D loc = p.plus(new Point3D(locX, locY, 0.0));

	//Create the string drawable
	return 
	    new Label3DDrawable(font_.stringLines(text, loc, sTrans), c);
    }
}
