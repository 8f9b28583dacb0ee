package com.ralsanex.chart.v2_0.events;

import java.util.EventListener;

/**
 * A listener for data changes.  It does not say explicitly whether
 * the change was just a small update or a whole new data model.
 */
public interface DataUpdateListener extends EventListener {
  /**
   * the data has changed in either a small or large way.
   * @param e UpdateEvent that identifies the data being updated.
   */
  public void dataUpdate(DataUpdateEvent e);
}
