/*
 * Draws a legend as a vertical column of colour swatches, each with its label, inside a filled box
 * with a sunken bevelled border, placed on the owning canvas by a RelativePosition. The
 * constructor only stores the values it is given. drawOn measures the labels in the legend font,
 * derives the padding and row height, sizes and places the box in the canvas size, then paints the
 * background, the rows top to bottom and the border last. colors_ needs an entry for each label,
 * because the loop indexes colors_ by label index.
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

class SingleColumnLegendDrawable implements Drawable, Serializable {
	String[] legendItems_;
	Color[] colors_;
	RelativePosition position_;
	Font legendFont_;
	int boxSize_;
	Color textColor_;
	Color backgroundColor_;

	public SingleColumnLegendDrawable(String[] itemNames, Color[] colors, RelativePosition position, Font font, int boxSize, Color textColor, Color backgroundColor) {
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

			int maxStrLength = 0;
			for (int i = 0; i < legendItems_.length; ++i) {
				if (maxStrLength < metrics.stringWidth(legendItems_[i])) {
					maxStrLength = (metrics.stringWidth(legendItems_[i]));
				}
			}
			int height = metrics.getHeight();
			int descent = metrics.getMaxDescent();
			int pad = 3;
			// The default pad of 3 grows to half the max descent, rounded, once the descent
			// exceeds 6; for example, a descent of 8 gives a pad of 4.
			if (pad * 2 < descent) {
				pad = (int) (descent / 2.0 + .5);
			}

			int rowHeight = boxSize_ + 2 * pad;
			// For a font taller than the padded swatch, the row follows the text instead; for
			// example, a box of 14, a pad of 3, a height of 24 and a descent of 6 give 21 instead
			// of 20.
			if (height > rowHeight) {
				rowHeight = height - descent + pad;
			}

			// The width covers the swatch with a pad on each side, the widest label and a trailing
			// pad, plus 4 for the two-pixel border on both edges.
			int boxWidth = boxSize_ + 2 * pad + maxStrLength + pad + 4;
			int boxHeight = rowHeight * legendItems_.length + 4;

			int xStart = position_.left(size.width, boxWidth);
			int yStart = position_.top(size.height, boxHeight);
			drawTo.setColor(backgroundColor_);
			drawTo.fillRect(xStart, yStart, boxWidth, boxHeight);
			// The first baseline centres the font height in the row below the 2-pixel border, then
			// lifts by the max descent so that descenders stay inside the row.
			int yLabel = yStart + 2 + (int) ((rowHeight + metrics.getHeight()) / 2.0 + .5) - metrics.getMaxDescent();
			int xLabel = xStart + 2 + pad;
			// The swatch top centres boxSize_ vertically in the same first row; both positions
			// then step down by rowHeight for each item.
			int yBox = yStart + 2 + (int) ((rowHeight - boxSize_ + .5) / 2.0);
			for (int i = 0; i < legendItems_.length; ++i) {
				drawTo.setColor(backgroundColor_);
				drawTo.draw3DRect(xLabel, yBox, boxSize_, boxSize_, true);
				drawTo.draw3DRect(xLabel + 1, yBox + 1, boxSize_ - 2, boxSize_ - 2, true);
				drawTo.setColor(colors_[i]);
				drawTo.drawRect(xLabel + 2, yBox + 2, boxSize_ - 4, boxSize_ - 4);
				drawTo.fillRect(xLabel + 2, yBox + 2, boxSize_ - 4, boxSize_ - 4);
				drawTo.setColor(textColor_);
				drawTo.drawString(legendItems_[i], xLabel + boxSize_ + pad, yLabel);
				yBox += rowHeight;
				yLabel += rowHeight;
			}
			drawTo.setColor(backgroundColor_);
			drawTo.draw3DRect(xStart, yStart, boxWidth, boxHeight, false);
			drawTo.draw3DRect(xStart + 1, yStart + 1, boxWidth - 2, boxHeight - 2, false);
	}
}
