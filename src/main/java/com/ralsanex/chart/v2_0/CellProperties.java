package com.ralsanex.chart.v2_0;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

/**
 * It defines the properties to apply to each cell of the data.
 * 
 */
public class CellProperties implements Serializable {
    /**
     * Entries are appended and searched in order, so for a repeated key the first value stays in
     * effect; the setters below append as well.
     */
    private Vector properties_ = new Vector();
    Color color_;

    public void addProperty(String key, Object value) {
        properties_.addElement(new CellProperty(key, value));
    }

    public Object getProperty(String key) {
        CellProperty cp;
        for(int i=0; i<properties_.size(); ++i) {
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
        // Without a stored font style the lookup returns null, and unboxing it throws
        // NullPointerException.
        return ((Integer) getProperty("fontStyle")).intValue();
    }

}
