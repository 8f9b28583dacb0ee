/*
 * Builds, once in its constructor, the drawables for a flat XY scale: a rectangular frame, plus
 * tick marks and numeric labels along the left (y) and bottom (x) edges. Everything lies in a
 * length-by-height box centred on the origin at z = 0 and is mapped through the supplied
 * transform. Colours and font come from the property set, with black and a 14-point TimesRoman
 * font as defaults. The drawables are kept in a vector that add2DTo hands to a ChartGraphics in
 * creation order, and getStrings exposes the y-axis label texts only.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartGraphics;
import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Line3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

public class Chart2DXYScale implements Scale {
    Vector drawables_;
    /**
     * One entry per y tick label; the x labels are built but not stored here.
     */
    String[] strings_;
    Font font_ = new Font("TimesRoman", Font.PLAIN, 14);

    public Chart2DXYScale(ChartProperties props,
        double length, double height,
        double xLow, double yLow,
        double xHigh, double yHigh,
        double xStart, double xJump,
        double yStart, double yJump,
        Transform3D trans)
    {
        Color scaleGridColor =
            (Color) props.getProperty("ScaleGridColor", Color.black);
        Color scaleColor =
            (Color) props.getProperty("ScaleColor", Color.black);
        font_ = (Font) props.getProperty("Scale2DFont", font_);
        drawables_ = new Vector();

        // Corners of the untransformed box, which spans -length/2 to length/2 across and -height/2
        // to height/2 up.
        Point3D topLeft = 
            trans.transform(new Point3D(-length/2.0, height/2.0, 0.0));
        Point3D topRight =
            trans.transform(new Point3D(length/2.0, height/2.0, 0.0));
        Point3D bottomRight =
            trans.transform(new Point3D(length/2.0, -height/2.0, 0.0));
        Point3D bottomLeft =
            trans.transform(new Point3D(-length/2.0, -height/2.0, 0.0));
        drawables_.addElement(
           new Line3DDrawable(
                new Line3D(topLeft, topRight),
                scaleGridColor));
        drawables_.addElement(
            new Line3DDrawable(
                new Line3D(topRight, bottomRight),
                scaleGridColor));
        drawables_.addElement(
            new Line3DDrawable(
                new Line3D(bottomRight, bottomLeft),
                scaleGridColor));
        drawables_.addElement(
            new Line3DDrawable(
                new Line3D(bottomLeft, topLeft),
                scaleGridColor));

        double position = yStart;
        // Model units per data unit: height 2, yLow 0 and yHigh 10 give 0.2.
        double scale = height / (yHigh - yLow);
        // Ticks from yStart up to yHigh inclusive, truncated: yStart 0, yHigh 10 and yJump 3 give
        // (int) 3.33 + 1 = 4 ticks at 0, 3, 6 and 9.
        int count = (int) ((yHigh - yStart) / yJump) + 1;
        strings_ = new String[count];
        for (int index = 0; index < count; index++) {
            // Maps the data value into the box: with the numbers above, 6 lands at -1 + 6 * 0.2 =
            // 0.2.
            double offset = -height/2.0 + (position - yLow) * scale;
            // The tick runs from 0.01 units outside the left edge in to the edge itself.
            Point3D start =
                trans.transform(
                    new Point3D(-length/2.0 - 0.01, offset, 0.0));
            Point3D end =
                trans.transform(  
                    new Point3D(-length/2.0, offset, 0.0));
            drawables_.addElement(
                new Line3DDrawable(
                    new Line3D(start, end),
                    scaleGridColor));
            // Double.toString is used, so a tick at 3 is labelled "3.0".
            strings_[index] = (new Double(position)).toString();
            // The label anchor sits 0.02 units left of the edge, beyond the tick's outer end, and
            // the text is drawn to the left of it.
            Point3D textLoc =
                trans.transform(
                    new Point3D(-length/2.0 - 0.02, offset, 0.0));
            drawables_.addElement(
                new Text2DDrawable(
                    strings_[index],
                    textLoc,
                    Text2DDrawable.LEFTOF, font_, scaleColor));
            // Positions are built by repeated addition, so fractional jumps can drift slightly
            // from yStart + index * yJump.
            position += yJump;
        }

        position = xStart;
        scale = length / (xHigh - xLow);
        // Same count rule as the y axis, using xStart, xHigh and xJump.
        count = (int) ((xHigh - xStart) / xJump) + 1;
        for (int index = 0; index < count; index++) {
            double offset = -length/2.0 + (position - xLow) * scale;
            // X ticks hang 0.01 units below the bottom edge, with labels 0.02 below it.
            Point3D start = trans.transform(new Point3D(offset, -height/2.0 - 0.01, 0.0));
            Point3D end = trans.transform(new Point3D(offset, -height/2.0, 0.0));
            drawables_.addElement(
                new Line3DDrawable(
                    new Line3D(start, end),
                    scaleGridColor));          
            String text = (new Double(position)).toString();
            Point3D textLoc = trans.transform(new Point3D(offset, -height/2.0 - 0.02, 0.0));
            // The x labels sit under their ticks and the y labels beside theirs.
            drawables_.addElement(
                new Text2DDrawable(text, textLoc, Text2DDrawable.BELOW, font_, scaleColor));
            position += xJump;
        }
    }

    public String[] getStrings()
    {
        // Returns the array itself, holding only the y labels.
        return strings_;
    }
    public Font getFont()
    {
        return font_;
    }
    public void add2DTo(ChartGraphics graphics)
    {
        for (int index = 0; index < drawables_.size(); index++) {
            graphics.add2DDrawable((Drawable) drawables_.elementAt(index));
        }
    }

}
