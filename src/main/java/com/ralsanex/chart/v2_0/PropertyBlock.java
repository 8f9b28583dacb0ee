package com.ralsanex.chart.v2_0;

import java.awt.Color;

/** The PropertyBlock class represents a convenient extension
  * to an ordinary chart property set, in which one has a block
  * of cells that are to have properties different from the norm.
  * <P>
  * Many common operations in charting involve requests for
  * highlighting properties to be applied to a rectangular block
  * of data cells.  This sort of behaviour is supplied out-of-the-box
  * with PropertyBlock.
  */
public class PropertyBlock implements PropertySet
{
	int row_, column_;
	int width_, height_;

	CellProperties properties_;

	/** Standard constructor */
	public PropertyBlock(int row, int column, int width, int height, CellProperties properties){
		super();
		row_ = row;
		column_ = column;
		width_ = width;
		height_ = height;
		properties_ = properties;
	}

	/** Returns true if the specified cell is in the property set,
	  * returns false otherwise
	  */
	public boolean isInSet(String tag, int row, int column, Object dataSource, double value) {
		// The block covers rows row_ up to row_+height_-1 and columns column_ up to
		// column_+width_-1; the upper limits are exclusive.
		if ((row < row_) || (row >= row_+height_) || (column < column_) || (column >= column_+width_))
			return false;
		return true;
	}

	/** Returns the specified properties for the specified cell,
	  * if cell is in the block; returns defaultValue otherwise
	  */
	public Object getProperty(String tag, int row, int column, Object defaultValue, double value) {
		// Outside the block, and also when the block has no value for the tag, the caller's
		// default is handed back unchanged.
		if (!isInSet(tag, row, column, defaultValue, value))
			return defaultValue;
		Object candidate = properties_.getProperty(tag);
		if (candidate != null)
			return candidate;
		else
			return defaultValue;
	}

	/** Optimization of the generic property acquisition method.
	  * This special-case method works only for foreground colors.
	  * If row, column is in block, its foreground color is returned,
	  * otherwise, methods behaves just like getProperty().
	  * By fixing the name parameter to getProperty(), one gets a two parameter
	  * special-case of really frequent use in the library, supporting an
	  * optimized implementation.
	  * Because getForegroundColor() is called with two parameters more
	  * frequently than the other properties are, this method will be
	  * used most often to retrieve properties anyway.
	  */
	public Color getForegroundColor(int row, int column, Object defaultValue, double value) {
		// Inside the block the block's colour is returned even when it is null; unlike
		// getProperty, there is no fallback to defaultValue.
		if ((row < row_) || (row >= row_+height_) || (column < column_) || (column >= column_+width_))
			return (Color)defaultValue;
		return properties_.getForegroundColor();
	}

	/** Optimization of the generic property acquisition method.
	  * This special-case method works only for font styles.
	  * If row, column is in block, its font style is returned,
	  * otherwise, methods behaves just like getProperty().
	  * By fixing the name parameter to getProperty(), one gets a two parameter
	  * special-case of really frequent use in the library, supporting an
	  * optimized implementation.
	  * Because getForegroundColor() is called with two parameters more
	  * frequently than the other properties are, this method will be
	  * used most often to retrieve properties anyway.
	  */
	public int getFontStyle(int row, int column, Object defaultValue, Object dummy) {
		if ((row < row_) || (row >= row_+height_) || (column < column_) || (column >= column_+width_))
			return ((Integer)defaultValue).intValue();
		return properties_.getFontStyle();
	}
}
