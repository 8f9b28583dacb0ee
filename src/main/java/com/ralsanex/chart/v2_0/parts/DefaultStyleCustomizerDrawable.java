/*
 * Combines a background, a title and a legend, any of which may be null, into one clickable
 * drawable. drawOn paints the background, then the title, then the legend, so later parts overlay
 * earlier ones. Hit testing and click forwarding consider only the parts that are themselves
 * ClickableDrawable, and instanceof is false for null parts.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.ClickableDrawable;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.awt.Graphics;
import java.io.Serializable;

class DefaultStyleCustomizerDrawable implements ClickableDrawable, Serializable {
    Drawable title_, legend_, background_;

    public DefaultStyleCustomizerDrawable(
	Drawable title, Drawable legend, Drawable background)
    {
	title_ = title;
	legend_ = legend;
	background_ = background;
    }

    public void drawOn(Canvas3D canvas, Graphics g)
    {
	if (background_ != null) {
	    background_.drawOn(canvas, g);
	}
	if (title_ != null) {
	    title_.drawOn(canvas, g);
	}
	if (legend_ != null) {
	    legend_.drawOn(canvas, g);
	}
    }

    public boolean isOn(Canvas3D canvas, int x, int y)
    {
	// Tests the parts in drawing order and stops at the first one that reports a hit.
	if ((background_ instanceof ClickableDrawable) &&
	    ((ClickableDrawable) background_).isOn(canvas, x, y)) {
	    return true;
	}
	else if ((title_ instanceof ClickableDrawable) &&
		 ((ClickableDrawable) title_).isOn(canvas, x, y)) {
	    return true;
	}
	else if ((legend_ instanceof ClickableDrawable) &&
		 ((ClickableDrawable) legend_).isOn(canvas, x, y)) {
	    return true;
	}
	return false;
    }

    /**
     * Forwards the click to every clickable part without calling isOn, so each part decides for
     * itself whether the point concerns it.
     */
    public void clicked(int x, int y)
    {
	if (background_ instanceof ClickableDrawable) {
	    ((ClickableDrawable) background_).clicked(x, y);
	}
	if (title_ instanceof ClickableDrawable) {
	    ((ClickableDrawable) title_).clicked(x, y);
	}
	if (legend_ instanceof ClickableDrawable) {
	    ((ClickableDrawable) legend_).clicked(x, y);
	}
    }
}
