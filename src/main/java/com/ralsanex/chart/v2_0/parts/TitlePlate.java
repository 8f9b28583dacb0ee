package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;
import com.ralsanex.chart.v2_0.Customizer;
import com.ralsanex.chart.v2_0.DataModel;
import com.ralsanex.chart.v2_0.graphics.Drawable;
import com.ralsanex.chart.v2_0.graphics.RelativePosition;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 *  This customizer allows a chart to have a title with customized font.
 *
**/
public class TitlePlate implements Customizer {
	private Font defaultTitleFont = new Font("TimesRoman", Font.BOLD, 18);
	private Color defaultTitleColor = Color.black;

	private PropertyChangeSupport support = new PropertyChangeSupport(this);

	/**
	 *  The text that will be displayed in the chart's title.  If empty, the
	 *  title is read from the chart properties under the property prefix.
	**/
	private String title_ = "";

	/**
	 *  The text that prefixes all the properties for the plate in a
	 *  ChartProperties object.
	**/
	private String prefix_ = "Title";

	/**
	 *  The number of pixels around the text that should be filled with the
	 *  plate's background color.
	**/
	private int pad_ = 5;
	private int borderWidth_ = 2;
	private boolean isTransparent_ = false;

	public TitlePlate() {
	}

	/**
	 *  Create a title plate with the given title text.
	 *
	 * @param  title  The title to be displayed on the plate.
	**/
	public TitlePlate(String title) {
		title_ = title;
	}

	public Drawable getDrawable(ChartProperties cprops, DataModel model) {
		String titleText = title_;
		// A null title throws here.
		if (titleText.equals("")) {
			titleText = (String) cprops.getProperty(prefix_, "");
		}
		// Every property key starts with the prefix, so one chart can hold several plates with
		// their own settings.
		Font titleFont = (Font) cprops.getProperty(prefix_ + "Font", defaultTitleFont);
		Color titleColor = (Color) cprops.getProperty(prefix_ + "Color", defaultTitleColor);
		Color titleBackgroundColor = (Color) cprops.getProperty(prefix_ + "BackgroundColor", Color.lightGray);
		// The fields are only defaults; a value in the chart properties under the prefixed key
		// wins over them.
		Integer borderWidth = (Integer) cprops.getProperty(prefix_ + "BorderWidth", new Integer(borderWidth_));
		Integer pad = (Integer) cprops.getProperty(prefix_ + "PlatePad", new Integer(pad_));
		Boolean isTransparent = (Boolean) cprops.getProperty(prefix_ + "PlateIsTransparent", new Boolean(isTransparent_));
		// By default the plate is centered across the top, 12 pixels down.
		RelativePosition defaultPosition = new RelativePosition(.5, 0.0, 0, 12, 0);
		RelativePosition position = (RelativePosition) cprops.getProperty(prefix_ + "Position", defaultPosition);
		// Unboxing these values throws if the properties map a key to null.
		return new TextPlateDrawable(titleText, position, titleColor, titleFont, titleBackgroundColor, pad, isTransparent, borderWidth);
	}

	public int getBorderWidth() {
		return (borderWidth_);
	}

	public void setBorderWidth(int width) {
		borderWidth_ = width;
		// An empty name with null old and new values always fires, so listeners learn only that
		// something changed and must read it back.
		support.firePropertyChange("", null, null);
	}

	public boolean getIsTransparent() {
		return (isTransparent_);
	}

	public void setIsTransparent(boolean transparent) {
		isTransparent_ = transparent;
		support.firePropertyChange("", null, null);
	}

	public int getPadding() {
		return (pad_);
	}

	public void setPadding(int pad) {
		pad_ = pad;
		support.firePropertyChange("", null, null);
	}

	public String getPropertyPrefix() {
		return prefix_;
	}

	public void setPropertyPrefix(String prefix) {
		prefix_ = prefix;
		support.firePropertyChange("", null, null);
	}

	public String getTitle() {
		return (title_);
	}

	public void setTitle(String title) {
		title_ = title;
		support.firePropertyChange("", null, null);
	}

	public Customizer getTitlePlate() {
		return this;
	}

	public void addPropertyChangeListener(PropertyChangeListener listen) {
		support.addPropertyChangeListener(listen);
	}

	public void removePropertyChangeListener(PropertyChangeListener listen) {
		support.removePropertyChangeListener(listen);
	}
}
