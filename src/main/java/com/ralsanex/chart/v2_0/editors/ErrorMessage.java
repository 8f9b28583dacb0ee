package com.ralsanex.chart.v2_0.editors;

// This holds a String message which is to be passed through the editing process
// which may be displayed an a status area of the same or a wider GUI.
class ErrorMessage {
  private String message_;

  public ErrorMessage(String message) {
    message_ = message;
  }

  /**
   * Returns the stored message unchanged, so it is null when constructed with null.
   */
  public String toString() {
    return message_;
  }
}
