/*
 * Signals a property change, carrying the ChartProperties object only as the event source.
 */
package com.ralsanex.chart.v2_0.events;

import com.ralsanex.chart.v2_0.ChartProperties;

import java.util.EventObject;

public class PropertyUpdateEvent extends EventObject {

  public PropertyUpdateEvent(ChartProperties props) {
    super(props);
  }
}
