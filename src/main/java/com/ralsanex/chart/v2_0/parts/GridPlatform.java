/*
 * A customizer whose drawable combines three parts: a BinGrid and two BinScale instances that
 * differ only in their second argument. getDrawable asks each part for its drawable and wraps them
 * in draw order: grid, front scale, side scale. The multi-row flag is fixed into the parts at
 * construction, so setIsMultiRow rebuilds all three whenever the value changes.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.beans.PropertyChangeListener;
import java.util.Vector;

public class GridPlatform implements Customizer {
    Customizer grid_;
    Customizer frontScale_;
    Customizer sideScale_;
    boolean isMultiRow_;

    public GridPlatform()
    { this(true); }

    public GridPlatform(boolean isMultiRow)
    {
	isMultiRow_ = isMultiRow;
	grid_ = new BinGrid(isMultiRow_);
	frontScale_ = new BinScale(isMultiRow_, true, false, true);
	sideScale_ = new BinScale(isMultiRow_, false, false, true);
    }

    public Drawable getDrawable(ChartProperties props, DataModel model)
    {
	Vector vec = new Vector(3);
	vec.addElement(grid_.getDrawable(props, model));
	vec.addElement(frontScale_.getDrawable(props, model));
	vec.addElement(sideScale_.getDrawable(props, model));
	return new CompoundDrawable(vec);
    }

    public Customizer getPlatform()	
    { return this; }

    public boolean getIsMultiRow()
    { return isMultiRow_; }

    public void setIsMultiRow(boolean isMultiRow)
    {
	// Parts are rebuilt only on a real change; setting the same value keeps the existing
	// instances.
	if (isMultiRow != isMultiRow_) {
	    isMultiRow_ = isMultiRow;
	    grid_ = new BinGrid(isMultiRow_);
	    frontScale_ = new BinScale(isMultiRow_, true, false, true);
	    sideScale_ = new BinScale(isMultiRow_, false, false, true);
	}
    }

    /**
     * Listener registration does nothing, so changes are never announced.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {}
    public void removePropertyChangeListener(PropertyChangeListener listener) {}
}
