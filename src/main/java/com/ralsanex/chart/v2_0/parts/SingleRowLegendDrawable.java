/*
 * Draws a legend as one horizontal row of colour swatches, each followed by its label, inside a
 * filled box with a sunken bevelled border placed by a RelativePosition. drawOn sums every label
 * width to size the box, paints the background, then the swatches and labels left to right, and
 * draws the border last so that it sits on top. colors_ needs an entry for each label.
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

class SingleRowLegendDrawable implements Drawable, Serializable {
	String[] legendItems_;
	Color[] colors_;
	RelativePosition position_;
	Font legendFont_;
	int boxSize_;
	Color textColor_;
	Color backgroundColor_;

	public SingleRowLegendDrawable(String[] itemNames, Color[] colors, RelativePosition position, Font font, int boxSize, Color textColor, Color backgroundColor) {
		legendItems_ = itemNames;
		colors_ = colors;
		position_ = position;
		legendFont_ = font;
		boxSize_ = boxSize;
		textColor_ = textColor;
		backgroundColor_ = backgroundColor;
	}

	public void drawOn(Canvas3D owner, Graphics drawTo) {
		Dimension size = owner.getSize();
		drawTo.setFont(legendFont_);
		FontMetrics metrics = drawTo.getFontMetrics();

		int height = metrics.getHeight();
		int textWidth = 0;
		for (int i = 0; i < legendItems_.length; ++i) {
			textWidth += (metrics.stringWidth(legendItems_[i]));
		}

		// Each item takes its swatch plus 6 pixels beyond its text, and 10 more pixels give a
		// 5-pixel margin at each end; for example, labels 40 and 60 wide with a box of 14 give 100
		// + 40 + 10 = 150.
		int boxWidth = textWidth + (boxSize_ + 6) * legendItems_.length + 10;
		// The box is as tall as the larger of the swatch and the font height, plus 9 pixels of
		// margin.
		int boxHeight = ((boxSize_ > height) ? boxSize_ : height) + 9;
		int xStart = position_.left(size.width, boxWidth);
		int yStart = position_.top(size.height, boxHeight);
		drawTo.setColor(backgroundColor_);
		drawTo.fillRect(xStart, yStart, boxWidth, boxHeight);
		// The baseline centres the font height in the box and lifts by the max descent; all labels
		// share this one baseline.
		int yLabel = yStart + (int) ((boxHeight + metrics.getHeight()) / 2.0 + .5) - metrics.getMaxDescent();
		int xLabel = xStart + 5;
		int yBox = yStart + (int) ((boxHeight - boxSize_) / 2.0);
		for (int i = 0; i < legendItems_.length; ++i) {
			drawTo.setColor(backgroundColor_);
			drawTo.draw3DRect(xLabel, yBox, boxSize_, boxSize_, true);
			drawTo.draw3DRect(xLabel + 1, yBox + 1, boxSize_ - 2, boxSize_ - 2, true);
			drawTo.setColor(colors_[i]);
			drawTo.drawRect(xLabel + 2, yBox + 2, boxSize_ - 4, boxSize_ - 4);
			drawTo.fillRect(xLabel + 2, yBox + 2, boxSize_ - 4, boxSize_ - 4);
			drawTo.setColor(textColor_);
			drawTo.drawString(legendItems_[i], xLabel + boxSize_ + 2, yLabel);
			// The advance matches the per-item width used for boxWidth, so the last item ends 5
			// pixels before the right edge, with a 4-pixel gap between a label and the next
			// swatch.
			xLabel += metrics.stringWidth(legendItems_[i]) + boxSize_ + 6;
		}
		drawTo.setColor(backgroundColor_);
		drawTo.draw3DRect(xStart, yStart, boxWidth, boxHeight, false);
		drawTo.draw3DRect(xStart + 1, yStart + 1, boxWidth - 2, boxHeight - 2, false);
	}
}
