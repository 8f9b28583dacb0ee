package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.ClickableDrawable;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.SortTreeNode;
import com.ralsanex.chart.v2_0.parts.ChartPart;

import java.io.Serializable;
import java.util.Vector;

/**
 * It holds the graphics of a built chart: the 2D and 3D drawables, the
 * parts array and the sort tree used for rendering.
 * @see ChartBuilder
 * @see ChartPart
 *
 */

public class ChartGraphics implements Serializable {
    SortTreeNode stn_;
    ChartPart[] parts_;
    Vector twoDDrawables_ = new Vector();
    Vector threeDDrawables_ = new Vector();
    Point3D[] bounds2D_;
    Point3D[] bounds3D_;
    Drawable rescaler_;

    /**
     * Loose 3D drawables go in before the sort tree; clickable ones are registered through
     * addClickable instead of addDrawable.
     */
    public void add3DTo(Canvas3D canvas)
    {
        Drawable d;

        for(int i=0; i<threeDDrawables_.size(); ++i) {
            d = (Drawable) threeDDrawables_.elementAt(i);
            if(d instanceof ClickableDrawable) {
                canvas.addClickable((ClickableDrawable)d);
            } else {
                canvas.addDrawable(d);
            }
        }
        if(stn_ != null)
        {
            stn_.addTo(canvas);
        }
    }

    public void add2DTo(Canvas3D canvas) {
        Drawable d;

        // The rescaler is added ahead of every other 2D drawable.
        if(rescaler_ != null)
        {
            canvas.addDrawable(rescaler_);
        }
        for(int i=0; i<twoDDrawables_.size(); ++i) {
            d = (Drawable) twoDDrawables_.elementAt(i);
            if(d instanceof ClickableDrawable) {
                canvas.addClickable((ClickableDrawable)d);
            } else {
                canvas.addDrawable(d);
            }
        }
        if(parts_ != null) {
            // Parts are added from the last column back to the first.
            for(int i=parts_.length-1; i>=0; --i) {
                parts_[i].add2DTo(canvas);
            }
        }
    }

    public void setRescaler(Drawable rd)
    {
        rescaler_ = rd;
    }

    public void setSortTree(SortTreeNode tree)
    {
        stn_ = tree;
    }

    public void setParts(ChartPart[] parts)
    {
        parts_ = parts;
    }

    public void add2DDrawable(Drawable drawObj) {
        twoDDrawables_.addElement(drawObj);
    }

    public void add3DDrawable(Drawable drawObj) {
        threeDDrawables_.addElement(drawObj);
    }

    /**
     * Drops the sort tree, the parts and all drawables.
     */
    void clear()
    {
        // Bounds and the rescaler are left as they are.
        stn_ = null;
        parts_ = null;
        twoDDrawables_ = new Vector();
        threeDDrawables_ = new Vector();
    }

    /**
     * Returns the bounding box of the 2D objects that were drawn.
     */
    public Point3D[] get2DBoundingBox() {
        // The stored array itself is returned, so changes to it show up here.
        return(bounds2D_);
    }

    /**
     * Returns the bounding box of the 3D objects that were drawn.
     */
    public Point3D[] get3DBoundingBox() {
        return(bounds3D_);
    }

    /**
     * Stored as given: BarChartBase passes four corners here and eight to setBounds3D.
     */
    public void setBounds2D(Point3D[] v)
    {
        bounds2D_ = v;
    }
    public void setBounds3D(Point3D[] v)
    {
        bounds3D_ = v;
    }
}
