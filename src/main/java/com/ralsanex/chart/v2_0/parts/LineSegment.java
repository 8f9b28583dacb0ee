package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

/**
 * A line segment for 3D line charts.  These are simple 3D boxes with
 * an option to outline the sides.
 */ 
public
class LineSegment {
    
    private Polygon3D[] faces_;
    private Polygon3D[] frontFace_;

    /**
     * Creates a line segment.
     * @param z0 the start side value of the beam, in local coordinates.
     * @param z1 the end side value of the beam, in local coordinates.
     * @param thickness the thickness of the segment, in local coordinates.
     * @param depth the depth of the segment, in local coordinates.
     * @param transform the transform into world coordinates.
     * @param c the main color of the beam.
     */ 
    public LineSegment(double z0, double z1, 
			 double thickness, double depth,
			 Transform3D transform,
			 Color c) {
	this(z0, z1, thickness, depth, transform, c, true);
    }

    /**
     * Creates a line segment.
     * @param z0 the start side value of the beam, in local coordinates.
     * @param z1 the end side value of the beam, in local coordinates.
     * @param thickness the thickness of the segment, in local coordinates.
     * @param depth the depth of the segment, in local coordinates.
     * @param transform the transform into world coordinates.
     * @param c the main color of the beam.
     * @param outlines true for drawing outlines, false for not.
     */ 

    public LineSegment(double z0, double z1, 
			 double thickness, double depth, 
			 Transform3D transform, Color c, boolean outlines) {
	
	// d centres the box in depth. With depth 0.8, d is 0.1, so the front sits at z 0.1 and the
	// back at 0.9 in local units.
	double t = thickness / 2.0, d = (1.0 - depth) / 2.0;
	
	// Local x runs from 0 at the start value to 1 at the end value, and y is the value plus or
	// minus half the thickness.
	Point3D top0 = new Point3D(0.0, z0 + t, d);
	Point3D bottom0 = new Point3D(0.0, z0 - t, d);
	Point3D top1 = new Point3D(1.0, z1 + t, d);
	Point3D bottom1 = new Point3D(1.0, z1 - t, d);
	
	top0 = transform.transform(top0);
	top1 = transform.transform(top1);
	bottom1 = transform.transform(bottom1);
	bottom0 = transform.transform(bottom0);

	// The back corners are offset by depth in world z after the transform, so depth is not
	// affected by the transform's scaling.
	Transform3D depthM = Transform3D.translate(0.0, 0.0, depth);

	Point3D top0Back = depthM.transform(top0);
	Point3D top1Back = depthM.transform(top1);
	Point3D bottom1Back = depthM.transform(bottom1);
	Point3D bottom0Back = depthM.transform(bottom0);

	faces_ = new Polygon3D[6];
	frontFace_ = new Polygon3D[1];

	// Face 0 is the front, and it is also returned by front(). Face 1 is the back, 2 the top, 3
	// the bottom, and 4 and 5 the end caps. Each face's point order is kept consistent with its
	// orientation.
	faces_[0] = new Polygon3D(4, c);
	faces_[0].addPoint(top0);
	faces_[0].addPoint(top1);
	faces_[0].addPoint(bottom1);
	faces_[0].addPoint(bottom0);
	faces_[0].setOutlines(outlines);

	frontFace_[0] = faces_[0];
	
	faces_[1] = new Polygon3D(4, c);
	faces_[1].addPoint(bottom0Back);
	faces_[1].addPoint(bottom1Back);
	faces_[1].addPoint(top1Back);
	faces_[1].addPoint(top0Back);
	faces_[1].setOutlines(outlines);
	
	faces_[2] = new Polygon3D(4, c);
	faces_[2].addPoint(top0);
	faces_[2].addPoint(top0Back);
	faces_[2].addPoint(top1Back);
	faces_[2].addPoint(top1);
	faces_[2].setOutlines(outlines);
	
	faces_[3] = new Polygon3D(4, c);
	faces_[3].addPoint(bottom1);
	faces_[3].addPoint(bottom1Back);
	faces_[3].addPoint(bottom0Back);
	faces_[3].addPoint(bottom0);
	faces_[3].setOutlines(outlines);

	faces_[4] = new Polygon3D(4, c);
	faces_[4].addPoint(top0);
	faces_[4].addPoint(bottom0);
	faces_[4].addPoint(bottom0Back);
	faces_[4].addPoint(top0Back);
	faces_[4].setOutlines(outlines);
	
	faces_[5] = new Polygon3D(4, c);
	faces_[5].addPoint(top1);
	faces_[5].addPoint(top1Back);
	faces_[5].addPoint(bottom1Back);
	faces_[5].addPoint(bottom1);
	faces_[5].setOutlines(outlines);
    }

    /**
     * Returns the polygons forming the line segment.
     */ 
    public Polygon3D[] polygons() {
	// This returns the internal array; callers share it and should not change it.
	return faces_;
    }

    /**
     * Returns the front side polygon.
     */
    public Polygon3D[] front() {
	return frontFace_;
    }
}
