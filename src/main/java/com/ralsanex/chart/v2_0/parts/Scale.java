package com.ralsanex.chart.v2_0.parts;

import java.awt.Font;

/**
 *  Scale is the interface for objects that provide tic labels and the font
 *  to draw them with.
 *
**/
public interface Scale {
	/**
	 *  Return the tic label strings that this scale has generated based on its
	 *  current state.
	 *
	 * @return    The ticLabels value
	**/
	public String[] getStrings();

	/**
	 *  Return the font that should be used to draw the tic labels.
	 *
	 * @return    The font value
	**/
	public Font getFont();
}
