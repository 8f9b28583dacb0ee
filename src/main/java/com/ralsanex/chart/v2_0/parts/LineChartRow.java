/*
 * Builds one data row of a 3D line chart as a chain of box-shaped LineSegments, one per pair of
 * neighbouring columns. The segments are collected in a depth-sort tree for drawing, and each
 * segment's front face is also registered for 2D output, with click callbacks when the chart
 * properties supply a callback generator.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.ClickCallbackGenerator;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.ClickablePolygon;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.Transform3D;
import com.ralsanex.chart.v2_0.util.Callback;

import java.awt.Color;

public class LineChartRow extends ChartPart {

    private static final double defaultDepth = 0.8;
    private static final double defaultThickness = 0.02;

    public LineChartRow(ChartProperties props, DataModel data,
			int row, Transform3D transform,
			ColorArray colors) {
			    
	Color c = props.getColor(row, 0, colors.color(row), 0.0);
	double depth = props.getProperty("PartDepth", defaultDepth);
	double thickness = props.getProperty("LineThickness", defaultThickness);
	boolean outlines = 
	    props.getProperty("LineSegmentOutlines", true);
	// LineThickness is a fraction of the chart height; for example, 0.02 on a height of 10 gives
	// 0.2 local units.
	thickness *= props.getChartHeight();
	
	ClickCallbackGenerator clickCallbackGenerator =
	    props.getClickCallbackGenerator();

	int numCols = data.getColumnCount();

	// x of the first column's center. With 4 columns it is -1.5, so segments start at -1.5, -0.5
	// and 0.5, and each spans one unit to the next column's center.
	double curX = -(numCols - 1.0) / 2.0;

	Transform3D beamTransform = 
	    new Transform3D(transform,
			    Transform3D.translate(curX, thickness / 2.0, 0.0));

	double z0 = props.getScaledValue(data, row, 0);

	SortTreeNode rootNode = null;
	
	// Runs numCols - 1 times; with one column or none, no segment is built and the sort tree is
	// set to null.
	for (int i = 0; i < numCols - 1; i++) {
	    double z1 = props.getScaledValue(data, row, i + 1);
	    
	    // Lifts the box by half its thickness so that its lower edge, at z - t inside LineSegment,
	    // lands on the scaled data value.
	    beamTransform = new Transform3D(transform,
					    Transform3D.translate(curX, 
								  thickness / 2.0, 0.0));
	    LineSegment segment = 
		new LineSegment(z0, z1, thickness, depth, 
				beamTransform, c, outlines);
	    
	    SortTreeLeaf newLeaf;
	    
	    if (clickCallbackGenerator == null) {
		newLeaf = new SortTreeLeaf(segment.polygons());
		add2DPolygons(segment.front());
	    }
	    else {
		newLeaf = new SortTreeLeaf();
		// The callback covers both cells the segment joins, (row, i) and (row, i + 1).
		Callback cb = 
		    clickCallbackGenerator.generateCallback(data, 
							    new int[]{row, row},
							    new int[]{i, i + 1});
		
		Polygon3D[] polys = segment.polygons();
		for (int k = 0; k < polys.length; k++) {
		    newLeaf.addClickable(new ClickablePolygon(polys[k], cb));
		}
		add2DClickable(new ClickablePolygon
			       (segment.front()[0].zeroZ(), cb));
	    }

	    // Three points on the plane x = curX, the boundary between the earlier segments and this
	    // one, used to split the sort tree.
	    Point3D[] indexPoints = 
		new Point3D[] {
		    new Point3D(curX, 0.0, 0.0),
		    new Point3D(curX, 0.0, 1.0),
		    new Point3D(curX, 1.0, 1.0)};

	    if (rootNode == null) {
		rootNode = newLeaf;
	    }
	    else {
		// The tree grows as a left-leaning chain: the previous tree and the new leaf become the
		// two children of a new internal node.
		rootNode = 
		    new SortTreeInternal(rootNode, newLeaf, indexPoints);
	    }

	    //The end of this segment is the start of the next one
	    z0 = z1;
	    curX += 1.0;
	}

	setSortTree(rootNode);
    }
}
