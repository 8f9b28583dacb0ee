package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.graphics.Canvas3D;
import com.ralsanex.chart.v2_0.graphics.Line3D;
import com.ralsanex.chart.v2_0.graphics.Point3D;
import com.ralsanex.chart.v2_0.graphics.Text2DDrawable;
import com.ralsanex.chart.v2_0.graphics.Transform3D;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 *  This Drawable draws a Text2DDrawable together with a pointer line leading
 *  from the text to a point on the chart.  The pointer line of the kind drawn in a
 *  pie chart is one usage of this class.  The text is justified according to
 *  the direction of its pointer line.
 *
**/
public class PointerLabel extends Text2DDrawable {
	Point3D pointerEnd_;
	Line3D line_;
	Color pointerColor_;

	/**
	 *  Builds an object to draw a pointer line and its label.
	 *
	 * @param  text           Text of the label.
	 * @param  pointerEnd     The end of the pointer that lies away from the
	 * text.
	 * @param  textLocation   The location of the text, not the pointer of the
	 * pointer label.
	 * @param  pointerColor   Color to draw the pointer line.
	 * @param  labelColor     Color to draw the label text.
	 * @param  labelFont      Font to draw the label text.
	**/
	public PointerLabel(String text, Point3D pointerEnd, Point3D textLocation,
			Color pointerColor, Color labelColor, Font labelFont) {
		super(text, textLocation, LEFTOF, labelFont, labelColor);
		pointerEnd_ = pointerEnd;
		// The pointer line is built once from the untransformed points, so moving the label means
		// building a new one through transform rather than changing the points.
		line_ = new Line3D(pointerEnd, textLocation);
		pointerColor_ = pointerColor;
	}

	public PointerLabel(String text, Point3D pointerEnd, Point3D textLocation) {
		this(text, pointerEnd, textLocation, Color.black, Color.black, null);
	}

	/**
	 * Both ends are transformed and the colors and font carried over, so the copy draws like the
	 * original in the new space.
	 */
	public PointerLabel transform(Transform3D tran) {
		return new PointerLabel(getText(), tran.transform(pointerEnd_), tran.transform(getOrigin()),
				pointerColor_, getColor(), getFont());
	}

	private double abs(double val) {
		if (val < 0) {
			return (-val);
		} else {
			return (val);
		}
	}

	/**
	 *  Draws the pointer line and the label.
	 *
	 * @param  canvas  Canvas used to project and draw the pointer.
	 * @param  drawTo  AWT graphics on which to draw.
	**/
	public void drawOn(Canvas3D canvas, Graphics drawTo) {
		canvas.drawLine(line_, drawTo, pointerColor_);
		Point3D pEnd = canvas.project(pointerEnd_);
		Point3D origin = canvas.project(getOrigin());
		// Justification is picked from the projected screen points, so it follows the view rather
		// than the 3D coordinates.
		if (pEnd.X() < origin.X()) {
			setJustification(RIGHTOF);
		} else {
			setJustification(LEFTOF);
		}
		// A vertical choice replaces the horizontal one only when the pointer runs more up or down
		// than across; on an exact diagonal the horizontal choice stands.
		if (pEnd.Y() < origin.Y() &&
			(abs(origin.Y() - pEnd.Y()) > abs(origin.X() - pEnd.X()))) {
			setJustification(BELOW);
		} else if (pEnd.Y() > origin.Y() &&
				(abs(origin.Y() - pEnd.Y()) > abs(origin.X() - pEnd.X()))) {
			setJustification(ABOVE);
		}
		// Justification must be set before the text is drawn, since the superclass reads it there.
		super.drawOn(canvas, drawTo);
	}
}
