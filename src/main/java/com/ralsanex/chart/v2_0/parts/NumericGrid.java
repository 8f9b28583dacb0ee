package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

/**
 * Creates grid lines based on numeric data.
 */
public class NumericGrid implements Customizer {

    private static final double defaultTopOverrunTolerance = 0.25;

    //These define the corners of the grid.  This grid extends down to the
    //y axis.  The depth is always zero.

    double lineIncrement_;
    double xMin_;
    double xMax_;
    double yMin_;
    double yMax_;
    Transform3D trans_;
    double lowLine_;
    double width_;
    boolean fixedWidth_;

    /**
     * Creates a numeric grid.  The width of the grid corresponds to the
     * width of the chart
     * @param lowLine the minimum line to place
     * @param lineIncrement the spacing per line
     * @param trans the transform into world coordinates.
     */ 
    public NumericGrid(double lowLine, double lineIncrement, 
		      Transform3D trans) {

	lowLine_ = lowLine;
	lineIncrement_ = lineIncrement;
	trans_ = trans;
	width_ = 0.0;
	fixedWidth_ = false;
    }

    /**
     * Creates a numeric grid.
     * @param lowLine the minimum line to place
     * @param lineIncrement the spacing per line
     * @param width the width of the grid in local coordinates
     * @param trans the transform into world coordinates.
     */ 
    public NumericGrid(double lowLine, double lineIncrement,
			 double width, Transform3D trans) {
	lowLine_ = lowLine;
	lineIncrement_ = lineIncrement;
	trans_ = trans;
	width_ = width;
	fixedWidth_ = true;
    }

    /**
     * Implements the Customizer interface's only method.
     * @param props the chart's properties.
     * @param data the chart's data model.
     * @return the drawable to be inserted as part of the chart.
     */
    public Drawable getDrawable(ChartProperties props, 
				DataModel data) {
				    
	// The grid is centred on x = 0. Its half-width comes from the fixed width when one was given,
	// otherwise from the column count; 6 columns span -3 to 3.
	xMax_ = (fixedWidth_ ? width_ : data.getColumnCount()) / 2.0;
        xMin_ = -xMax_;
	yMin_ = 0.0; //scale starts at zero
	yMax_ = props.getDataRangeHigh();

	//Chart's scale is the one who decides where the labels go.
	Spacer s = new Spacer(props, lowLine_, lineIncrement_);
	int numLines = s.valueCount();
	
	//If the top line went over the range, draw to that line.
	yMax_ = props.scaleY(s.getValue(numLines  - 1));

	// The three extra slots hold the left, right and bottom border lines ahead of the horizontal
	// lines.
	Line3D[] gridLines = new Line3D[numLines + 3];
	
	//Make the left, right and bottom grid lines
	gridLines[0] = 
	    new Line3D(new Point3D(xMin_, yMin_, 0), 
			 new Point3D(xMin_, yMax_, 0)).transform(trans_);

	gridLines[1] = 
	    new Line3D(new Point3D(xMax_, yMax_, 0), 
			 new Point3D(xMax_, yMin_, 0)).transform(trans_);

	gridLines[2] =
	    new Line3D(new Point3D(xMin_, yMin_, 0), 
			 new Point3D(xMax_, yMin_, 0)).transform(trans_);

	//Add the rest
	for (int i = 0; i < numLines; i++) {
	    double y = props.scaleY(s.getValue(i));
	    gridLines[i + 3] = 
		new Line3D(new Point3D(xMin_, y, 0), 
			     new Point3D(xMax_, y, 0)).transform(trans_);
	}
	
	Color gridCol = 
	    (Color)props.getProperty("GridColor", Color.black);

	//Wrap the lines up in a GridDrawable
	return new GridDrawable(gridLines, gridCol);
    }

    /**
     * Returns the bounding points of the grid.
     * @return an array containing the four points of the grid.
     */ 
    public Point3D[] getGridBounds() {
	Point3D[] bp = new Point3D[4];
	
	bp[0] = trans_.transform(new Point3D(xMin_, yMin_, 0.0));
	bp[1] = trans_.transform(new Point3D(xMin_, yMax_, 0.0));
	bp[2] = trans_.transform(new Point3D(xMax_, yMax_, 0.0));
	bp[3] = trans_.transform(new Point3D(xMax_, yMin_, 0.0));

	return bp;
    }
}
