package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

/**
  * Transform3D represents a 3D to 2D homogeneous transform.  Members of
  * the class construct common transforms, like <TT>scale</TT>, 
  * <TT>translate</TT>,
  * and <TT>rotate</TT>.
  * The <I>product</I> of transforms can be calculated using the 
  * <TT>product</TT> function, and a
  * 3D point can be transformed using the transform's <TT>transform</TT> 
  * function. 
  *
  */
public class Transform3D implements Serializable {

    /**
     * The bottom row is implied as [0 0 m32 m33]; its first two entries are always zero and are
     * not stored.
     */
    private double m00, m01, m02, m03;
    private double m10, m11, m12, m13;
    private double m20, m21, m22, m23;
    private double m32, m33;
    private boolean isPerspective_ = false;

    /**
     * Returns a Transform3D initialized to the identity matrix
     */
    public Transform3D() {

	m00 = 1.0; m01 = 0.0; m02 = 0.0; m03 = 0.0;
	m10 = 0.0; m11 = 1.0; m12 = 0.0; m13 = 0.0;
	m20 = 0.0; m21 = 0.0; m22 = 1.0; m23 = 0.0;
	m32 = 0.0; m33 = 1.0;

	return;
    }

    /**
     * Creates a new transform that represents the matrix
     * product of the two Transform3D N and M.
     * @param N Transform3D to be the left side of the product
     * @param M Transform3D to be the right side of the product
     */
    public Transform3D(Transform3D N, Transform3D M) {

	// Product N*M with M's bottom row taken as [0 0 m32 m33]; that is why only the m*2 and m*3
	// terms pick up N.m03 and M.m32.
	m00 = N.m00*M.m00 + N.m01*M.m10 + N.m02*M.m20;
	m01 = N.m00*M.m01 + N.m01*M.m11 + N.m02*M.m21;
	m02 = N.m00*M.m02 + N.m01*M.m12 + N.m02*M.m22 + N.m03*M.m32;
	m03 = N.m00*M.m03 + N.m01*M.m13 + N.m02*M.m23 + N.m03;

	m10 = N.m10*M.m00 + N.m11*M.m10 + N.m12*M.m20;
	m11 = N.m10*M.m01 + N.m11*M.m11 + N.m12*M.m21;
	m12 = N.m10*M.m02 + N.m11*M.m12 + N.m12*M.m22 + N.m13*M.m32;
	m13 = N.m10*M.m03 + N.m11*M.m13 + N.m12*M.m23 + N.m13;

	m20 = N.m20*M.m00 + N.m21*M.m10 + N.m22*M.m20;
	m21 = N.m20*M.m01 + N.m21*M.m11 + N.m22*M.m21;
	m22 = N.m20*M.m02 + N.m21*M.m12 + N.m22*M.m22 + N.m23*M.m32;
	m23 = N.m20*M.m03 + N.m21*M.m13 + N.m22*M.m23 + N.m23;

	// Keeps only the z-dependent part of the bottom row; N.m32*M.m22 assumes the other bottom-row
	// terms are zero.
	m32 = N.m32*M.m22;
	m33 = N.m32*M.m23 + N.m33*M.m33;

	return;

    }

    /**
     * Transform the specified point by this transform.  Returns
     * a transformed Point3D.
     */    
    public Point3D transform(Point3D P) {

        double xin = P.x_, yin = P.y_, zin = P.z_;
	double xout, yout, zout;

	// A perspective transform ignores m00..m23 and only divides by w = m32*z, so a point with z =
	// 0 gives w = 0.
	if (isPerspective_) {

	    double w = m32 * zin;
	    // A zero w only logs; the division still happens and yields infinite or NaN coordinates.
	    if (w == 0.0) System.err.println(
		"Transform3D.transform(" + P + ") -> w == 0\n" + this + "\n");
	    // For example, with perspective(2.0), m32 = 0.5, so (4,6,2) gives w = 1 and stays (4,6,2).
	    return new Point3D(xin/w, yin/w, zin/w);

	} else {

	    xout = m00*xin + m01*yin + m02*zin + m03;
	    yout = m10*xin + m11*yin + m12*zin + m13;
	    zout = m20*xin + m21*yin + m22*zin + m23;
	    return (new Point3D(xout, yout, zout));

	}

    }

    /**
     * Returns a new transform that represents the matrix
     * product of the two Transform3D N and M.
     * @param N Transform3D to be the left side of the product
     * @param M Transform3D to be the right side of the product
     */
    public static Transform3D product(Transform3D N, Transform3D M) {
        return(new Transform3D(N, M));
    }

    /**
     * Constructs and returns a scaling transform with the 
     * specified scalars applied to the (x,y,z) coordinates of 
     * a 3D point.
     */    
    public static Transform3D scale(double sx, double sy, double sz) {
	Transform3D X = new Transform3D();

	X.m00 = sx;
	X.m11 = sy;
	X.m22 = sz;

	return(X);
    }

    /**
     * Constructs and returns a translation transform with the 
     * specified vector applied to the (x,y,z) coordinates of a 3D point.
     */    
    public static Transform3D translate(double tx, double ty, double tz) {
	Transform3D X = new Transform3D();

	X.m03 = tx;
	X.m13 = ty;
	X.m23 = tz;

	return(X);
    }

    /**
     * Builds and returns a rotational transform have the
     * specified degrees applied around the axis indicated by the
     * rotational function name.
     */    
    public static Transform3D rotateX(double angle) {
	// The angle is in degrees; 90 becomes PI/2.
	double radAngle = angle * Math.PI / 180.0;
	Transform3D X = new Transform3D();

	X.m11 = Math.cos(radAngle);
	X.m22 = X.m11;
	// The sine sits below the diagonal, so a positive angle turns +y toward +z.
	X.m21 = Math.sin(radAngle);
	X.m12 = -X.m21;

	return(X);
    }

    /**
     * Builds and returns a rotational transform have the
     * specified degrees applied around the axis indicated by the
     * rotational function name.
     */    
    public static Transform3D rotateY(double angle) {
	double radAngle = angle * Math.PI / 180.0;
	Transform3D X = new Transform3D();

	X.m00 = Math.cos(radAngle);
	X.m22 = X.m00;
	// m20 = sin and m02 = -sin, the opposite sign from the usual Y rotation, so positive angles
	// turn z toward x.
	X.m20 = Math.sin(radAngle);
	X.m02 = -X.m20;

	return(X);
    }

    /**
     * Builds and returns a rotational transform have the
     * specified degrees applied around the axis indicated by the
     * rotational function name.
     */    
    public static Transform3D rotateZ(double angle) {
	double radAngle = angle * Math.PI / 180.0;
	Transform3D X = new Transform3D();

	X.m00 = Math.cos(radAngle);
	X.m11 = X.m00;
	X.m10 = Math.sin(radAngle);
	X.m01 = -X.m10;

	return(X);
    }

    /**
     * Returns a rotational transform that rotates -90 degrees around
     * the z axis.
     */    
    public static Transform3D rotateZNeg90Degrees() {
	Transform3D X = new Transform3D();

	// Exact entries avoid the rounding error that rotateZ(-90) would get from cos and sin.
	X.m00 = 0.0;
	X.m11 = X.m00;
	X.m10 = -1.0;
	X.m01 = 1.0;

	return(X);
    }

    /**
     * Builds and returns a shear transform with the
     * specified factor applied along the x axis and y axis.
     */    
    public static Transform3D shear(double factorX) {

	Transform3D X = new Transform3D();

	// Both x and y are offset by the same factor times z.
	X.m02 = factorX;
	X.m12 = factorX;

	return(X);
    }

    /**
     * Builds and returns a shear transform with the
     * specified factors applied along the x axis and y axis.
     */    
    public static Transform3D shear(double factorX, double factorY) {

	Transform3D X = new Transform3D();

	X.m02 = factorX;
	X.m12 = factorY;

	return(X);
    }

    /**
     * Builds and returns a homogeniety transform with the
     * specified <I>w</I> value.
     */
    public static Transform3D perspective(double w) {

	Transform3D X = new Transform3D();

	// w must be nonzero; w = 0 gives an infinite m32.
	X.m32 = 1.0 / w;
	X.m33 = 0.0;

	// This flag switches transform() to pure division and skips the affine terms.
	X.isPerspective_ = true;

	return(X);
    }

    /**
     * Returns a string describing the transform in matrix form
     */
    public String toString() {
	String ans = "[ ";
	String newline = "\n";

	ans = ans + m00 + " " + m01 + " " + m02 + " " + m03 + " ]" + newline +
	      "[ " + m10 + " " + m11 + " " + m12 + " " + m13 + " ]" + newline +
	      "[ " + m20 + " " + m21 + " " + m22 + " " + m23 + " ]" + newline +
	      "[ " + "0 " + "0 " + m32 + " " + m33 + " ]";

	return(ans);
    }

}
