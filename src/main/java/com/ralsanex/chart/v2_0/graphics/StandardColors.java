package com.ralsanex.chart.v2_0.graphics;

import java.awt.Color;

/**
 * StandardColors provides a list of colors that can be applied to a data
 * segment, the colors returned by calls to <TT>color(int i)</TT>. Calls to 
 * <TT>color(int i)</TT> use <TT>i MOD 14</TT> to return a repeatable sequence 
 * of colors. The set of colors returned is:
 * <UL>
 *   <LI><TT>Color.red</TT></LI>
 *   <LI><TT>Color.yellow</TT></LI>
 *   <LI><TT>Color.green.darker()</TT></LI>
 *   <LI><TT>Color.blue</TT></LI>
 *   <LI><TT>Color.magenta.darker()</TT></LI>
 *   <LI><TT>Color.cyan.darker()</TT></LI>
 *   <LI><TT>Color.orange</TT></LI>
 *   <LI><TT>Color.magenta</TT></LI>
 *   <LI><TT>Color.cyan</TT></LI>
 *   <LI><TT>Color.pink</TT></LI>
 *   <LI><TT>Color.green</TT></LI>
 *   <LI><TT>Color.blue.darker()</TT></LI>
 *   <LI><TT>Color.red.darker()</TT></LI>
 *   <LI><TT>Color.yellow.darker()</TT></LI>
 * </UL>
 */
public class StandardColors implements ColorArray {
    /**
     * Shared by every instance and filled once by the first constructor call; later instances
     * reuse the same table.
     */
    private static Color[] colorList_ = null;

    /**
     * Constructs a new StandardColors object.
     */
    public StandardColors() {
	if (colorList_ == null) setColorTable();
    }

    /**
     * Returns the colors defined for use with the column index <TT>i</TT>.
     * @param i position of a data set in the list of data sets.
     */
    public Color color(int i) {
	// A negative i gives a negative remainder in Java, so only i >= 0 is valid; for example 15
	// maps to index 1, yellow.
	return colorList_[i % 14];
    }

    private void setColorTable() {

	// The size 14 must match the modulus used in color(); changing one without the other breaks
	// the cycle.
	colorList_ = new Color[14];
	int ndx = 0;

	colorList_[ndx++] = Color.red;
	colorList_[ndx++] = Color.yellow;
	colorList_[ndx++] = Color.green.darker();
	colorList_[ndx++] = Color.blue;
	colorList_[ndx++] = Color.magenta.darker();
	colorList_[ndx++] = Color.cyan.darker();
	colorList_[ndx++] = Color.orange;
	colorList_[ndx++] = Color.magenta;
	colorList_[ndx++] = Color.cyan;
	colorList_[ndx++] = Color.pink;
	colorList_[ndx++] = Color.green;
	colorList_[ndx++] = Color.blue.darker();
	colorList_[ndx++] = Color.red.darker();
	colorList_[ndx++] = Color.yellow.darker();

    }

}
