package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.RelativePosition;
import com.ralsanex.chart.v2_0.graphics.StandardColors;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;

/**
 *  This customizer adds a legend to the chart using a single row of text items.
 *
**/
public class SingleRowLegend implements Customizer {
	private final Font defaultLegendItemFont = new Font("TimesRoman", Font.BOLD, 14);
	private final double defaultLegendItemBoxSize = 14;

	/**
	 *  Array of labels to appear next to the colored boxes in the legend.
	**/
	String[] legendItems_;

	/**
	 *  Array of Colors to appear in the legend's color boxes.
	**/
	Color[] colors_;

	public SingleRowLegend() {
		legendItems_ = null;
		colors_ = null;
	}

	/**
	 *  Constructs a legend with the given items and colors.
	 *
	 * @param  items   Names to appear next to the legend's color boxes.
	 * @param  colors  Colors to appear in the color boxes.
	**/
	public SingleRowLegend(String[] items, Color[] colors) {
		legendItems_ = items;
		colors_ = colors;
	}

	public Drawable getDrawable(ChartProperties cprops, DataModel model) {
		Font font = (Font) cprops.getProperty("LegendItemFont", defaultLegendItemFont);
		// Row labels and colors are filled in on the first call only and then kept, so later
		// changes to the model's rows are not picked up.
		if (legendItems_ == null) {
			StandardColors sColors = new StandardColors();
			legendItems_ = new String[model.getRowCount()];
			colors_ = new Color[legendItems_.length];
			for (int i = 0; i < legendItems_.length; ++i) {
				legendItems_[i] = model.getRowLabel(i);
				// The standard palette color for the row is the fallback when the properties give
				// no color for it.
				colors_[i] = cprops.getColor(i, 0, sColors.color(i), 0.0);
			}
		}

		// Adding 0.5 before the cast rounds the box size to the nearest pixel.
		int itemSize = (int) (cprops.getProperty("LegendItemBoxSize", defaultLegendItemBoxSize) + .5);
		Color textColor = (Color) cprops.getProperty("LegendTextColor", Color.black);
		Color backgroundColor = (Color) cprops.getProperty("LegendBackgroundColor", Color.lightGray);
		// By default the legend is centered across the chart near its bottom edge, 12 pixels up, a
		// smaller offset than the column legend uses.
		RelativePosition position = (RelativePosition) cprops.getProperty("LegendPosition", new RelativePosition(.5, 1.0, 0, -12, 3));
		return new SingleRowLegendDrawable(legendItems_, colors_, position, font, itemSize, textColor, backgroundColor);
	}

	public Customizer getLegend() {
		return this;
	}

	public void addPropertyChangeListener(PropertyChangeListener listen) {
	}

	public void removePropertyChangeListener(PropertyChangeListener listen) {
	}
}
