package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.ColorArray;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeInternal;
import com.ralsanex.chart.v2_0.graphics.SortTreeLeaf;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

/**
 * AreaChartRow draws one row of the data as a ribbon made of
 * one segment per pair of adjacent columns.
 */
public class AreaChartRow extends ChartPart {
    private final static double defaultDepth = 0.5;
    /**
     * Constructs an AreaChartRow from the given information according 
     * to the rules given in the class description.
     * @param props ChartProperties the properties
     * @param data DataModel the data
     * @param r int the row (or data set) to chart
     * @param T the transform/scaling for the whole chart.
     * @param colors ColorArray the object that derives the
     * color the ribbons will be drawn in.  
     */
    public AreaChartRow(ChartProperties props, DataModel data, int r, 
			Transform3D T, ColorArray colors) {


	// The row number picks the base color, so every segment of a ribbon shares one color.
	Color c = props.getColor(r, 0, colors.color(r), 0.0);
	double depth = props.getProperty("PartDepth", 
		AreaChartRow.defaultDepth);

	SortTreeNode subtree;

	int ncol = data.getColumnCount();
	// Centers the columns on x = 0: with 5 columns they start at -2.
	double deltaX = -(ncol - 1.0) / 2.0;
	Transform3D columnPosition =
	    new Transform3D(T, Transform3D.translate(deltaX, 0.0, 0.0));

	// Needs at least two columns; columns 0 and 1 form the first segment.
	double startValue = props.getScaledValue(data, r, 0);
	double endValue = props.getScaledValue(data, r, 1);
	AreaSegment segment = new AreaSegment(startValue, endValue, depth,
	    columnPosition, c);

	add2DPolygons(segment.front());

	subtree = new SortTreeLeaf(segment.polygons());

	// One segment spans each pair of adjacent columns, so ncol columns give ncol-1 segments.
	for (int col = 1; col < (ncol - 1); ++col) {

	    startValue = endValue;
	    endValue = props.getScaledValue(data, r, col+1);
	    deltaX += 1.0;
	    columnPosition =
		new Transform3D(T, Transform3D.translate(deltaX, 0.0, 0.0));
	    segment = 
		new AreaSegment(startValue, endValue, depth, columnPosition, c);
	    add2DPolygons(segment.front());
	    SortTreeLeaf newColumn = new SortTreeLeaf(segment.polygons());

	    // plane separating the previous columns from the new one
	    Point3D splitter[] = new Point3D[3];
	    // Three points on x = deltaX in untransformed space, giving a vertical plane at the left
	    // edge of the new segment.
	    splitter[0] = new Point3D(deltaX, 0.0, 0.0);
	    splitter[1] = new Point3D(deltaX, 0.0, 1.0);
	    splitter[2] = new Point3D(deltaX, 1.0, 1.0);
	    // The tree is left-leaning, so segment k sorts against everything built before it.
	    subtree = new SortTreeInternal(subtree, newColumn, splitter);

	}

	setSortTree(subtree);

    }

}
