package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.NullDrawable;

/**
 * An empty customizer.  Certain chart types don't use the main customizer
 * for any specific purpose, for these cases this class acts as a null
 * object.
 */
public class NullCustomizer implements Customizer {

    /**
     * This customizer does nothing.
     * @return an empty drawable.
     */
    public Drawable getDrawable(ChartProperties p, DataModel data) {
	// A new empty drawable is returned on every call, so callers can treat the result like any
	// other customizer's.
	return new NullDrawable();
    }
}
