package com.ralsanex.chart.v2_0.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class BufferedCanvas3D  extends Canvas3D {
  /** Used to show whether buffering should be enabled or disabled */
  boolean bufferDisabled_ = false;

  /** offscreen image buffer */
  transient Image buffer_;
  /** image Graphics Context */
  transient Graphics imageGraphics_;

  /** Used to check for resize */
  Dimension bufferSize_;
  protected void init(Graphics g) {
    bufferSize_ = getSize();
    if (imageGraphics_ != null)
      imageGraphics_.dispose();
    buffer_ = createImage(bufferSize_.width, bufferSize_.height);
    if (buffer_ == null) {
      System.err.println("BufGrid.init: buffer == null");
      return;
    }
    imageGraphics_ = buffer_.getGraphics();
    imageGraphics_.setFont(g.getFont());
  }

  public void update(Graphics g) {
    if (bufferDisabled_) {
      paintFrame(g);
      return;
    }
    Dimension size = getSize();
    // The buffer is rebuilt when missing or when the canvas size differs from the size it was made
    // for.
    if (buffer_ == null ||
         size.width != bufferSize_.width || size.height != bufferSize_.height) {
      init(g);
      if (buffer_ == null) {
        // bufferSize_ was refreshed by init, so this clears the current canvas area.
        g.clearRect(0, 0, bufferSize_.width, bufferSize_.height);
        // draw directly when no buffer can be created
        paintFrame(g);
        return;
      }

    }

    // double buffer for speed
    imageGraphics_.setColor(getBackground());
    imageGraphics_.fillRect(0, 0, bufferSize_.width, bufferSize_.height);

    paintFrame(imageGraphics_);
    g.drawImage(buffer_, 0, 0, null);
  }

  /**
   * Routes paint through update so that exposure repaints also go through the buffer.
   */
  public void paint(Graphics g) {
    update(g);
  }

  public void disableBuffering() {
    bufferDisabled_ = true;
  }

  public void disableBuffering(boolean disable) {
    bufferDisabled_ = disable;
  }

  public void enableBuffering() {
    bufferDisabled_ = false;
  }




}
