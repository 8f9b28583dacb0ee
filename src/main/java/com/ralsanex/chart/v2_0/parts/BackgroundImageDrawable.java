package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Drawable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.Serializable;

/**
 * BackgroundImageDrawable displays the image provided, scaled to the size
 * of the Canvas3D on which this Drawable finds itself.  Transparent parts
 * of the image are drawn black.
 * <BR><BR>
 * <B>CAUTION!</B>  This has been coded to be convenient and
 * reliable, not for speed and efficiency.  Javadoc of Java itself will
 * suggest some much faster alternatives if you've given this some thought
 * and have a need of speed.
 */
public class BackgroundImageDrawable implements Drawable,
    Serializable {

    // An Image cannot be serialized, so a chart read back draws no background image.
    transient Image image_;
    transient ImageObserver redrawObserver_;

    /**
     * Constructs a Drawable which will render a background image.  This
     * background image will automatically redraw itself whenever the 
     * Canvas3D on which it has been drawn is resized.
     */
    public BackgroundImageDrawable(Image i) {
	image_ = i;
	redrawObserver_ = null;
    }

    /**
     * Implements the draw behavior defined by the Drawable interface.
     * Renders this object on the specified sink Canvas3D.
     */
    public void drawOn(Canvas3D sink, Graphics g) {
	Dimension canvasSize = sink.getSize();
	// Only the first draw registers an observer tied to the sink, so asynchronous image loading
	// can trigger a repaint.
	if (redrawObserver_ == null) {
	    redrawObserver_ = new BgIRedrawObserver(sink);
	    // Scales the image to the current canvas size each draw, filling transparent pixels with
	    // black.
	    g.drawImage(image_, 0, 0,
		canvasSize.width, canvasSize.height,
		Color.black,
		redrawObserver_);
	} else {
	    // Later draws pass the same observer, so a rescaled image repaints the sink when ready.
	    g.drawImage(image_, 0, 0, 
		canvasSize.width, canvasSize.height,
		Color.black, redrawObserver_);
	}

    }

}
