package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Line3DDrawable;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

/**
 * Creates a numeric scale based on the properties.
 */
public class NumericScale implements Customizer, Scale {

    private static final double defaultTopOverrunTolerance = 0.25;
    
    private static Font defaultScaleFont = 
	new Font("TimesRoman", Font.PLAIN, 14);

    Point3D origin_;
    double low_;
    double increment_;
    int alignment_;
    boolean use3DFont_;
    Transform3D trans_;

    String[] leftStrings_;

    Font font_ = defaultScaleFont;

    /**
     * Creates a numeric scale.
     * @param width the length of the scale.
     * @param low the lowest position on the scale.
     * @param increment the scale increment per tick mark.
     * @param leftSide the scale is drawn on the left if true, the right if
     *        false.
     */ 
    public NumericScale(double width, double low, double increment,
			 boolean leftSide) {
	if (leftSide) {
	    this.origin_ = new Point3D(-width / 2.0, 0.0, 0.0);
	    this.alignment_ = Text2DDrawable.LEFTOF;
	    trans_ = new Transform3D();
	}
	else {
	    this.origin_ = new Point3D(width / 2.0, 0.0, 0.0);
	    this.alignment_ = Text2DDrawable.BELOW;
	    trans_ = Transform3D.rotateZNeg90Degrees();
	}
	this.low_ = low;
	this.increment_ = increment;
	use3DFont_ = false;
    }

    public NumericScale(double width, double low, double increment,
			 double depth, boolean use3DFont, 
			 boolean leftSide) {
	// In this constructor both sides place the origin at +width/2; only the alignment and rotation
	// differ.
	if (leftSide) {
	    this.origin_ = new Point3D(width / 2.0, 0.0, depth);
	    this.alignment_ = Text2DDrawable.RIGHTOF;
	    trans_ = new Transform3D();
	}
	else {
	    this.origin_ = new Point3D(width / 2.0, 0.0, depth);
	    this.alignment_ = Text2DDrawable.BELOW;
	    trans_ = Transform3D.rotateZNeg90Degrees();
	}
	this.low_ = low;
	this.increment_ = increment;
	this.use3DFont_ = use3DFont;
    }

    /**
     * Create a scale with full parameterization.
     * @param origin the origin of the scale.
     * @param low the lowest position on the scale.
     * @param increment the scale increment per tick mark.
     * @param alignment the alignment of the numbers relative to the axis.
     * @param use3DLabels if true, use 3D fonts, if false, use 2D fonts.
     * @param trans the transform from local coordinates into global coordinates
     */
    public NumericScale(Point3D origin, 
			double low, 
			double increment, 
			int alignment,
			boolean use3DLabels,
			Transform3D trans) {
        origin_ = origin;
        low_ = low;
        increment_ = increment;
        alignment_ = alignment;
        use3DFont_ = use3DLabels;
        trans_ = trans;
    }

    public String[] getStrings() {
        return leftStrings_;
    }

    public Font getFont() {
        return font_;
}

    /**
     * Implements the Customizer interface's only method.
     * @param props the chart's properties.
     * @param data the chart's data model.
     * @return the drawable to be inserted as part of the chart.
     */
    public Drawable getDrawable(ChartProperties props,
				DataModel data) {
        // Chart properties override the values set in the constructor, and they are read again on
        // every call.
        Boolean use3DFont = (Boolean)
	    props.getProperty("True3DLabels", new Boolean(use3DFont_));
        Color scaleColor = (Color)
	    props.getProperty("ScaleColor", Color.black);
        // The font resolved here is kept in font_, so getFont() returns the last font used.
        font_ = (Font)props.getProperty("Scale2DFont", font_);
        Object lgDefault;
        if (use3DFont) {
            double scale3DFontSize = 
                props.getProperty("Scale3DFontSize", 0.4);
            lgDefault = new LabelGenerator3D(scale3DFontSize);
        } else
            lgDefault = new LabelGenerator2D(font_);

        LabelGenerator lg = (LabelGenerator)
            props.getProperty("NumericLabelGenerator", lgDefault);

	double increment = 
	    props.getProperty("ScaleIncrement", increment_);

	//Chart's scale is the one who decides where the labels go.
	Spacer s = new Spacer(props, low_, increment);
	int numLines = s.valueCount();
	
	//If the top line went over the range, draw to that line.
	double yMax = props.scaleY(s.getValue(numLines - 1));
	
	//Make the vertical line
	Line3D scaleLine = 
	    new Line3D(origin_, 
			 origin_.plus(new Point3D(0.0, yMax, 0.0)));
	
	scaleLine = scaleLine.transform(trans_);

	Vector drawables = new Vector();
	drawables.addElement(new Line3DDrawable(scaleLine, scaleColor));
	
	//Create the labels and tick marks
	String[] labels = new String[numLines];
	// Label text counts up from low_ by the increment, while positions come from the Spacer's
	// values; the two are separate sequences.
	double label = low_;

	for (int i = 0; i < numLines; i++) {
	    double y = props.scaleY(s.getValue(i));

	    labels[i] = new Double(label).toString();
	    Point3D p = origin_.plus(new Point3D(0.0, y, 0.0));
	    p = trans_.transform(p);
	    drawables.addElement
		(lg.getLabel(labels[i], p, alignment_, scaleColor));

	    label += increment;
	}
	
	//Save the strings if this is a left side axis.
	if (alignment_ == Text2DDrawable.LEFTOF) {
	    leftStrings_ = labels;
	} 

	//Wrap the lines up in a CompoundDrawable
	return new CompoundDrawable(drawables, font_);
    }
}
