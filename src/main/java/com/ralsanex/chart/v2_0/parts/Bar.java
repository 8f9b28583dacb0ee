/*
 * Builds a box-shaped bar for a 3D chart from its bottom-center point, width, depth and height.
 * The eight corners are computed around that point, passed through a Transform3D, and joined into
 * six four-corner Polygon3D faces. A bit mask of side flags picks which faces take a darker shade
 * of the given color, and callers read all faces through polygons() or the front face alone
 * through front().
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Polygon3D;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;

public class Bar
{
    /**
     * All six faces in the order front, back, right, left, bottom, top; index 0 is the face at the
     * smaller z.
     */
    private Polygon3D[] faces_;
    /**
     * One-element array whose only entry is the same Polygon3D object as faces_[0], so a change
     * made through one is seen through the other.
     */
    private Polygon3D[] frontFace_;

    /**
     * Bit flags for the sides argument, combinable with |; a face whose flag is set is filled with
     * color.darker() instead of color.
     */
    public static final int FRONT = 1 << 0;
    public static final int BACK = 1 << 1;
    public static final int RIGHT = 1 << 2;
    public static final int LEFT = 1 << 3;
    public static final int BOTTOM = 1 << 4;
    public static final int TOP = 1 << 5;

    public Bar(Point3D midBottom, double width, double depth, double height,
               Color color)
    {
        // Builds a complete bar with an identity transform and copies its face arrays into this
        // object; the temporary Bar is not kept.
        Bar result = new Bar(midBottom, width, depth, height,
                             new Transform3D(), color);
        faces_ = result.faces_;
        frontFace_ = result.frontFace_;
    }

    public Bar(double width, double depth, double height,
               Transform3D barTransform, Color color)
    {
        // Same copying pattern, with the bottom center at the origin so the bar's placement comes
        // only from barTransform.
        Bar result = new Bar(new Point3D(0.0, 0.0, 0.0), width, depth, height,
                             barTransform, color);
        faces_ = result.faces_;
        frontFace_ = result.frontFace_;
    }

    public Bar(Point3D midBottom, double width, double depth, double height,
               Transform3D barTransform, Color color)
    {
        // By default the back, right and bottom faces are shaded darker.
        this (midBottom, width, depth, height, barTransform, color,
              BACK | RIGHT | BOTTOM);
    }
    
    public Bar(Point3D midBottom, double width, double depth, double height,
               Transform3D barTransform, Color color, int sides)
    {
        // p1 to p4 are the corners at z minus half the depth, in the order bottom-left, top-left,
        // top-right, bottom-right; for bottom center (0,0,0), width 1, depth 0.8 and height 2 they
        // are (-0.5,0,-0.4), (-0.5,2,-0.4), (0.5,2,-0.4) and (0.5,0,-0.4) before the transform.
        Point3D p1 =
            barTransform.transform(
                new Point3D(midBottom.X() - width / 2,
                            midBottom.Y(),
                            midBottom.Z() - depth / 2));
        
        Point3D p2 =
            barTransform.transform(
                new Point3D(midBottom.X() - width / 2,
                            midBottom.Y() + height,
                            midBottom.Z() - depth / 2));

        Point3D p3 =
            barTransform.transform(
                new Point3D(midBottom.X() + width / 2,
                            midBottom.Y() + height,
                            midBottom.Z() - depth / 2));

        Point3D p4 =
            barTransform.transform(
                new Point3D(midBottom.X() + width / 2,
                            midBottom.Y(),
                            midBottom.Z() - depth / 2));

        // p5 to p8 repeat the same four corners at z plus half the depth.
        Point3D p5 =
            barTransform.transform(
                new Point3D(midBottom.X() - width / 2,
                            midBottom.Y(),
                            midBottom.Z() + depth / 2));

        Point3D p6 =
            barTransform.transform(
                new Point3D(midBottom.X() - width / 2,
                            midBottom.Y() + height,
                            midBottom.Z() + depth / 2));

        Point3D p7 =
            barTransform.transform(
                new Point3D(midBottom.X() + width / 2,
                            midBottom.Y() + height,
                            midBottom.Z() + depth / 2));

        Point3D p8 =
            barTransform.transform(
                new Point3D(midBottom.X() + width / 2,
                            midBottom.Y(),
                            midBottom.Z() + depth / 2));

        faces_ = new Polygon3D[6];
        frontFace_ = new Polygon3D[1];
        Color altColor = color.darker();

        // Each face gets its own Polygon3D sized for four points, shaded darker only when its flag
        // is in sides.
        faces_[0] = new Polygon3D(4,
                                  (sides & FRONT) == 0 ? color : altColor);
        
        
        faces_[0].addPoint(p1);
        faces_[0].addPoint(p2);
        faces_[0].addPoint(p3);
        faces_[0].addPoint(p4);    
        frontFace_[0] = faces_[0];
        
        faces_[1] = new Polygon3D(4,
                                  (sides & BACK) == 0 ? color : altColor);
        // The back face lists its corners in the reverse of the front face's order, so these two
        // opposite faces wind in opposite directions.
        faces_[1].addPoint(p8);
        faces_[1].addPoint(p7);
        faces_[1].addPoint(p6);
        faces_[1].addPoint(p5);
        
        faces_[2] = new Polygon3D(4,
                                  (sides & RIGHT) == 0 ? color : altColor);
        faces_[2].addPoint(p4);
        faces_[2].addPoint(p3);
        faces_[2].addPoint(p7);
        faces_[2].addPoint(p8);
        
        faces_[3] = new Polygon3D(4,
                                  (sides & LEFT) == 0 ? color : altColor);
        faces_[3].addPoint(p5);
        faces_[3].addPoint(p6);
        faces_[3].addPoint(p2);
        faces_[3].addPoint(p1);

        faces_[4] = new Polygon3D(4,
                                  (sides & BOTTOM) == 0 ? color : altColor);
        faces_[4].addPoint(p5);
        faces_[4].addPoint(p1);
        faces_[4].addPoint(p4);
        faces_[4].addPoint(p8);
    
        faces_[5] = new Polygon3D(4,
                                  (sides & TOP) == 0 ? color : altColor);
        faces_[5].addPoint(p2);
        faces_[5].addPoint(p6);
        faces_[5].addPoint(p7);
        faces_[5].addPoint(p3);
    
    }

    /**
     * Returns the field itself, so callers share the same array and polygons.
     */
    public Polygon3D[] polygons()
    {
        return faces_;
    }
    
    // returns the polygon that forms the 'front' face of the transformed bar.
    // frontFace_ is initialized in the Bar constructor
    public Polygon3D[] front()
    {
        return (frontFace_);
    }
}
