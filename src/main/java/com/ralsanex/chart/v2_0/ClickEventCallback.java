package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.util.Callback;

import java.io.Serializable;

/**
 * The callback of a clickable part: it has the helper send a click on the part's cells.
 */
class ClickEventCallback implements Callback, Serializable {
  ClickEventHelper helper_;
  int[] rows_;
  int[] columns_;

  public ClickEventCallback(ClickEventHelper helper, int[] rows, int[] columns) {
    helper_ = helper;
    rows_ = rows;
    columns_ = columns;
  }

  public void callback() {
    // The arrays are handed on as they were passed in, with no copy. A later change to them shows
    // in the event.
    helper_.chartClick(rows_, columns_);
  }
}
