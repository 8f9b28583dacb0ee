package com.ralsanex.chart.v2_0.parts;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.ImageObserver;

class BgIRedrawObserver
    implements ImageObserver
{
    Component component_;
    
    /**
     * Constructor 
     * @param c Component to force a paint for.
     */
    public BgIRedrawObserver(Component c)
    {
       component_ = c;  // for repaint()
    }
  
    /**
     * Every update asks for a repaint within 500 ms. Returning true tells AWT that more updates
     * are still wanted.
     */
    public boolean imageUpdate(
        Image img, int infoflags, int x, int y, int width, int height)
    {
        component_.repaint(500);
        return true;
    }
    
}
