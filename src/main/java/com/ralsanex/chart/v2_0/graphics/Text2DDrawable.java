package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Text2DDrawable draws a text string like a
 * callout anchored to a point in 3-space.  The string's default Font is
 * Canvas3D 's default Font unless a Font is provided
 * to the object's constructor.
 * <BR><BR>
 * Specify the desired location of the string relative to the point using
 * one of the following Text2DDrawable constants:
 * <TABLE cellpadding=3 cellspacing=1 bgcolor='black' border=0>
 * <TR bgcolor='white'>
 *   <TD><TT>ABOVE</TT>
 *   <TD>Place the string above the point
 * </TR>
 * <TR bgcolor='white'>
 *   <TD><TT>BELOW</TT>
 *   <TD>Place the string below the point
 * </TR>
 * <TR bgcolor='white'>
 *   <TD><TT>LEFTOF</TT>
 *   <TD>Place the string left of the point
 * </TR>
 * <TR bgcolor='white'>
 *   <TD><TT>RIGHTOF</TT>
 *   <TD>Place the string right of the point
 * </TR>
 * </TABLE>
 * <P>
 * Although the point that is the end of "the callout arrow"
 * is anchored to the Point3D passed to the Text2DDrawable, only that
 * point's <TT>x</TT> and <TT>y</TT> values constrain its position on the 
 * resulting
 * Canvas3D.  The point's <TT>z</TT> value cannot be used
 * to modify the string depth dimension.  If it is desired to control
 * the depth position of the string with some <TT>z</TT> value of interest,
 * you must create the Text2DDrawable with a <TT>z</TT> value of zero and
 * translate [0,0,Z+1] the resulting PickGroup to place the string where
 * you would like it.
 * <BR><BR>
 * <B>CAUTION:</B>  Text2DDrawable can minimally perform some justification,
 * but its main purpose is to
 * write a string at one point on the page.  If that is all that you
 * require, this is a very fast and efficient drawable, if you do anything
 * more complicated Text2DDrawable will be inefficient and simply won't do.
 * In other words, you may want to look into using the TextDrawable and
 * TextPolygonDrawable for string drawing.
 */
public class Text2DDrawable implements Drawable, 
				       Serializable {

    /**
     * Places the string a little higher (<B>in dev 
     * coordinates</B>) than the projected 3D position.  The center of
     * the string's baseline is placed 4 device units above the
     * "projected" position.
     */
    public final static int ABOVE = 3;

    /**
     * Places the string a little lower (<B>in dev 
     * coordinates</B>) than the projected 3D position.  The center of
     * the string's top is placed 4 device units below the
     * "projected" position.
     */
    public final static int BELOW = 0;

    /**
     * Places the string a little to the left (<B>in dev 
     * coordinates</B>) of the projected 3D position.  The right of the 
     * string is placed on the "projected" position minus 4 device units.
     */
    public final static int LEFTOF = 1;

    /**
     * Places the string a little to the right (<B>in dev 
     * coordinates</B>) of the projected 3D position.  The left of the 
     * string is placed on the "projected" position plus 4 device units.
     */
    public final static int RIGHTOF = 2;

    String text_;
    Point3D origin_;
    int position_;
    Font font_;
    Color color_;
    /**
     * Gap in device pixels between the projected anchor point and the nearest edge of the string.
     */
    int pad_ = 4;

    /**
     * Constructs a Text2DDrawable from the given parameters, using the
     * Canvas3D's default font.
     * @param text the string to write
     * @param origin the 3D point where the string is anchored (although
     * only with an (x,y) position at z=0.0)
     * @param position one of the constants from the list given
     * in the Text2DDrawable class description 
     * @param color the strings color 
     */
    public Text2DDrawable(String text, Point3D origin, int position,
			      Color color) {
	this(text, origin, position, null, color);
    }

    /**
     * Constructs a black Text2DDrawable from the given parameters, using
     * the Canvas3D's default font.
     * @param text the string to write
     * @param origin the 3D point where the string is anchored (although
     * only with an (x,y) position at z=0.0)
     * @param position one of the constants from the list given
     * in the Text2DDrawable class description 
     */
    public Text2DDrawable(String text, Point3D origin, int position) {
	this(text, origin, position, null, Color.black);
    }

    /**
     * Constructs a Text2DDrawable from the given parameters.
     * @param text the string to write
     * @param origin the 3D point where the string is anchored (although
     * only with an (x,y) position at z=0.0)
     * @param position one of the constants from the list given
     * in the Text2DDrawable class description 
     * @param font a <TT>null</TT> value indicates the Canvas3D's default
     * font should be used
     * @param color the strings color 
     */
    public Text2DDrawable(String text, Point3D origin, int position, Font font,
							Color color) {
	text_ = text;
	origin_ = origin;
	position_ = position;
	font_ = font;
	color_ = color;
    }

    /**
     * Implements the draw behavior defined by the Drawable interface.
     * Renders this object on the specified sink Canvas3D.
     */
    public void drawOn(Canvas3D sink, Graphics dest) {

	// A null font falls back to the canvas font on every draw, so later changes to the canvas font
	// are picked up.
	if (font_ == null) dest.setFont(sink.getFont());
	else dest.setFont(font_);
	dest.setColor(color_);

	// Metrics are read after setFont so the width and height match the font actually used to draw.
	FontMetrics fm = dest.getFontMetrics();
        int w = fm.stringWidth(text_);

	// Only the projected X and Y are used; the projected Z is ignored, so depth cannot shift the
	// string.
	Point3D p = sink.project(origin_);
	int x = (int)p.X();
	int y = (int)p.Y();

	int ansX, ansY;
	switch(position_) {

	case ABOVE:
            // Centers the string on x, rounding half up: x=100, w=31 gives 100-15.5+0.5 = 85.
            ansX = (int)(x - w / 2.0 + 0.5);
            // drawString places the baseline at y, so subtracting pad_ lifts the baseline 4 pixels
            // above the anchor.
            ansY = (int)(y + 0.5) - pad_;
	    break;

	case BELOW:
            ansX = (int)(x - w / 2.0 + 0.5);
            // Adding height minus descent moves the baseline so the text top sits near y, then
            // pad_ pushes it further down.
            ansY = (int)(y + 
		(fm.getHeight() - fm.getMaxDescent()) + 0.5) + pad_;
	    break;

	case LEFTOF:
	    // The string ends pad_ pixels left of the anchor.
	    ansX = x - w - pad_;
            // Puts the baseline half a line below y, less the descent, so the text is roughly
            // centered vertically on the anchor.
            ansY = (int)(y + fm.getHeight() / 2.0 + 0.5) -
		fm.getMaxDescent();
	    break;

	case RIGHTOF:
	    ansX = x + pad_;
            ansY = (int)(y + fm.getHeight() / 2.0 + 0.5) -
		fm.getMaxDescent();
	    break;

	default:
	    // An unknown position only logs an error and draws nothing; it does not throw.
	    System.err.println(
		"Text2DDrawable: Bad or unimplemented position specification");
	    return;

	}

        dest.drawString(text_, ansX, ansY);
    }

    /** 
     * Returns the 3D point where this string is anchored.
     */
    public Point3D getOrigin() { return origin_; }
    /**
     * Returns the string this object writes.
     */
    public String getText() { return text_; }
    /** 
     * Returns the font in which this string will be rendered.  If the
     * field is <TT>null</TT>, then the Font of the Canvas3D on
     * which the object is rendered is used.
     */
    public Font getFont() { return font_; }
    /** 
     * Returns the color in which this string will be rendered.
     */
    public Color getColor() { return color_; }
    /**
     * Allows the string to be repositioned after construction.
     * One of the constants from the list given
     * in the Text2DDrawable class description 
     * is used to determine the position of the string in dev coordinates.
     */
    public void setJustification(int position) {
	position_ = position;
    }

}
