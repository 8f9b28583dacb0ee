package com.ralsanex.chart.v2_0;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Vector;

/**
 * It defines the properties to apply to each cell of the data.
 * 
 */
public class CellProperties implements Serializable {
    /**
     * Entries are appended and searched from the last, so for a repeated key the latest value is in
     * effect; the setters below append as well.
     */
    private Vector properties_ = new Vector();
    Color color_;

    public void addProperty(String key, Object value) {
        properties_.addElement(new CellProperty(key, value));
    }

    public Object getProperty(String key) {
        CellProperty cp;
        for(int i=properties_.size()-1; i>=0; --i) {
            cp = (CellProperty) properties_.elementAt(i);
            // Keys match ignoring case, so "fontStyle" and "FontStyle" are one key.
            if(cp.getName().equalsIgnoreCase(key)) {
                return(cp.getProperty());
            }
        }
        return(null);
    }

    public void setForegroundColor(Color foreground) {
        properties_.addElement(new CellProperty("ForegroundColor",foreground));
    }

    public Color getForegroundColor() {
        return ((Color) getProperty("ForegroundColor"));
    }

    public void setFontStyle(int which) {
        properties_.addElement(new CellProperty("fontStyle",new Integer(which)));
    }

    public int getFontStyle() {
        // Without a stored font style the style is plain.
        Integer style = (Integer) getProperty("fontStyle");
        return (style == null) ? Font.PLAIN : style.intValue();
    }

}
