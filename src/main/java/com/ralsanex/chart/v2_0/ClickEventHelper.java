package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.ChartClickEvent;
import com.ralsanex.chart.v2_0.events.ChartClickListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Keeps a chart's ChartClickListeners and sends them the chart's click events.  The listeners
 * are not saved with the chart.
 */
class ClickEventHelper implements Serializable {
  Chart chart_;
  DataModel data_;
  /**
   * This is transient, so the listeners are not saved with the chart. readObject must give it a
   * new Vector.
   */
  transient Vector listeners_ = new Vector();

  public ClickEventHelper(Chart chart, DataModel data) {
    chart_ = chart;
    data_ = data;
  }

  /** Sets the model whose cells the events refer to. */
  public void setData(DataModel data) {
    data_ = data;
  }

  public synchronized void addChartClickListener(ChartClickListener listener) {
    listeners_.addElement(listener);
  }

  public synchronized void removeChartClickListener(ChartClickListener listener) {
    listeners_.removeElement(listener);
  }

  /**
   * Sends every listener a click on the given cells.
   */
  public void chartClick(int[] rows, int[] columns) {
    Vector v;
    synchronized(this) {
      // The list is copied under the lock so a listener may add or remove listeners during
      // delivery. The calls are then made outside the lock.
      v = (Vector) listeners_.clone();
    }

    // All listeners receive this one event.
    ChartClickEvent e = new ChartClickEvent(chart_, data_, rows, columns);
    for (int i = 0; i < v.size(); ++i) {
      ((ChartClickListener) v.elementAt(i)).chartClick(e);
    }
  }

  private void readObject(ObjectInputStream in)
  throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // After reading, a transient field is null. Without this line, the next addChartClickListener
    // would throw NullPointerException.
    listeners_ = new Vector();
  }
}
