package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

/**
 * This polygon-set represents one segment of an area chart ribbon.
 * Instantiate a good 3D transform, pick a color, decide on a depth and
 * and then call <TT>polygons()</TT>.
 */
public class AreaSegment {

    private Polygon3D faces_[];
    private Polygon3D frontFace_[];

    /**
     * Create a segment with width 1.0 rising from a bottom at 0.0 to the
     * given start and end values, with the depth supplied.  
     * Transform it by the transform supplied and paint it like the given 
     * color.
     */
    public AreaSegment(double startPos, double endPos, double depth, 
		       Transform3D trans, Color color) {
	this (0.0, 0.0,
	      startPos, endPos,
	      depth, trans, color);
    }


    /**
     * Create a segment with width 1.0 whose bottom runs from startPrev to
     * endPrev and whose top runs from startPos to endPos, with the depth
     * supplied.  Where top and bottom coincide, the top is raised by a
     * tiny amount.
     */
    public AreaSegment(double startPrev, double endPrev,
		       double startPos, double endPos, 
		       double depth, Transform3D trans, Color color) {

	// Centers the ribbon in a unit-deep slot: depth 0.5 gives front z = 0.25 and back z = 0.75.
	double boundaryWidth = (1.0 - depth) / 2.0;
	Point3D frontTopLeft, frontTopRight, frontBottomLeft, frontBottomRight;
	Point3D backTopLeft, backTopRight, backBottomLeft, backBottomRight;

	// Nudges the top up when it coincides with the bottom, so the edge has nonzero height; a zero
	// value still gives a thin sliver.
	if (startPos == startPrev) startPos += 0.0001;
	if (endPos == endPrev) endPos += 0.0001;

	frontTopLeft = new Point3D(0.0, startPos, boundaryWidth);
	frontBottomLeft = new Point3D(0.0, startPrev, boundaryWidth);
	frontTopRight = new Point3D(1.0, endPos, boundaryWidth);
	frontBottomRight = new Point3D(1.0, endPrev,boundaryWidth);

	frontTopLeft = trans.transform(frontTopLeft);
	frontTopRight = trans.transform(frontTopRight);
	frontBottomRight = trans.transform(frontBottomRight);
	frontBottomLeft = trans.transform(frontBottomLeft);

	// The back face is the transformed front face shifted by depth along z after transforming, so
	// trans must not distort z if the depth is to stay true.
	Transform3D T = Transform3D.translate(0.0, 0.0, depth);
	backTopLeft = T.transform(frontTopLeft);
	backTopRight = T.transform(frontTopRight);
	backBottomRight = T.transform(frontBottomRight);
	backBottomLeft = T.transform(frontBottomLeft);

	faces_ = new Polygon3D[6];
	frontFace_ = new Polygon3D[1];

	// front face
	faces_[0] = new Polygon3D(4, color);
	faces_[0].addPoint(frontTopLeft);
	faces_[0].addPoint(frontTopRight);
	faces_[0].addPoint(frontBottomRight);
	faces_[0].addPoint(frontBottomLeft);
	// front() returns the same object as faces_[0], not a copy.
	frontFace_[0] = faces_[0];

	// back face
	faces_[1] = new Polygon3D(4, color);
	faces_[1].addPoint(backBottomLeft);
	faces_[1].addPoint(backBottomRight);
	faces_[1].addPoint(backTopRight);
	faces_[1].addPoint(backTopLeft);

	// top face
	faces_[2] = new Polygon3D(4, color);
	faces_[2].addPoint(frontTopLeft);
	faces_[2].addPoint(backTopLeft);
	faces_[2].addPoint(backTopRight);
	faces_[2].addPoint(frontTopRight);

	// bottom face
	faces_[3] = new Polygon3D(4, color);
	faces_[3].addPoint(frontBottomRight);
	faces_[3].addPoint(backBottomRight);
	faces_[3].addPoint(backBottomLeft);
	faces_[3].addPoint(frontBottomLeft);

	// left face
	faces_[4] = new Polygon3D(4, color);
	faces_[4].addPoint(frontTopLeft);
	faces_[4].addPoint(frontBottomLeft);
	faces_[4].addPoint(backBottomLeft);
	faces_[4].addPoint(backTopLeft);

	// right face
	faces_[5] = new Polygon3D(4, color);
	faces_[5].addPoint(frontTopRight);
	faces_[5].addPoint(backTopRight);
	faces_[5].addPoint(backBottomRight);
	faces_[5].addPoint(frontBottomRight);

	return;
    }

    /**
     * Returns all faces of this segment.
     */
    public Polygon3D[] polygons() { return(faces_); }

    /**
     * Returns the front face of this segment.
     */
    public Polygon3D[] front() { return(frontFace_); }

}
