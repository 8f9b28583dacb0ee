/*
 * Turns a text, an anchor point, an alignment and a colour into a drawable label, so that
 * placement code can leave the rendering style to the implementation.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;

import java.awt.Color;

public interface LabelGenerator {
    public Drawable getLabel(String text, Point3D pt, int alignment, Color c);
}
