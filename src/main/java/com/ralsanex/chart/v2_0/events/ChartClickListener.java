/*
 * Callback interface for receiving ChartClickEvent objects when a chart is clicked.
 */
package com.ralsanex.chart.v2_0.events;

import java.util.EventListener;

public interface ChartClickListener extends EventListener {
  public void chartClick(ChartClickEvent chartClickEvent);
}
