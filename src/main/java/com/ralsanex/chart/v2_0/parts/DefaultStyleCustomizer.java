/*
 * Produces the chart's decoration drawable: a background, an optional title plate and an optional
 * legend. Each is taken from the properties with a built-in default and combined into a
 * DefaultStyleCustomizerDrawable. setLegendItems supplies labels and colours for the default
 * legend; they have no effect when a "Legend" property is present.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.StyleCustomizer;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.awt.Color;

public class DefaultStyleCustomizer implements StyleCustomizer {
    String[] legendItems_;
    Color[] colors_;

    public Drawable getDrawable(ChartProperties props, DataModel model)
    {
	Drawable backgroundDrawable = 
	    (Drawable) props.getProperty("BackgroundDrawable",
					 new DefaultBackgroundDrawable());

	Drawable titlePlate = null;

	// Title and legend are shown unless the property holds false; a missing property counts as
	// shown.
	if (((Boolean) props.getProperty("TitleShown", new Boolean(true))).booleanValue()) {
	    Customizer tp = 
		(Customizer) props.getProperty("TitlePlate", new TitlePlate());
	    titlePlate = tp.getDrawable(props, model);
	}

	Drawable legendPlate = null;

	if (((Boolean) props.getProperty("LegendShown", new Boolean(true))).booleanValue()) {
	    SingleRowLegend legend = null;
	    // Until setLegendItems is called, the default legend uses its no-argument constructor.
	    if (legendItems_ == null)
		legend = new SingleRowLegend();
	    else
		legend = new SingleRowLegend(legendItems_, colors_);

	    legendPlate = ((Customizer) props.getProperty("Legend",
						     legend)).getDrawable
		(props, model);
	}

	return new DefaultStyleCustomizerDrawable(
	    titlePlate, legendPlate, backgroundDrawable);
    }

    public void setLegendItems(String[] labels, Color[] colors)
    {
	legendItems_ = labels;
	colors_ = colors;
    }
}
