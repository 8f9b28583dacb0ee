package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 *  This Drawable sets the bounding window of the Chart in which it appears,
 *  leaving room for the label strings and font it was given.
 *
**/
public class RescalerDrawable implements Drawable {
	String[] strings_;
	Font font_;
	Point3D[] bounds_;

	/**
	 *  Builds a rescaler for the given labels and bounds.
	 *
	 * @param  strings    Labels whose widest entry widens the left inset; may
	 * be null.
	 * @param  labelFont  Font used to measure the labels.
	 * @param  bounds     Points that the bounding window must contain.
	**/
	public RescalerDrawable(String[] strings, Font labelFont, Point3D[] bounds) {
		strings_ = strings;
		font_ = labelFont;
		bounds_ = bounds;
	}

	public RescalerDrawable(Font labelFont, Point3D[] bounds) {
		this(null, labelFont, bounds);
	}

	/**
	 *  Sets the bounding window of the canvas if it is a Chart.
	 *
	 * @param  canvas  Canvas whose bounding window is set.
	 * @param  drawTo  AWT graphics used to measure the labels.
	**/
	public void drawOn(Canvas3D canvas, Graphics drawTo) {
		// Only a Chart has draw area insets to widen; any other canvas is left unchanged.
		if (canvas instanceof Chart) {
			FontMetrics metrics = drawTo.getFontMetrics(font_);
			int maxStrLength = 0;
			if (strings_ != null) {
				for (int i = 0; i < strings_.length; i++) {
					// With no strings the left inset grows only by the fixed 4 pixels.
					int length = metrics.stringWidth(strings_[i]);
					if (length > maxStrLength) {
						maxStrLength = length;
					}
				}
			}
			// The insets are cloned so that widening them does not change the chart's own insets
			// on every redraw.
			Insets insets = (Insets) ((Chart) canvas).getDrawAreaInsets().clone();
			insets.left += maxStrLength + 4;
			insets.bottom += metrics.getHeight() + 4;
			// Half a line height at the top keeps the top label from being clipped, for example 7
			// pixels for a 14 pixel line.
			insets.top += (int) (metrics.getHeight() / 2.0);
			canvas.setBoundingWindow(bounds_, insets);
		}
	}
}
