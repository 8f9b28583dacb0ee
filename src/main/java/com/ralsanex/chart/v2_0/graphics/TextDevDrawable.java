package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * TextDevDrawable is like a TextDrawable, but it takes its (x,y)
 * placement directly in device coordinates of the canvas.
 * This is ideal for some title objects and not other times.
 * While these decisions sometimes must be made on an ad-hoc
 * basis, the following guidelines will keep you safe.
 * <UL>
 * <LI>If the information the string conveys is not essential
 * (i.e., if it is a title), but would otherwise be
 * silly to use some level of graphics objects to convey that
 * information, then a TextDevDrawable at device (1,1) placement, might
 * be the ticket.
 * </LI>
 * <LI>If any of your reasoning above changes, move on to a <I>3D</I>
 * text drawable, like TextDrawable.
 * </LI>
 * </UL>
 */
public class TextDevDrawable implements Drawable, RelativePlacement,
    Serializable {

    String string_;
    int x_;
    int y_;
    int placement_;
    Font font_;
    Color color_;

    /**
     * Constructs an object to draw the specified String
     * at the point associated with a device position and
     * specified location relative to that point.
     * @param string the String to draw
     * @param x the screen x where the origin of the <TT>placement</TT>
     * should be placed.
     * @param y the screen y where the origin of the <TT>placement</TT>
     * should be placed.
     * @param placement where to place the string relative to the origin
     * @param color the color of the string
     * @param font the font of the string
     */
    public TextDevDrawable(String string, int x, int y, int placement, 
	Color color, Font font) {
	string_ = string;
	x_ = x;
	y_ = y;
	placement_ = placement;
	font_ = font;
	color_ = color;
    }

    /**
     * Implements the draw behavior defined by the Drawable interface.
     * Renders this object on the specified sink Canvas3D.
     * @see Drawable
     */
    public void drawOn(Canvas3D sink, Graphics dest) {
	// The font is set directly, so unlike Text2DDrawable a null font gets no canvas default.
	dest.setFont(font_);
	dest.setColor(color_);
	FontMetrics fm = dest.getFontMetrics();

        int w = fm.stringWidth(string_);
	int ansX, ansY;

	// The placements are those of Text2DDrawable, with no pad.
	switch(placement_) {

	case BELOW:
            ansX = (int)(x_ - w / 2.0 + 0.5);
            // Drops the baseline by height minus descent, so the top of the text sits at y_.
            ansY = y_ + fm.getHeight() - fm.getMaxDescent();
	    break;

	case ABOVE:
            ansX = (int)(x_ - w / 2.0 + 0.5);
            // Places the baseline exactly at y_, so the text sits above the point.
            ansY = y_;
	    break;

	case LEFTOF:
	    ansX = x_ - w;
            // Centers the text vertically on y_ using half the ascent portion, rounded half up.
            ansY = (int)(y_ + 
		(fm.getHeight() - fm.getMaxDescent()) / 2.0 + 0.5);
	    break;

	case RIGHTOF:
	    ansX = x_;
            ansY = (int)(y_ + 
		(fm.getHeight() - fm.getMaxDescent()) / 2.0 + 0.5);
	    break;

	default:
	    System.err.println(
		"TextDevDrawable: Bad or unimplemented placement specification");
	    return;

	}

	dest.drawString(string_, ansX, ansY);
    }

}
