package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.events.DataUpdateEvent;
import com.ralsanex.chart.v2_0.events.DataUpdateListener;

import java.util.Vector;

/**
 * A base for DataModels: it keeps the DataUpdateListeners and tells them of changes.
 */
public abstract class DataModelSupport implements DataModel {
  /**
   * This field is not transient, so the listeners are serialized with the model. A listener that
   * is not Serializable makes writing fail with NotSerializableException.
   */
  Vector listeners_ = new Vector();

  public synchronized void addDataUpdateListener(DataUpdateListener listener) {
    listeners_.addElement(listener);
  }

  public synchronized void removeDataUpdateListener(DataUpdateListener listener) {
    listeners_.removeElement(listener);
  }

  /**
   * Tells every listener that the data changed, with one shared event.
   */
  protected void dataUpdate() {
    Vector v;
    // The list is copied so that a listener may add or remove listeners during this pass.
    synchronized(this) {
      // The listeners are called outside the lock, so a listener that calls back into this model
      // under another thread cannot deadlock here.
      v = (Vector) listeners_.clone();
    }

    // All listeners receive this one event.
    DataUpdateEvent e = new DataUpdateEvent(this);
    for (int i = 0; i < v.size(); ++i) {
      ((DataUpdateListener) v.elementAt(i)).dataUpdate(e);
    }
  }
}
