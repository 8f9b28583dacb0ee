/*
 * Signals a data change with the DataModel itself as event source; getData casts the source back
 * to that model.
 */
package com.ralsanex.chart.v2_0.events;

import com.ralsanex.chart.v2_0.DataModel;

import java.util.EventObject;

public class DataUpdateEvent extends EventObject {

  public DataUpdateEvent(DataModel data) {
    super(data);
  }

  public DataModel getData() {
    return ((DataModel)getSource());
  }

}
