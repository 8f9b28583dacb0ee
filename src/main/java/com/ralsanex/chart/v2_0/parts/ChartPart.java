/*
 * Collects the two-dimensional pieces of a chart part (polygon arrays, clickable drawables and
 * vectors of lines) together with a sort tree for the 3D view. Subclasses fill these through the
 * protected add methods and setSortTree. add3DTo hands the sort tree to a canvas and dereferences
 * it, so setSortTree must run first. add2DTo flattens the stored polygons and lines onto z = 0 and
 * adds them, with the clickables, to a canvas.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.ClickableDrawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Markings3D;
import com.ralsanex.chart.v2_0.graphics.Markings3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

public class ChartPart implements Serializable {
    private SortTreeNode stn_;
    /**
     * Each element is a Polygon3D array, as add2DPolygons stores it and add2DTo casts it.
     */
    private Vector twoDPolygons_ = new Vector();
    private Vector twoDClickables_ = new Vector();
    /**
     * Each element is a Vector of Line3D; add2DTo casts at both levels.
     */
    private Vector twoDLines_ = new Vector();
    protected void setSortTree(SortTreeNode stn) { stn_ = stn; }
    public SortTreeNode getSortTree() { return stn_; }
    /**
     * These return the live vectors, so a caller's changes show up in later add2DTo calls.
     */
    public Vector get2DPolygons() { return twoDPolygons_; }
    public Vector get2DClickables() { return twoDClickables_; }
    protected void add3DTo(Canvas3D canvas)
    {
	stn_.addTo(canvas);
    }
    public void add2DTo(Canvas3D canvas)
    //
    // Adds two dimensional information (polygons, clickables and lines)
    // to the specified canvas
    {
	for (int index = 0; index < twoDPolygons_.size(); index++) {
	    Polygon3D[] polys = (Polygon3D[]) twoDPolygons_.elementAt(index);
	    for (int i = 0; i < polys.length; i++)
		canvas.addPolygon(polys[i].zeroZ());
	}
	for (int index = 0; index < twoDClickables_.size(); index++) {
	    canvas.addClickable((ClickableDrawable) twoDClickables_.elementAt(index));
	}

        //
        // Flatten all collected lines onto z = 0 and draw them as markings
        //
	Vector lines = new Vector();
        for (int index = 0; index < twoDLines_.size(); index++) {
            Vector lv = (Vector) twoDLines_.elementAt(index);
            for (int i = 0; i < lv.size(); i++)
                lines.addElement( ((Line3D) lv.elementAt(i)).zeroZ() );
        }
    // Three points spanning the z = 0 plane, the plane the zeroed lines lie in.
    Point3D[] t = new Point3D[3];
    t[0] = new Point3D(0.0, 0.0, 0.0);
    t[1] = new Point3D(0.0, 1.0, 0.0);
    t[2] = new Point3D(1.0, 0.0, 0.0);
        Markings3D markings = new Markings3D(t, lines);
        // The merged lines are always drawn in black.
        canvas.addDrawable(new Markings3DDrawable(markings, Color.black));

    }

    protected void add2DPolygons(Polygon3D[] polys)
    {
	twoDPolygons_.addElement(polys);
    }
    protected void add2DClickable(ClickableDrawable toAdd)
    {
	twoDClickables_.addElement(toAdd);
    }

    protected void add2DLines(Vector v)
    { twoDLines_.addElement(v); }
}
