/*
 * Builds the 3D floor under a chart as one compound drawable: a solid base bar, column labels on
 * its back face, row labels (or, with one row, the column variable name) on its right face, and
 * black grid lines on the floor between columns and rows. getDrawable reads sizes and colors from
 * the chart properties on every call, so nothing is cached between calls. The only state is the
 * multi-row flag, which decides whether the row count comes from the data or is fixed at one.
 * Columns are one unit wide and centered on x = 0, and rows are one unit deep and centered on z =
 * 0.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Font3D;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Markings3D;
import com.ralsanex.chart.v2_0.graphics.Markings3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3DDrawable;
import com.ralsanex.chart.v2_0.graphics.ScaledFont3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Creates a customizer that draws the platform upon which a 3D chart is
 * drawn.  The platform consists of a base, the row and column labels, and
 * the grid lines that mark the row-column "floor."
 *
 */
public class Platform implements Customizer {

    /**
     * Extra depth added on each side of the rows, so the base is numRows + 2 * pad deep; the
     * BasePad property can override it.
     */
    private static final double defaultBasePad = 0.25;
    private static final double defaultBaseHeight = 0.5;
    private static final Color defaultPlatformColor = Color.lightGray;
    private static final Color defaultPlatformLabelColor = Color.black;
    private static final Font3D defaultFont3D = new Font3D();
    
    /**
     * When false, the platform is drawn for a single row whatever the data's row count, which also
     * switches the right-side label to the column variable name.
     */
    boolean isMultiRow_;
    
    public Platform() {
	this(true);
    }

    public Platform(boolean isMultiRow) {
	isMultiRow_ = isMultiRow;
    }

    public Drawable getDrawable(ChartProperties props,
				DataModel data) {

	int numRows = isMultiRow_ ? data.getRowCount() : 1;
	
	double pad = props.getProperty("BasePad", defaultBasePad);
	double height = props.getProperty("PlatformHeight", defaultBaseHeight);

	Color platCol = 
	    (Color)props.getProperty("PlatformColor", 
					      defaultPlatformColor);

	Color labelCol = (Color)
	    props.getProperty("PlatformLabelColor",
			      defaultPlatformLabelColor);

	int numCols = data.getColumnCount();
	
	// Back and front z of the base; for example, 3 rows with a pad of 0.25 give -1.75 and 1.75.
	double zBack = -numRows / 2.0 - pad;
	double zFront = numRows / 2.0 + pad;

	Vector drawables = new Vector();

	Bar base = new Bar(new Point3D(0.0, -height, 0.0),
			     numCols, numRows + 2 * pad, height,
			       platCol);

	Polygon3D[] polys = base.polygons();
	for (int i = 0; i < polys.length; i++) {
	    drawables.addElement(new Polygon3DDrawable(polys[i]));
	}

	// Label glyphs are 0.8 of the base height.
	ScaledFont3D fnt = new ScaledFont3D(defaultFont3D, 
					    height * 0.8, true);

	// Left edge of column 0; the columns run from -numCols / 2 to numCols / 2 in unit steps.
	double edge = -numCols / 2.0;

	// The label baseline sits the font's maximum descent below y = -0.9 * height.
	double lineHeight = 
	    -height - (fnt.getMaxDescent() - height * 0.1);

	// Three points spanning the plane z = zBack, which Markings3D receives together with each
	// column's markings.
	Point3D[] labelOrig = new Point3D[3];
	labelOrig[0] = new Point3D(0.0, 0.0, zBack);
	labelOrig[1] = new Point3D(0.0, 1.0, zBack);
	labelOrig[2] = new Point3D(1.0, 0.0, zBack);

	double xScale = 0.5;
	Transform3D labelFlat = Transform3D.scale(xScale, 1.0, 1.0);
	Transform3D labelTrans = labelFlat;
	Vector zGridLines = new Vector();

	for (int i = 0; i < numCols; i++) {
	    String label = data.getColumnLabel(i);
	    
	    //Centers the label within its column based on
	    //its width despite the scaling that is applied to the font.
	    double halfWidth = fnt.stringWidth(label) * xScale;
		// Reset on each pass so that compression applied to an earlier long label does not carry
		// over; despite its name, halfWidth holds the whole scaled width.
		labelTrans = labelFlat;

	    //If the label is wider than the virtual column allowed, compress
	    //it
	    if (halfWidth > 0.9) {
		// Compresses the label so its scaled width is exactly 0.9: a label 3 units wide at xScale
		// 0.5 measures 1.5, giving a scale of 0.3 and a width of 0.9.
		double scale = (1.0 / (halfWidth)) * xScale * 0.9;
		labelTrans = Transform3D.scale(scale, 1.0, 1.0);
		halfWidth = fnt.stringWidth(label) * scale;
	    }

	    // Starts the text so that it is centered in the column [edge, edge + 1].
	    Vector markings = 
		fnt.stringLines(label, 
				new Point3D(edge + 0.5 - halfWidth / 2,
					      lineHeight, zBack), labelTrans);
	    // Tick at the column's right boundary, running from y = 0 down to y = -height on the back
	    // face.
	    markings.addElement(new Line3D(new Point3D(edge + 1.0, 0.0, zBack),
					   new Point3D(edge + 1.0, -height, 
						       zBack)));
	 
	    Markings3D outLines = 
		new Markings3D(labelOrig, markings);

	    drawables.addElement(new Markings3DDrawable(outLines, labelCol));
	    
	    // Floor line at the same boundary from back to front; for the last column this is the
	    // base's right edge.
	    zGridLines.addElement
		(new Line3D(new Point3D(edge + 1.0, 0.0, zBack),
			      new Point3D(edge + 1.0, 0.0, zFront)));
	    edge += 1.0;
	}

	//row labels
	Transform3D rowFlat = new Transform3D(Transform3D.rotateY(90.0),
					   Transform3D.scale(xScale, 1.0, 1.0));

	double rightX = numCols / 2.0;
	Point3D[] labelOrigR = new Point3D[3];
	labelOrigR[0] = new Point3D(rightX, 0.0 , 0.0);
	labelOrigR[1] = new Point3D(rightX, 1.0 , 0.0);
	labelOrigR[2] = new Point3D(rightX, 0.0 , 1.0);

	Transform3D rowTrans;

	//If there is only one row, label this axis with the column
	//variable name.
        if (numRows != 1) {
	    // Start of row 0, which is -numRows / 2 once the pad is removed.
	    edge = zBack + pad;

	    for (int i = 0; i < numRows; i++) {
		String label = data.getRowLabel(i);
		double width = fnt.stringWidth(label) * xScale;
		
		rowTrans = rowFlat;
		
		if (width > 0.9) {
		    double scale = (1.0 / width) * xScale * 0.9;
		    rowTrans = new Transform3D(Transform3D.rotateY(90.0),
			       Transform3D.scale(scale, 1.0, 1.0));
		    width = fnt.stringWidth(label) * scale;
		}

		Vector markings = 
		    fnt.stringLines(label, 
				    new Point3D(rightX, lineHeight,
						edge + 0.5 - width / 2),
			   rowTrans);

		// Rows after the first get a tick on the right face and a floor line at their starting z;
		// row 0's start gets neither.
		if (i != 0) {
		    markings.addElement(new Line3D(new Point3D(rightX, 0.0, edge),
			    new Point3D(rightX, -height, edge)));
		    
		    // The floor line spans the full width, from -rightX to rightX.
		    zGridLines.addElement(new Line3D(new Point3D(-rightX, 0.0, edge),
						     new Point3D(rightX, 0.0, edge)));
		}

		Markings3D outLines = 
		    new Markings3D(labelOrigR, markings);
	    
		drawables.addElement(new Markings3DDrawable(outLines, labelCol));

		edge += 1.0;
	    }
	} else {
	    // With a single row, the right face carries the column variable name centered at z = 0
	    // instead of a row label.
	    String label = data.getColumnVariableName();
	    double width = fnt.stringWidth(label) * xScale;
	    
	    rowTrans = rowFlat;
	    
	    if (width > 0.9) {
		double scale = (1.0 / width) * xScale * 0.9;
		rowTrans = new Transform3D(Transform3D.rotateY(90.0),
			   Transform3D.scale(scale, 1.0, 1.0));
		width = fnt.stringWidth(label) * scale;
	    }
	    
	    Vector markings = 
		fnt.stringLines(label, 
				new Point3D(rightX, lineHeight, -width / 2),
			   rowTrans);

	    Markings3D outLines = 
		new Markings3D(labelOrigR, markings);
	    
	    drawables.addElement(new Markings3DDrawable(outLines, labelCol));
	}

	//grid lines
	Point3D[] location = new Point3D[3];
	// Plane y = 0 for the floor grid; the grid is drawn in black regardless of PlatformLabelColor.
	location[0] = new Point3D(0.0, 0.0, 0.0);
	location[1] = new Point3D(0.0, 0.0, 1.0);
	location[2] = new Point3D(1.0, 0.0, 0.0);
	Markings3D gridLines = new Markings3D(location, zGridLines);

	drawables.addElement
	    (new Markings3DDrawable(gridLines, Color.black));

	return new CompoundDrawable(drawables);
    }

    /**
     * Returns this same instance, so callers share its multi-row flag.
     */
    public Customizer getPlatform() {
	return this;
    }

    public boolean getIsMultiRow() {
	return isMultiRow_;
    }

    /**
     * Takes effect on the next getDrawable call.
     */
    public void setIsMultiRow(boolean isMultiRow) {
	isMultiRow_ = isMultiRow;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    
}
