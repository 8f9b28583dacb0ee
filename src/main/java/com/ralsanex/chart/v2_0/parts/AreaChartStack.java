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

/**
 * AreaChartStack draws this information as a set of stacked ribbons.
 */
public class AreaChartStack extends ChartPart {

    /**
     * Constructs an AreaChartStack from the given information according 
     * to the rules given in the class description.
     * @param props ChartProperties the properties
     * @param data DataModel the data
     * @param c int the column (or data set) to chart
     * @param T the transform/scaling for the whole chart.
     * @param depth The height (in front back) of the ribbon, 0.0 to 1.0
     * "thick."
     * @param colors ColorArray the object that derives the color
     * for each row/column stack element.
     */
    public AreaChartStack(ChartProperties props, DataModel data, int c, 
	Transform3D T, double depth, ColorArray colors) {

	ClickCallbackGenerator ccg = props.getClickCallbackGenerator();

	SortTreeNode subtree;

	int nrow = data.getRowCount();

	double startBase = 0.0, endBase = 0.0;
	// Row 0 sits on a base of 0; each later row is stacked on the running total of the rows
	// beneath it.
	double startValue = props.getScaledValue(data, 0, c);
	double endValue = props.getScaledValue(data, 0, c+1);
	Color color = props.getColor(0, c, colors.color(0), startValue);
	AreaSegment segment = 
	    new AreaSegment(startBase, endBase, startValue, endValue, depth, 
	    T, color); 

	if (ccg == null) {
	    add2DPolygons(segment.front());
	} else {
	    Callback newCallback = ccg.generateCallback(data, new int[] {0, 0}, 
		new int[] {c, c+1});
	    // Only the first front polygon is made clickable, flattened to z = 0 for 2D hit testing.
	    Polygon3D front = segment.front()[0];
	    add2DClickable(new ClickablePolygon(front.zeroZ(), newCallback));
	}

	double prevStartBase = startValue, prevEndBase = endValue;
	subtree = createSortTreeNode(data, 0, c, segment, ccg);

	for (int r = 1; r < nrow; ++r) {

	    // Running cumulative top: the new top is the previous top plus this row's value.
	    startBase = prevStartBase + props.getScaledValue(data, r, c);
	    endBase = prevEndBase + props.getScaledValue(data, r, c+1);

	    color = props.getColor(r, c, colors.color(r), startBase);
	    segment = new AreaSegment(prevStartBase, prevEndBase, startBase, 
				endBase, depth, T, color); 
	    if (ccg == null) {
		add2DPolygons(segment.front());
	    } else {
		Callback newCallback = ccg.generateCallback(data, new int[]{r, r},
		    new int[] {c, c+1});
		Polygon3D front = segment.front()[0];
		add2DClickable(new ClickablePolygon(front.zeroZ(), newCallback));
	    }
	    SortTreeNode partialStack = 
		createSortTreeNode(data, r, c, segment, ccg);

	    // plane along the top of the stack built so far
	    Point3D plane[] = new Point3D[3];
	    // Plane through the top of the stack so far, in transformed space, at the front and back
	    // edges of the depth band.
	    plane[0] = T.transform(new Point3D(0.0, prevStartBase, 0.5-(depth/2.0)));
	    plane[1] = T.transform(new Point3D(1.0, prevEndBase, 0.5-(depth/2.0)));
	    plane[2] = T.transform(new Point3D(0.0, prevStartBase, 0.5+(depth/2.0)));

	    subtree = new SortTreeInternal(subtree, partialStack, plane);

	    // This row's top becomes the next row's base.
	    prevStartBase = startBase; prevEndBase = endBase;

	}

	setSortTree(subtree);
    }

    private SortTreeNode createSortTreeNode(DataModel data, int r, int c, 
			AreaSegment segment, ClickCallbackGenerator ccg) {

	SortTreeLeaf leaf;

	// With a generator, every face of the segment shares one callback covering rows r..r and
	// columns c..c+1.
	if (ccg != null) {

	    leaf = new SortTreeLeaf();
	    Callback newCallback = ccg.generateCallback(data, new int[]{r, r},
		new int[] {c, c+1});
	    Polygon3D elements[] = segment.polygons();

	    for (int p = 0; p < elements.length; ++p)
		leaf.addClickable(new ClickablePolygon(elements[p], 
		    newCallback));
	} else {
	    leaf = new SortTreeLeaf(segment.polygons());
	}

	return(leaf);

    }
}
