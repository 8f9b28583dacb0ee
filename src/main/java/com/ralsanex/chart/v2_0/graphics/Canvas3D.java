package com.ralsanex.chart.v2_0.graphics;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * Software 3D canvas: points pass through view transform s, then projection per, then scale and
 * pan to pixels, with y flipped so that positive y points up.
 */
public class Canvas3D extends Canvas implements MouseListener {

  /** screen width */
  int w_;
  /** screen height */
  int h_;

  /** for 3D-2D */
  double rotation_, tilt_, distance_;
  /** for 3D-2D: view transform and perspective transform */
  Transform3D s, per;
  /** 2D-screen scaling */
  double sx2D_ = 50, sy2D_ = 50;
  /** 2D-screen translation */
  int panX_, panY_;
  /** true perspective: scaling by 1/depth */
  double perDistance_ = 2;
  /** shearing: not scaling, but linear z-weighted distortion in x and y */
  double shearFactor_ = .2, shearX_ = shearFactor_, shearY_ = shearFactor_;
  /** 3D border: give impression of beveling, etc. */
  int border3D_;
  /** help in automatic setup of canvas size for users */
  Dimension preferredSize_ = new Dimension(300,250);
  /** whether to preserve aspect ratio when zooming */
  boolean aspectPreservation_ = true;

  // for internal computations of optimal 2-D-window for global coordinates
  double aspect_;
  double sWidth_;
  double sHeight_;

  // expanding array of drawables; drawCount_ marks the used length.
  private transient Drawable[] drawables_;
  /**
   * Drawables occupy slots 0 to drawCount_-1 in insertion order; later ones paint over earlier
   * ones.
   */
  private transient int drawCount_;
  private transient int drawMax_ = 2500;
  // Clickable graphics object container: indices into drawables_
  Vector clickables_;

  /**
   * Constructor
   */
  public Canvas3D () {
    // Invariant w_ and h_ fields
    setView(0, 0, 3);
    // The size is usually 0x0 before layout, giving aspect_ NaN until the first resize.
    w_ = getSize().width;
    h_ = getSize().height;
    aspect_ = (double)w_/h_;

    sWidth_ = w_ / sx2D_;
    sHeight_ = h_ / sy2D_;

    // create the drawables array
    drawCount_ = 0;
    drawMax_ = 2500;
    drawables_ = new Drawable[drawMax_];
    for (int i = 0; i < drawMax_; i++) {
      drawables_[i] = null;
    }

    // No clicking for default;
    clickables_ = new Vector();

    addMouseListener(this);

  }

  /**
   * Set the perspective of the view to true perspective (by 1/distance)
   */
  public void setPerspective() {
    per = Transform3D.perspective(perDistance_);
  }

  /**
   * Set the perspective of the view to true perspective (by 1/distance)
   * @param perDistance distance from center of scene to center of projection ( == default 2 )
   */
  public void setPerspective(double perDistance) {
    perDistance_ = perDistance;
    per = Transform3D.perspective(perDistance_);
  }

  /**
   * Set the perspective of the view to shear-perspective (by z-dependent translation)
   */
  public void setShear() {
    per = Transform3D.shear(shearFactor_);
  }

  /**
   * Set the perspective of the view to shear-perspective (by z-dependent translation)
   * @param shearFactor the x and y shear factor (same in both directions)
   */
  public void setShear(double shearFactor) {
    shearY_ = shearFactor;
    shearX_ = shearFactor;
    shearFactor_ = shearFactor;
    per = Transform3D.shear(shearFactor_);
  }

  /**
   * Set the perspective of the view to shear-perspective (by z-dependent translation)
   * @param shearFactorX the x-direction shear factor
   * @param shearFactorY the y-direction shear factor
   */
  public void setShear(double shearFactorX, double shearFactorY) {
    shearX_ = shearFactorX;
    shearY_ = shearFactorY;
    per = Transform3D.shear(shearX_, shearY_);
  }

  /** Retrieve current x-shear amount. */
  public double getShearX() {
    return shearX_;
  }

  /** Retrieve current y-shear amount. */
  public double getShearY() {
    return shearY_;
  }

  /**
   * Both setSize forms and setBounds go through handleResize, so the cached size and scale values
   * follow the real size.
   */
  public void setSize(Dimension d) {
    setSize(d.width, d.height);
  }

  public void setSize(int w, int h) {
    handleResize(w,h);
    super.setSize(w,h);
  }

  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    handleResize(w,h);
  }

  // used by all to enforce common invariants
  private void handleResize(int w, int h) {
    w_ = w;
    h_ = h;
    // A height of 0 makes aspect_ infinite or NaN rather than throwing, since this is double
    // division.
    aspect_ = (double)w_/h_;

    // screen dimensions in 2D units
    sWidth_ = w_ / sx2D_;
    sHeight_ = h_ / sy2D_;

    // help for parent layout managers
    preferredSize_ = new Dimension(w, h);
  }

  /**
   * Set up view transform, given rotation about y axis (vertical),
   * rotation about x axis (horizontal),
   * and an implied center of rotation by an off-axis camera distance
   * (translation along initial camera view direction).
   */
  public void setView(double rotation, double tilt, double distance) {
    rotation_ = rotation;
    tilt_ = tilt;
    distance_ = distance;
    setView();
  }

  /**
   * Rebuilds the view from the current angles and distance and resets the projection to true
   * perspective, so an earlier shear setting is lost.
   */
  private void setView() {
    // compute total transformation for camera and perspective, given
    // general orientation for now.
    Transform3D orbitRotation = Transform3D.product(Transform3D.rotateX(-tilt_), Transform3D.rotateY(rotation_));
    s = Transform3D.product(Transform3D.translate(0, 0, distance_), orbitRotation);
    per = Transform3D.perspective(perDistance_);
  }

  /** Return current angle of rotation about y-axis, used for view transform */
  public double getRotation() {
    return rotation_;
  }

  /** Set current angle of rotation about y-axis, used for view transform. */
  public void setRotation(double rotation) {
    rotation_ = rotation;
    setView();
  }

  /** Return current angle of rotation about x-axis, used for view transform */
  public double getTilt() {
    return tilt_;
  }

  /** Set current angle of rotation about x-axis, used for view transform */
  public void setTilt(double tilt) {
    tilt_ = tilt;
    setView();
  }

  /** Return current distance, used for view transform (radius of view sphere) */
  public double getViewDistance() {
    return distance_;
  }

  /** Set current distance, used for view transform (radius of view sphere). */
  public void setViewDistance(double distance) {
    distance_ = distance;
    setView();
  }

  public synchronized void mouseClicked(MouseEvent e) {
    int x = e.getX();
    int y = e.getY();
    ClickableDrawable cd = null;

    for (int i=0; i<clickables_.size();i++) {
      // Each stored index is cast to ClickableDrawable; only addClickable adds entries here, which
      // keeps the cast valid.
      ClickableDrawable drawable = (ClickableDrawable)drawables_[((Integer)(clickables_.elementAt(i))).intValue()];
      if (drawable.isOn(this, x,y)) {
        // note how the last added one wins
        cd = drawable;
      }
    }
    if (cd != null) { //if something found in region
      cd.clicked(x,y);
    }
  }

  public void mousePressed(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}

  public synchronized void addClickable(ClickableDrawable drawable) {
    // The index is recorded before addDrawable increments drawCount_, so it points at the slot
    // this drawable will fill.
    clickables_.addElement(new Integer(drawCount_));
    addDrawable(drawable);
  }

  public synchronized void addDrawable(Drawable drawable) {
    if (drawables_ == null || drawables_.length == 0) {
      drawMax_ = 2500;
      drawables_ = new Drawable[drawMax_];
      for (int i = 0; i < drawMax_; i++) {
        drawables_[i] = null;
      }
      drawCount_ = 0;
    }
    // The capacity doubles when full, for example from 2500 to 5000, and existing entries keep
    // their indices, so clickable indices stay valid.
    if (drawCount_ >= drawMax_) {
      Drawable[] old = drawables_;
      drawMax_ *= 2;
      drawables_ = new Drawable[drawMax_];
      for (int i = 0; i < drawCount_; i++) {
        drawables_[i] = old[i];
      }
      for (int i = drawCount_; i < drawMax_; i++) {
        drawables_[i] = null;
      }
    }
    drawables_[drawCount_++] = drawable;
  }

  // Specialized add functions
  public void addLine(Line3D line, Color color) {
    addDrawable(new Line3DDrawable(line, color));
  }

  public void addMarkings(Markings3DDrawable markings) {
    addDrawable(markings);
  }

  public void addPolygon(Polygon3D polygon) {
    addDrawable(new Polygon3DDrawable(polygon));
  }

  /* check if the polygon is back-facing, given the current perspective */
  public boolean backFacing(Point3D[] shapePoints) {
    double[] tx = new double[3];
    double[] ty = new double[3];
    Point3D vp;
    // only need to get 3 points
    for(int i=0; i<3; i++){
      // just want x and y here
      vp = per.transform(s.transform(shapePoints[i]));
      tx[i] = vp.X();
      ty[i] = vp.Y();
    }
    // now compute whether we're looking at the front or back:
    return ((  ( ty[1] - ty[0] )*( tx[2] - tx[1] ) -   // 1
               ( tx[1] - tx[0] )*( ty[2] - ty[1] )  )   // 2
            < 0);
  }

  /**
   * Clear screen after any current drawing has finished.
   */
  synchronized public void clear() {
    // Slots are nulled so that cleared drawables can be garbage-collected.
    for (int i=0; i<drawCount_; i++) {
      drawables_[i] = null;
    }
    drawCount_ = 0;
    clickables_ = new Vector();
  }

  public void drawLine(Line3D line, Graphics g, Color color) {
    Point3D fp = per.transform(s.transform(line.end1()));
    Point3D tp = per.transform(s.transform(line.end2()));
    g.setColor(color);

    // Maps to pixels: centre plus pan plus coordinate times scale, with y subtracted; the added
    // 0.5 rounds on truncation for positive values.
    g.drawLine(
           (int) (w_ / 2 + panX_ + fp.X() * sx2D_ + 0.5),
           (int) (h_ / 2 - panY_ - fp.Y() * sy2D_ + 0.5),
           (int) (w_ / 2 + panX_ + tp.X() * sx2D_ + 0.5),
           (int) (h_ / 2 - panY_ - tp.Y() * sy2D_ + 0.5)
    );

  }

  public void drawPolygon(Polygon3D polygon, Transform3D modelTrans, Graphics g) {
    // The view is swapped temporarily and restored afterwards; this is not thread-safe against
    // concurrent painting.
    Transform3D saveView = s;
    s = new Transform3D(s, modelTrans); // composed transforms
    drawPolygon(polygon, g);
    s = saveView;  // restore saved view
  }

  private Polygon makeAWTPolygon(Polygon3D shape) {
    // Project the polygon to screen coordinates; null when it is back-facing
    Point3D fp;
    Polygon poly = new Polygon();
    int numPoints = shape.sides();
    double[] xt = new double[3];
    double[] yt = new double[3];
    // Loops to numPoints inclusive, so the first vertex is added again to close the outline.
    for(int i=0; i<=numPoints; i++){
      fp = per.transform(s.transform(shape.getPoint(i % numPoints)));
      //to cull backfacing polygons.   We can cull them here on the first pass when we're building
      //the polygon
      if (i < 3) {
        //only need to get 3 points
        xt[i] = fp.X();
        yt[i] = fp.Y();

        if (i == 2) {
          // Same winding test as backFacing; culling here avoids a second projection pass.
          double delta = ( (yt[1] - yt[0])*(xt[2] - xt[1]) )  -  ( (xt[1] - xt[0])*(yt[2] - yt[1]) );
          if (delta < 0.0) {
            //back, don't include
            return null;
	        }
        }
      }
      poly.addPoint(
             (int) (w_ / 2 + panX_ + sx2D_ * fp.X() + 0.5),
             (int) (h_ / 2 - panY_ - sy2D_ * fp.Y() + 0.5)
      ); }
    return poly;
  }

  /** Inquire whether a point, x,y is enclosed in the Polygon3D shape */
  public boolean isInPolygon(Polygon3D shape, int x, int y) {
    Polygon poly = makeAWTPolygon(shape);
    if (poly == null) {return false;} // backfacing doesn't count
    return poly.contains(x,y);
  }

  public void drawPolygon(Polygon3D shape, Graphics g) {

    Polygon poly = makeAWTPolygon(shape);
    if (poly == null) { return; }

    g.setColor(shape.getColor());
    g.fillPolygon(poly);
    // With outlines off, the outline is still drawn, in the fill colour.
    if (shape.getOutlines() == true) {
      g.setColor(Color.black);
    }
    g.drawPolygon(poly);
  }

  public void paint(Graphics g) {
    paintFrame(g);
  }

  synchronized public void paintFrame(Graphics g) {
    // draw canvas frame
    g.drawRect(0, 0, w_ - 1, h_ - 1);

    // draw the drawables
    for (int i=0; i<drawCount_; i++) {
      drawables_[i].drawOn(this, g);
    }

    // draw 3D border
    if (border3D_ > 0) {
      g.setColor(Color.gray);
      // Draws border3D_-1 nested sunken rectangles, then a black edge inside them; with depth 1
      // only the black rectangle is drawn at the canvas edge.
      for (int i=0; i < border3D_-1; i++) {
        g.draw3DRect(i, i, w_-2*i-1, h_-2*i-1, false);
      }
      g.setColor(Color.black);
      g.drawRect(border3D_-1, border3D_-1, w_-2*(border3D_-1)-1, h_-2*(border3D_-1)-1);
    }
  }

  public Dimension getPreferredSize() { return preferredSize_; }

  /**
   * Set the X-scale of the 2D-Screen representation, interpreted as
   * pixels per logical axis unit.
   * Default is 50.0
   */
  public void set2DXScale(double sx) { sx2D_ = sx; }

  /**
   * Set the Y-scale of the 2D-Screen representation, interpreted as
   * pixels per logical axis unit.
   * Default is 50.0
   */
  public void set2DYScale(double sy) { sy2D_ = sy; }

  /**
   * Set a pseudo bevel to the canvas, indicating the depth
   * of an implied beveled canvas surface.
   * @param depth (in pixels) of bevel; values below 1 disable it.
   */
  public void set3DBorder(int depth) {
    if (depth > 0) {
      border3D_ = depth;
    } else {
      border3D_ = 0;
    }
  }

  /** Project a 3D-space point into 2D canvas coordinates */
  public Point3D project(Point3D p) {
    // Unlike drawLine, the result is not truncated to int, and z is set to 0.
    Point3D fp = per.transform(s.transform(p));
    return new Point3D(
           w_ / 2 + panX_ + fp.X() * sx2D_ + 0.5,
           h_ / 2 - panY_ - fp.Y() * sy2D_ + 0.5,
           0
    );
  }

  /** pan the screen of the canvas by pixel amounts: x, y */
  public void pan(int px, int py) {
    panX_ = px;
    panY_ = py;
}

  /**
   * Set whether the aspect ratio is preserved when scaling to a bounding window.
   */
  public void setAspectPreservation(boolean value) {
    aspectPreservation_ = value;
  }

  /**
   * bound the whole model to the canvas area inside the given insets
   * @param vertices array of point3D's, such as a chart's bounding box
   * @param negLimit insets of the window within the canvas
   */
  public void setBoundingWindow(Point3D[] vertices, Insets negLimit) {
    setBoundingWindow(vertices, negLimit.left, negLimit.top,
        getSize().width - negLimit.left - negLimit.right,
        getSize().height - negLimit.top - negLimit.bottom);
  }

  /**
   * bound the whole model to the canvas
   * @param vertices array of point3D's, such as a chart's bounding box
   * @param lx left edge of the window
   * @param ly top edge of the window
   * @param dx width of the window
   * @param dy height of the window
   */
  public void setBoundingWindow(Point3D[] vertices, int lx, int ly, int dx, int dy) {
    // need to prime screen width parameters
    panY_ =  0;
    panX_ =  0;
    sy2D_ = 1;
    sx2D_ = 1;

    // Requires at least one vertex; an empty array throws.
    Point3D p = per.transform(s.transform(vertices[0]));
    // x* and y* is the canvas frame
    double xMin = p.X(), xMax = xMin;
    double yMin = p.Y(), yMax = yMin;

    // do the metrics for 2D-screen rendering
    for (int i=1; i<vertices.length; i++) {
      p = per.transform(s.transform(vertices[i]));
      if (p.X() < xMin) {
	  xMin = p.X();
      }
      if (p.X() > xMax) {
	  xMax = p.X();
      }
      if (p.Y() < yMin) {
	  yMin = p.Y();
      }
      if (p.Y() > yMax) {
	  yMax = p.Y();
      }
    }

    double dWidth = dx;   // pixels for screen window
    double dHeight = dy;  // pixels for screen window
    double sWidth = xMax - xMin;  // divisions for content
    double sHeight = yMax - yMin; // divisions for content
    // get ratios of allowable to current range
    double rx = dWidth/sWidth;
    double ry = dHeight/sHeight;
    if (aspectPreservation_) {
      // With preserved aspect, the smaller ratio is used for both axes so the content fits. For
      // example, a 200x100 window and a 4x1 extent give rx=50 and ry=100, so the scale is 50.
      if (rx < ry) {
        sy2D_ = sx2D_ *= rx;
      } else {
        sy2D_ = sx2D_ *= ry;
      }
    } else {
      sy2D_ *= ry;
      sx2D_ *= rx;
    }

    // center the content horizontally in the window
    panX_ = addRound(lx + dWidth/2,  (w_/2 + (xMin+xMax)/2 * sx2D_), 0.5);
    // center the content vertically in the window
    panY_ = addRound((h_/2 - (yMin+yMax)/2 * sy2D_), ly + dHeight/2, 0.5);

    sWidth_ = w_ / sx2D_;
    sHeight_ = h_ / sy2D_;

  }
  // rounds f1 - f2 + fudge to the nearest int
  private int addRound(double f1, double f2, double fudge) {
    // Adding a fudge of 0.5 before rounding shifts the result up by half a pixel.
    return (int) Math.round(f1 - f2 + fudge);  // round to nearest int.
  }
}
