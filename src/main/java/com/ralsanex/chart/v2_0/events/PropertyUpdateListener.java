package com.ralsanex.chart.v2_0.events;

import java.util.EventListener;

/**
 * A listener indicating that some ChartProperties value has been updated by the user.
 */

public interface PropertyUpdateListener extends EventListener {
  /**
   * some property value has changed.
   * @param e PropertyUpdateEvent that identifies the properties being updated.
   */
  public void propertyUpdate(PropertyUpdateEvent e);
}
