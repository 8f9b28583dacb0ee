package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.DataUpdateEvent;
import com.ralsanex.chart.v2_0.events.DataUpdateListener;
import com.ralsanex.chart.v2_0.events.PropertyUpdateEvent;
import com.ralsanex.chart.v2_0.events.PropertyUpdateListener;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

/**
 * The ChartProperties class encapsulates all property information
 * that can be used to customize chart drawing.
 */


public class ChartProperties
  implements DataUpdateListener, Serializable {

  /**
   * Every setter below recomputes valueScale_ after a change. Example: height 4 and range 0 to 200
   * give 0.02, so value 50 maps to 1.0. An equal low and high divide by zero.
   */
  double chartHeight_ = 4.0;
  double dataRangeLow_ = 0.0;   // used to equate equally map from
  double dataRangeHigh_ = 1.0;  // one range to the other
  double valueScale_ = 1.0;     // should equal chartHeight/ data range

  Vector propertySets_ = null;

  Customizer styleCustomizer2D_;
  Customizer styleCustomizer3D_;

  Vector listeners_;
  ClickCallbackGenerator callbackGenerator_ = null;

  /**
   * Create a ChartProperties container object.
   */
  public ChartProperties() {
    styleCustomizer2D_ = null;
    styleCustomizer3D_ = null;
    listeners_ = new Vector();
  }

  /**
   * This method is used to get the 2D style customizer currently in use.
   */
  public Customizer get2DStyleCustomizer()
  {
    return(styleCustomizer2D_);
  }

  /**
   * This method sets the customizer that supplies the 2D style graphics.
   */
  public void set2DStyleCustomizer(Customizer s2d)
  {
    styleCustomizer2D_ = s2d;
  }

  /**
   * This method is used to get the 3D style customizer currently in use.
   */
  public Customizer get3DStyleCustomizer()
  {
    return(styleCustomizer3D_);
  }

  /**
   * This method sets the customizer that supplies the 3D style graphics.
   */
  public void set3DStyleCustomizer(Customizer s3d)
  {
    styleCustomizer3D_ = s3d;
  }

  /**
   * This method is used to get the properly scaled value, based on the object's height.
   */
  public double getScaledValue(DataModel data, int row, int col) 
  {
    // Same mapping as scaleY, applied to one cell of the model.
    return((data.getValue(row, col)-dataRangeLow_)*valueScale_);
  }

  /**
   * This method is used to get the height to scale the object to.
   */
  public double getChartHeight()
  {
    return(chartHeight_);
  }

  public void setChartHeight(double chartHeight)
  {
    chartHeight_ = chartHeight;
    valueScale_ = chartHeight_/(dataRangeHigh_ - dataRangeLow_);
  }

  public void setDataRange(DataModel dataSource)
  {
    dataRangeLow_ = dataSource.getRangeLow();
    // The low end never rises above 0, so all-positive data still maps from a zero baseline;
    // setDataRangeLow applies no such limit.
    if(dataRangeLow_ > 0) 
    {
      dataRangeLow_ = 0;
    }
    dataRangeHigh_ = dataSource.getRangeHigh();
    valueScale_ = chartHeight_/(dataRangeHigh_ - dataRangeLow_);
  }

  public double getDataRangeHigh()
  {
    return(dataRangeHigh_);
  }

  public void setDataRangeHigh(double dataRangeHigh)
  {
    dataRangeHigh_ = dataRangeHigh;
    valueScale_ = chartHeight_/(dataRangeHigh_ - dataRangeLow_);
  }

  public double getDataRangeLow()
  {
    return(dataRangeLow_);
  }

  public void setDataRangeLow(double dataRangeLow)
  {
    dataRangeLow_ = dataRangeLow;
    valueScale_ = chartHeight_/(dataRangeHigh_ - dataRangeLow_);
  }

  /**
   * Maps a data value onto the chart height.
   * @param value input to be scaled.
   * @return the value's offset from the low end of the data range, scaled to the chart height.
   */
  public double scaleY(double value) 
  {
	  return((value-dataRangeLow_)*valueScale_);
  }

  /**
   * This method adds a property set that is consulted when properties are fetched.
   */
  public void addPropertySet(PropertySet p) 
  {
    if(propertySets_ == null) 
    {
      propertySets_ = new Vector();
    }
    propertySets_.addElement(p);
  }

  /**
   * This method is used to add a new property.
   * @param name Name of the property to alter.
   * @param value The new value associated with the property.
   * @param row top row of the block of cells to associate this property with.
   * @param column left column of the block of cells to associate this property with.
   * @param width number of columns in the block.
   * @param height number of rows in the block.
   */
  public void addProperty(String name, Object value, int row, int column, int width, int height) {
    CellProperties cp = new CellProperties();
    cp.addProperty(name, value);
    PropertyBlock pb = new PropertyBlock(row, column, width, height, cp);
    addPropertySet(pb);
  }

  /**
   * This method is used to add a new property.
   * @param name Name of the property to alter.
   * @param value The new value associated with the property.
   */
  public void addProperty(String name, Object value) {
    CellProperties cp = new CellProperties();
    cp.addProperty(name, value);
    // Stored with the block (-1, -1, 1, 1); the two-argument getProperty looks up row -1, column
    // -1.
    PropertyBlock pb = new PropertyBlock(-1, -1, 1, 1, cp);
    addPropertySet(pb);
  }

  /**
   * This method is used to get a property from the property sets.
   * @param name Name of the property to fetch.
   * @param row The row the property is assigned to.
   * @param col The column the property is assigned to.
   * @param dflt The default property.
   * @param percentDone The percentage down the line,  sometimes used for animation.
   */
  public Object getProperty(String name, int row, int col, Object dflt, double percentDone) {
    PropertySet ps;
    Object rv;

    if(propertySets_ == null) 
    {
      return(dflt);
    }
    rv = dflt;
    // Sets are consulted in the order they were added. Each receives the result so far as its
    // default, so a later set can replace what an earlier one returned.
    for(int i=0; i<propertySets_.size(); ++i) 
    {
      ps = (PropertySet) propertySets_.elementAt(i);
      rv = ps.getProperty(name,row,col,rv, percentDone);
    }
    return(rv);
  }

  /**
   * This method is used to get a property from the property sets.
   * @param name Name of the property to fetch.
   * @param dflt The default property.
   */
  public Object getProperty(String name, Object dflt) 
  {
    return(getProperty(name,-1, -1, dflt, 0));
  }

  /**
   * This method is used to get a property from the property sets.
   * @param name Name of the property to fetch.
   * @param dflt The default property.
   */
  public double getProperty(String name, double dflt) {
    Double rv;
    // A stored value of another type under this name throws ClassCastException here.
    rv = (Double) getProperty(name, new Double(dflt));
    return(rv.doubleValue());
  }

  /**
   * This method is used to get a property from the property sets.
   * @param name Name of the property to fetch.
   * @param dflt The default property.
   */
  public boolean getProperty(String name, boolean dflt) {
    Boolean rv;
    rv = (Boolean) getProperty(name, new Boolean(dflt));
    return(rv.booleanValue());
  }

  /**
   * This method is used to get a property from the property sets.
   * @param row The row the property is assigned to.
   * @param col The column the property is assigned to.
   * @param dflt The default color.
   * @param percentDone The percentage down the line,  sometimes used for animation.
   */
  public Color getColor(int row, int col, Color dflt, double percentDone) {
    return((Color) getProperty("ForegroundColor", row, col, dflt, percentDone));
  }

  /**
   * This method is used to get the handle currently being used to create call backs.
   */
  public ClickCallbackGenerator getClickCallbackGenerator() {
    return(callbackGenerator_);
  }

  public void setClickCallbackGenerator(ClickCallbackGenerator next) {
    callbackGenerator_ = next;
  }

  public void dataUpdate(DataUpdateEvent e) 
  {
    // The range only widens here, never narrows, and the low end is not limited to 0 as in
    // setDataRange. Listeners are told afterwards.
    DataModel dp = e.getData();
    if(dp.getRangeLow() < dataRangeLow_) 
    {
      dataRangeLow_ = dp.getRangeLow();
    }
    if(dp.getRangeHigh() > dataRangeHigh_) 
    {
      dataRangeHigh_ = dp.getRangeHigh();
    }
    valueScale_ = chartHeight_/(dataRangeHigh_ - dataRangeLow_);

    propertyUpdate();
  }

  public void propertyUpdate()
  {
      Vector v;
      // The listener list is copied under the lock and the copy is notified outside it, so a
      // listener may add or remove listeners without changing this pass.
      synchronized(this) {
          v = (Vector) listeners_.clone();
      }

      // One event object is shared by every listener.
      PropertyUpdateEvent e = new PropertyUpdateEvent(this);
      for(int i=0; i < v.size(); ++i) {
          ((PropertyUpdateListener) v.elementAt(i)).propertyUpdate(e);
      }
  }

  public synchronized void addPropertyUpdateListener(PropertyUpdateListener l)
  {
      listeners_.addElement(l);
  }

  public synchronized void removePropertyUpdateListener(PropertyUpdateListener l)
  {
      listeners_.removeElement(l);
  }
}
