/*
 * Draws one line of text on a plate sized from the text width and font height plus padding, placed
 * in the canvas by a RelativePosition. The background is filled only when the plate is not
 * transparent. The text is drawn in the title colour, then borderWidth_ nested raised bevels in
 * the background colour are drawn inward from the plate edge.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.RelativePosition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

class TextPlateDrawable implements Drawable, Serializable {
	String title_;
	RelativePosition position_;
	Color titleColor_;
	Color titleBackgroundColor_;
	Font titleFont_;
	int pad_;
	boolean transparent_;
	int borderWidth_;

	public TextPlateDrawable(String titleText, RelativePosition position, Color titleColor, Font titleFont, Color titleBackgroundColor, int titlePad, boolean isTransparent, int borderWidth) {
		title_ = titleText;
		position_ = position;
		titleColor_ = titleColor;
		titleBackgroundColor_ = titleBackgroundColor;
		titleFont_ = titleFont;
		pad_ = titlePad;
		transparent_ = isTransparent;
		borderWidth_ = borderWidth;
	}

	public void drawOn(Canvas3D owner, Graphics drawTo) {
		Dimension size = owner.getSize();
		drawTo.setFont(titleFont_);
		FontMetrics metrics = drawTo.getFontMetrics();
		int boxWidth = metrics.stringWidth(title_) + 2 * pad_;
		// Only one pad is added to the height, because the centred baseline below splits it above
		// and below the text.
		int boxHeight = metrics.getHeight() + pad_;
		int xStart = position_.left(size.width, boxWidth);
		int yStart = position_.top(size.height, boxHeight);
		if (!transparent_) {
			drawTo.setColor(titleBackgroundColor_);
			drawTo.fillRect(xStart, yStart, boxWidth, boxHeight);
		}
		drawTo.setColor(titleColor_);
		// The baseline centres the font height in the plate, rounded, then lifts by the max
		// descent; for example, a plate of 29 with a height of 24 and a descent of 5 gives 27 − 5
		// = 22 below the top.
		drawTo.drawString(title_, xStart + pad_, yStart + (int) ((boxHeight + metrics.getHeight()) / 2.0 + .5) - metrics.getMaxDescent());
		drawTo.setColor(titleBackgroundColor_);
		for (int i = 0; i < borderWidth_; ++i) {
			// Each pass moves 1 pixel inward and shrinks by 2, so a border width of 2 gives a
			// 2-pixel bevel, and zero or less draws none.
			drawTo.draw3DRect(xStart + i, yStart + i, boxWidth - 2 * i, boxHeight - 2 * i, true);
		}
	}
}
