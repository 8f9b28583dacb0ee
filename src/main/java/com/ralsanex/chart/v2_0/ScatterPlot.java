package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.ClickablePolygon;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Line3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3DDrawable;
import com.ralsanex.chart.v2_0.graphics.StandardColors;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.parts.Chart2DXYScale;
import com.ralsanex.chart.v2_0.parts.DefaultStyleCustomizer;
import com.ralsanex.chart.v2_0.parts.RescalerDrawable;
import com.ralsanex.chart.v2_0.util.Callback;
import com.ralsanex.chart.v2_0.util.LineFit;

import java.awt.Color;
import java.awt.Font;

/** A chart builder that produces scatter plots. 
  */
public class ScatterPlot implements ChartBuilder
{
    /**
     * xIndices and yIndices are stored as the X and Y index arrays; both arrays must have the same
     * length, since Y is read at each series index of X.
     */
    public ScatterPlot(boolean useRows, int[] xIndices, int[] yIndices) {
		dimension_ = useRows;
		xi_ = xIndices;
		yi_ = yIndices;
    }

    public boolean supports(int feature) {
    	if (feature == Chart.VIEW2D)
    		return true;
    	else
    		return false;
    }

    public ChartGraphics build(final ChartProperties props, DataModel model) {


		ChartGraphics result = new ChartGraphics();

		ClickCallbackGenerator cbGen = props.getClickCallbackGenerator();

		int markerSize = ((Integer) props.getProperty("MarkerSize", new Integer(4))).intValue();

		ColorArray cc = new StandardColors();

		Customizer c2D = props.get2DStyleCustomizer();

		// Create colors array to match series count
		Color[] cs = new Color[xi_.length];
		// And fill it with colors
		for (int k=0;k<cs.length;k++)
			cs[k] = props.getColor(k, 0, cc.color(k), 0);

		// If the customizer is the default styles, put up a legend
		if (c2D instanceof DefaultStyleCustomizer) {
			DefaultStyleCustomizer ds = (DefaultStyleCustomizer) c2D;
			String[] labels = new String[xi_.length];
			for (int k=0;k<labels.length;k++) {
				if (dimension_) 
					labels[k] = model.getRowLabel(xi_[k])+" vs. "+model.getRowLabel(yi_[k]);
				else
					labels[k] = model.getColumnLabel(xi_[k])+" vs. "+model.getColumnLabel(yi_[k]);
			}
			ds.setLegendItems(labels, cs);
		}

		if (c2D != null)
			result.add2DDrawable(c2D.getDrawable(props, model));

		Boolean fittedPlot = 
			((Boolean)props.getProperty("FittedLineShown", new Boolean(true)));

		double maxVal = props.getDataRangeHigh();
		double minVal = props.getDataRangeLow();

		double range = maxVal - minVal;

		// Now fill in the regressions, if it was asked for.
		for (int series=0; series<xi_.length; series++) {
			int size;
			int r1,r2,c1,c2;
			int dr1, dr2, dc1, dc2;
			if (dimension_) {
				size = model.getColumnCount();
				r1 = xi_[series];
				r2 = yi_[series];
				c1 = c2 = 0;
				dr1 = dr2 = 0;
				dc1 = dc2 = 1;
			} else {
				size = model.getRowCount();
				r1 = r2 = 0;
				c1 = xi_[series];
				c2 = yi_[series];
				dr1 = dr2 = 1;
				dc1 = dc2 = 0;
			}

			double[] xArray = new double[size];
			double[] yArray = new double[size];
			Callback[] cbArray = new Callback[size];

			// Compute, and if necessary, produce the points in the series.
			for (int k=0;k<size;k++) {
				xArray[k] = model.getValue(r1, c1);
				yArray[k] = model.getValue(r2, c2);
				if (cbGen != null)
					cbArray[k] = cbGen.generateCallback(model, new int[] { r1, r2 }, new int[] { c1, c2 });
				else
					cbArray[k] = null;
				r1 += dr1;
				r2 += dr2;
				c1 += dc1;
				c2 += dc2;
			}

			// Rescale X and Y.
			for (int k=0;k<size;k++) {
				// Both axes are mapped with a single range, so X and Y share one scale; a value of
				// minVal maps to -0.5 and maxVal maps to 0.5. When the high and low limits are
				// equal, range is zero and the division gives infinity or NaN.
				xArray[k] = (xArray[k] - minVal)/range - 0.5;
				yArray[k] = (yArray[k] - minVal)/range - 0.5;
			}

			Color C = cs[series];

			if (fittedPlot.booleanValue()) {
				// Produce a fitted line, if requested.
				LineFit lf = new LineFit(xArray, yArray);
				// The fitted line is clipped to the unit square: when it leaves at the top or
				// bottom, the end point is moved to where it crosses y = -0.5 or y = 0.5.
				Point3D a = new Point3D(-0.5, lf.y(-0.5), 0);
				if (a.Y()<-0.5)
					a = new Point3D(lf.x(-0.5), -0.5, 0);				
				else if (a.Y()>0.5)
					a = new Point3D(lf.x(0.5), 0.5, 0);
				Point3D b = new Point3D(0.5, lf.y(0.5), 0);
				if (b.Y()>0.5)
					b = new Point3D(lf.x(0.5), 0.5,	0);								
				else if (b.Y()<-0.5)
					b = new Point3D(lf.x(-0.5), -0.5, 0);
				result.add2DDrawable(new Line3DDrawable(new Line3D(a,b), C));
			}

			for (int k=0;k<size;k++) {
				// Produce the points for the series.
				SquareMarkerDrawable q;
				if (cbArray[k] == null)
					q = new SquareMarkerDrawable(new Point3D(xArray[k],yArray[k],0), markerSize, C);
				else
					q = new ClickableSquareMarker(new Point3D(xArray[k],yArray[k],0), markerSize, C, cbArray[k]);
				result.add2DDrawable(q);
			}
		}

		// Put up the scale
		double scaleIncr = 10;
		double fullRange = props.getDataRangeHigh() - props.getDataRangeLow();
		// Finds a tick step that gives 5 to 10 ticks; for a range of 250, the step grows from 10
		// to 100, and then halves to 50 (250/100 = 2.5 is under 5, while 250/50 = 5 is not). The
		// loops stop only for a positive, finite range. A "ScaleIncrement" property takes
		// precedence over the computed step.
		while ((fullRange/scaleIncr) > 10)
			scaleIncr *=10;
		while ((fullRange/scaleIncr) < 5)
			scaleIncr /= 2;
		scaleIncr = props.getProperty("ScaleIncrement", scaleIncr);

		Chart2DXYScale axes = 
			new Chart2DXYScale(props,1,1,minVal,minVal,maxVal,maxVal,minVal,scaleIncr,minVal,scaleIncr, new Transform3D());

		axes.add2DTo(result);

		double half = 0.5;
		// The plot fills the square from -0.5 to 0.5 that the rescaling above produces.
		Point3D[] bounds3 = new Point3D[4];
		bounds3[0] = new Point3D(-half, -half, 0);
		bounds3[1] = new Point3D(half,  -half, 0);
		bounds3[2] = new Point3D(half,  +half, 0);
		bounds3[3] = new Point3D(-half, +half, 0);
		
		result.setBounds2D(bounds3);

		String[] scaleLabels = axes.getStrings();
		Font f = axes.getFont();

		result.setRescaler(new RescalerDrawable(scaleLabels, f, bounds3));

		return result;
    }

	Drawable makePointMarker(double x, double y, Color C, Callback cb) {
		double w = 0.01;
		Polygon3D poly = new Polygon3D(4, C);
		poly.addPoint(new Point3D(x-w, y-w, 0));
		poly.addPoint(new Point3D(x-w, y+w, 0));
		poly.addPoint(new Point3D(x+w, y+w, 0));
		poly.addPoint(new Point3D(x+w, y-w, 0));
		if (cb != null)
			return new ClickablePolygon(poly, cb);
		else
			return new Polygon3DDrawable(poly);
	}

	/** Row constant 
	*/
	public static final boolean ROW = true;
	/** Column constant
	*/
	public static final boolean COLUMN = false;
    boolean dimension_;
    int[] xi_;
    int[] yi_;

	/** Get the axis being graphed (ROW or COLUMN)
	  * @return The axis
	  */
	public boolean getAxis() {
		return dimension_;
	}

	/** Set the axis being graphed (ROW or COLUMN).  If the axis is changed,
	  * the X and Y indices are reset to 0 and 1.
	  * @param axis  The axis to be graphed.
	  */
	public void setAxis(boolean axis) {
		// Changing the axis puts back the default single series, index 0 against index 1.
		if (dimension_ != axis) {
			dimension_ = axis; 
			xi_ = new int[] { 0 };
			yi_ = new int[] { 1 };
		}
	}

	/** Set X coordinates indices and Y coordinates indices.  
	  * @param xParam  The indices of rows or columns to draw X values
	  * @param yParam  The indices of rows or columns to draw Y values
	  */
	public void setIndices(int[] xParam, int[] yParam) {
		xi_ = xParam;
		yi_ = yParam;
	}	
}
