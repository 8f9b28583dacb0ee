/*
 * Produces the bin labels along a chart's base, one per column or per row, or a single
 * variable-name label. The position is either fixed at construction or, with auto positioning,
 * recomputed on each getDrawable call from the data size and BasePad. Chart properties then choose
 * 2D or 3D text, orientation, stagger and label generator, and each call refreshes the font,
 * strings and stagger height that the getters return.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

public class BinScale implements Scale, Customizer
{
    private static final Font defaultScaleFont =
        new Font("TimesRoman", Font.PLAIN, 14);

    /**
     * Readable names for the boolean constructor arguments.
     */
    public static final boolean COLUMN_SCALE = true;

    public static final boolean ROW_SCALE = false;
    
    public static final boolean DRAW_TICKS = true;

    public static final boolean NO_TICKS = false;

    public static final boolean USE_3D_FONTS = true;

    public static final boolean USE_2D_FONTS = false;

    /**
     * Start of the label row; null for an auto-positioned scale until getDrawable computes it.
     */
    Point3D origin_;
    boolean autoPosition_;
    boolean multiRow_;
    boolean vertical_;
    boolean drawTicks_;
    boolean use3DFont_;
    boolean columnScale_;
    /**
     * Replaced by the Scale2DFont property on each getDrawable call, so getFont reflects the last
     * call.
     */
    Font font_ = defaultScaleFont;
    double scalableHeight_;
    /**
     * Labels from the last call that built per-bin labels; the single-label branch leaves it
     * unchanged.
     */
    String[] strings_;

    public BinScale(Point3D startAt, boolean vertical, boolean drawTicks)
    {
        origin_ = startAt;
        vertical_ = vertical;
        drawTicks_ = drawTicks;
        use3DFont_ = false;
        autoPosition_ = false;
        multiRow_ = true;
        columnScale_ = true;
    }

    public BinScale(double width, double depth, boolean vertical,
                    boolean drawTicks)
    {
        // Starts the labels at the left edge of a chart of the given width, at z = depth.
        this (new Point3D(-width / 2., 0.0, depth), vertical, drawTicks);
    }

    public BinScale(double width, double depth, boolean vertical,
                    boolean drawTicks, boolean fonts3D)
    {
        this (new Point3D(-width / 2., 0.0, depth), vertical, drawTicks);
        use3DFont_ = fonts3D;
    }

    /**
     * Auto-positioning form: origin and orientation are computed in getDrawable.
     */
    public BinScale(boolean multiRow, boolean columnScale, boolean drawTicks,
                    boolean fonts3D)
    {
        autoPosition_ = true;
        multiRow_ = multiRow;
        drawTicks_ = drawTicks;
        use3DFont_ = fonts3D;
        origin_ = null;
        vertical_ = true;
        columnScale_ = columnScale;
    }

    public Font getFont()
    {
        return font_;
    }
    
    public double getScalableHeight()
    {
        return scalableHeight_;
    }

    public String[] getStrings()
    {
        return strings_;
    }

    public Drawable getDrawable(ChartProperties properties, DataModel data)
    {
        Color scaleColor =
            (Color) properties.getProperty("ScaleColor", Color.black);
        font_ = (Font) properties.getProperty("Scale2DFont", font_);
        Transform3D trans = new Transform3D();

        if (autoPosition_)
        {
            double basePad = properties.getProperty("BasePad", 0.25);

            double x;
            double z;
            
            if (columnScale_)
            {
                // Column labels start at the left edge, basePad in front of the front row: 4
                // columns, 2 rows and BasePad 0.25 put the origin at (-2, 0, -1.25), so labels
                // fall at x = -1.5, -0.5, 0.5 and 1.5.
                x = -data.getColumnCount() / 2.0;
                if (multiRow_)
                {
                    z = (-data.getRowCount() / 2.0) - basePad;
                }
                else
                {
                    z = -0.5 - basePad;
                }
            }
            else
            {
                if (multiRow_)
                {
                    // Row labels are laid out along x in this frame, and trans, set to
                    // Transform3D.rotateY(90.0), is applied to them afterwards.
                    x = -data.getRowCount() / 2.0;
                }
                else
                {
                    x = -0.5;
                }
                z = -data.getColumnCount() / 2.0;
                trans = Transform3D.rotateY(90.0);
            }
 
            origin_ = new Point3D(x, 0.0, z);

            // Auto-positioned scales follow the ChartOrientation property, which defaults to true.
            vertical_ = ((Boolean) properties.getProperty("ChartOrientation",
                                                          new Boolean(true)))
                .booleanValue();
        }
        
        Boolean fonts3D = (Boolean)
            properties.getProperty("True3DLabels", new Boolean(use3DFont_));
        
        Transform3D rotation;
        // label orientation and direction follow the chart orientation
        int direction;
        // When vertical, anchors stay unrotated and labels sit below them; otherwise anchors go
        // through rotateZNeg90Degrees and labels sit to their left.
        if (vertical_)
        {
            rotation = new Transform3D();
       
            direction = Text2DDrawable.BELOW;
        }
        else
        {
            rotation = Transform3D.rotateZNeg90Degrees();

            direction = Text2DDrawable.LEFTOF;
        }

        double staggerDistance = 0.0;
        
        Object defaultLabelGenerator;
        if (fonts3D.booleanValue()) 
        {
            double scaleFontSize =
                properties.getProperty("Scale3DFontSize", 0.4);
            // Vertical 3D labels get an extra 0.9 argument that horizontal ones do not.
            if (vertical_)
                defaultLabelGenerator =
                    new LabelGenerator3D(scaleFontSize, 0.9);
            else
                defaultLabelGenerator =
                    new LabelGenerator3D(scaleFontSize);
        }
        else
        {
            defaultLabelGenerator = new LabelGenerator2D(font_);
            // StaggerDistance applies only to 2D column labels and is what getScalableHeight later
            // returns; for 2D row labels trans is instead folded into rotation, so anchors are
            // placed in the turned frame directly.
            if (columnScale_) {
                // light compensation fudge
                staggerDistance =
                    properties.getProperty("StaggerDistance", 0.0);
            }
           
                 
            else
            {
                // add in a preliminary rotation
                rotation = new Transform3D(trans, rotation);
             }
        }

        // A BinLabelGenerator property, when set, replaces the default generator.
        LabelGenerator labelGenerator =
            (LabelGenerator)
            properties.getProperty("BinLabelGenerator",
                                   defaultLabelGenerator);

        Vector labels = new Vector();
        
        // Per-bin labels for a column scale or a multi-row row scale; a single-row row scale gets
        // one label instead.
        if (columnScale_ || multiRow_)
        {
            int stringCount;
    
            if (columnScale_)
            {
                stringCount = data.getColumnCount();
            }
            else
            {
                stringCount = data.getRowCount();
            }
    
            strings_ = new String[stringCount];
    
            for (int iter = 0; iter < stringCount; iter++)
            {
                if (columnScale_)
                    strings_[iter] = data.getColumnLabel(iter);
                else
                    strings_[iter] = data.getRowLabel(iter);
    
                // if light compensation, and there is some distance for it, do
                // odd then even
                // (see comment above where staggerDistance is computed)
                double odd = (iter % 2 == 1) ? -staggerDistance : 0.0;
                // Each label is anchored in the middle of its unit slot; odd indices drop by
                // staggerDistance, so adjacent 2D column labels alternate heights.
                Point3D location =
                    rotation.transform(
                        origin_.plus(new Point3D(iter + 0.5, odd, 0.0)));
    
                Drawable labelDrawable = labelGenerator.getLabel(strings_[iter],
                                                                 location,
                                                                 direction,
                                                                 scaleColor);

                // Label3DDrawables are generated in a coordinate frame that
                // makes the math easy.  When they do not have the right
                // orientation we must rotate them...
                if (!columnScale_)
                {
                    // Only Label3DDrawable output is moved by trans here, because the 2D path
                    // already carries trans through rotation.
                    if (labelDrawable instanceof Label3DDrawable)
                    {
                        ((Label3DDrawable) labelDrawable).transform(trans);
                    }
                }

                labels.addElement(labelDrawable);
            }
        }
        else
        {
            // Uses the column variable name, anchored half a unit from the origin.
            Drawable labelDrawable = labelGenerator.getLabel(
                data.getColumnVariableName(),
                rotation.transform(origin_.plus(new Point3D(0.5, 0.0, 0.0))),
                direction, scaleColor);
            
            // Label3DDrawables are generated in a coordinate frame that
            // makes the math easy.  When they do not have the right
            // orientation we must rotate them...
            if (labelDrawable instanceof Label3DDrawable)
            {
                ((Label3DDrawable) labelDrawable).transform(trans);
            }
            labels.addElement(labelDrawable);
        }
        
        // Recorded for getScalableHeight; 0 unless 2D column labels are staggered.
        scalableHeight_ = staggerDistance;
        
        return (new CompoundDrawable(labels, font_));
    }
}
