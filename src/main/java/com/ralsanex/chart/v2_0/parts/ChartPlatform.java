/*
 * Builds the base block of a chart: a Bar placed at (0, -depth, 0) that is numColumns wide,
 * numRows plus two margins deep and depth thick, with black line markings on its faces. Column
 * labels and dividers are drawn in the plane z = front. Row labels, or the column variable name
 * when there is a single row, are drawn in the plane x = numColumns/2. Divider lines in the plane
 * y = 0 form a grid. All markings are attached to one SortTreeLeaf; the column-label line vectors
 * are also kept as 2D lines, and the bar's front polygons are exposed separately.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Font3D;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Markings3D;
import com.ralsanex.chart.v2_0.graphics.Markings3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.ScaledFont3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.util.Vector;

public class ChartPlatform {
    private SortTreeLeaf stlPlatform_;
    private Polygon3D[] front_;
    private Color defaultBaseColor = Color.lightGray;
    private Vector twoDLines_ = new Vector();

public ChartPlatform(ChartProperties props,
             DataModel model,
             int numRows, 
                 double depth,
             double margin)
{
    int numColumns = model.getColumnCount();

    // The platform spans z from front to back: 3 rows with margin 0.5 give -2.0 to 2.0.
    double front = -numRows /2.0 - margin;
    double back  = numRows /2.0 + margin;

    Color platformColor =
           (Color) props.getProperty("PlatformColor", defaultBaseColor);
    Bar bar = new Bar( new Point3D(0.0, -depth, 0.0),
               numColumns, numRows + margin*2.0, depth,
               platformColor);

    front_ = bar.front();

    stlPlatform_ = new SortTreeLeaf(bar.polygons());
    
    // Create labels for each block on the platform
    // Start to the Left of  zero
    double blockPos = - numColumns /2.0;
        Font3D font3D = new Font3D();
    ScaledFont3D sf = new ScaledFont3D(font3D, 0.8 * depth, true);
    // The baseline is set a tenth of the depth above the bottom y = -depth, offset by the font's
    // maximum descent.
    double ypos = -depth - sf.getMaxDescent() + 0.1*depth;
    // Three points in the plane z = front, so these markings lie on the front face.
    Point3D[] t = new Point3D[3];
    t[0] = new Point3D(0.0, 0.0, front);
    t[1] = new Point3D(0.0, 1.0, front);
    t[2] = new Point3D(1.0, 0.0, front);

    // Label text is squeezed to half its natural width.
    double fontScaleX = 0.5;
    Transform3D labelFlat = Transform3D.scale(fontScaleX, 1.0, 1.0);

    Vector topHatLines = new Vector();
    for(int i = 0; i < numColumns; i++) {
        String label = model.getColumnLabel(i);
        double stringLength = sf.stringWidth(label)*fontScaleX;
        Transform3D labelTrans = labelFlat;
        // Labels wider than 0.9 units are rescaled to exactly 0.9: a raw width of 3 halves to 1.5,
        // so stringScaleX = 1/1.5 * 0.5 * 0.9 = 0.3 and the new width is 3 * 0.3 = 0.9.
        if(stringLength > 0.9) {
            double stringScaleX = 1.0/stringLength*fontScaleX*0.9;
            labelTrans = Transform3D.scale(stringScaleX, 1.0, 1.0);
            stringLength = sf.stringWidth(label)*stringScaleX;
        }
        // The text starts at the block's centre minus half its width, which centres it in the
        // block.
        Vector lines = sf.stringLines( label, new Point3D(blockPos+0.5-stringLength/2.0, ypos, front), labelTrans);
        // Divider at the block's right edge, running from y = 0 down to -depth; the last column's
        // divider falls on the platform's right edge.
        lines.addElement(new Line3D(new Point3D(blockPos+1.0, 0.0, front), new Point3D(blockPos+1.0, -depth, front)));
        // Only these front-face column label vectors are recorded as 2D lines.
        add2DLines(lines);
        // The matching divider across the top runs from front to back.
        topHatLines.addElement(new Line3D(new Point3D(blockPos+1.0, 0.0, front), new Point3D(blockPos+1.0, 0.0, back)));

        Markings3D markings = new Markings3D(t, lines);
        stlPlatform_.addDrawable(new Markings3DDrawable(markings, Color.black));
        blockPos += 1.0;
    }
    // Row labels are turned 90 degrees about y and squeezed to half width, so they read along the
    // side face.
    Transform3D rotate90 = new Transform3D(Transform3D.rotateY(90.0), Transform3D.scale(fontScaleX, 1.0, 1.0));

    // With one row, the side shows the column variable name centred on z = 0 instead of row
    // labels.
    if(numRows == 1) {
        String label = model.getColumnVariableName();
        double stringLength = sf.stringWidth(label)*fontScaleX;
        // Set up label transform
        Transform3D labelTrans = rotate90;
        if(stringLength > 0.9) {
            double stringScaleX = 1.0/stringLength*fontScaleX*0.9;
            labelTrans = new Transform3D(Transform3D.rotateY(90.0), Transform3D.scale(stringScaleX, 1.0, 1.0));
            stringLength = sf.stringWidth(label)*stringScaleX;
        }
        Vector stringLines = sf.stringLines( label, new Point3D(numColumns/2.0, ypos, -stringLength/2.0), labelTrans);

        Point3D[] t2 = new Point3D[3];
        t2[0] = new Point3D(numColumns/2.0, 0.0, 0.0);
        t2[1] = new Point3D(numColumns/2.0, 1.0, 0.0);
        t2[2] = new Point3D(numColumns/2.0, 0.0, 1.0);
        Markings3D markings = new Markings3D(t2, stringLines);

        stlPlatform_.addDrawable(new Markings3DDrawable(markings, Color.black));
    } else {
    // Rows start after the front margin and are one unit deep each.
    double posZ = front+margin;
    for(int i = 0; i < numRows; i++) {
        String label = model.getRowLabel(i);
        double stringLength = sf.stringWidth(label)*fontScaleX;

        // Set up label transform
        Transform3D labelTrans = rotate90;
        if(stringLength > 0.9) {
            double stringScaleX = 1.0/stringLength*fontScaleX*0.9;
            labelTrans = new Transform3D(Transform3D.rotateY(90.0), Transform3D.scale(stringScaleX, 1.0, 1.0));
            stringLength = sf.stringWidth(label)*stringScaleX;
        }
        Vector stringLines = sf.stringLines( label, new Point3D(numColumns/2.0, ypos, posZ+0.5-stringLength/2.0), labelTrans);

        // Dividers are placed at the start of every row except the first, so they fall only
        // between rows.
        if(i != 0) {
            stringLines.addElement(new Line3D(new Point3D(numColumns/2.0, 0.0, posZ), new Point3D(numColumns/2.0, -depth, posZ)));
            topHatLines.addElement(new Line3D(new Point3D(-numColumns/2.0, 0.0, posZ), new Point3D(numColumns/2.0, 0.0, posZ)));
        }

        // Three points in the plane x = numColumns/2, the right side.
        Point3D[] t2 = new Point3D[3];
        t2[0] = new Point3D(numColumns/2.0, 0.0, 0.0);
        t2[1] = new Point3D(numColumns/2.0, 1.0, 0.0);
        t2[2] = new Point3D(numColumns/2.0, 0.0, 1.0);
        Markings3D markings = new Markings3D(t2, stringLines);

        stlPlatform_.addDrawable(new Markings3DDrawable(markings, Color.black));
        posZ += 1.0;
    }
    }

    // Three points in the plane y = 0, the top, which carries the divider grid.
    Point3D[] t2 = new Point3D[3];
    t2[0] = new Point3D(0.0, 0.0, 0.0);
    t2[1] = new Point3D(0.0, 0.0, 1.0);
    t2[2] = new Point3D(1.0, 0.0, 0.0);
    Markings3D tophats = new Markings3D(t2, topHatLines);
    Markings3DDrawable tophatsDrawable = new Markings3DDrawable(tophats, Color.black);
    stlPlatform_.addDrawable(tophatsDrawable);

}

    public SortTreeLeaf sortTreeNode() {
    return stlPlatform_;
}
    public Polygon3D[] front() { return front_; }
    public Vector get2DLineVectors() { return twoDLines_; }
    private void add2DLines(Vector v) { twoDLines_.addElement(v); }
}
