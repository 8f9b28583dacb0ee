package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

/**
 * A position on a canvas given as fractions of its size plus pixel offsets, with a placement of a
 * box relative to that anchor.  For example (0.5, 0.0, 0, 12, BELOW) centres a box 12 pixels
 * below the middle of the top edge, whatever the canvas size.
 */
public class RelativePosition implements RelativePlacement, Serializable {
  double xFraction_;
  double yFraction_;
  int xOffset_;
  int yOffset_;
  int placement_;

  /**
   * Constructs a position.
   * @param xFraction the anchor's x as a fraction of the canvas width
   * @param yFraction the anchor's y as a fraction of the canvas height
   * @param xOffset pixels added to the anchor's x
   * @param yOffset pixels added to the anchor's y
   * @param placement BELOW, LEFTOF, RIGHTOF or ABOVE the anchor
   */
  public RelativePosition(double xFraction, double yFraction, int xOffset, int yOffset,
                          int placement) {
    xFraction_ = xFraction;
    yFraction_ = yFraction;
    xOffset_ = xOffset;
    yOffset_ = yOffset;
    placement_ = placement;
  }

  /**
   * Returns the left edge of a box of the given width placed at this position.
   * @param width the canvas width
   * @param boxWidth the width of the box
   */
  public int left(int width, int boxWidth) {
    // Rounds the fractional anchor to the nearest pixel before adding the offset. For example, 0.5
    // * 401 + 0.5 = 201.0 truncates to 201.
    int x = (int) (xFraction_ * width + 0.5) + xOffset_;
    switch (placement_) {
    case LEFTOF:
      return x - boxWidth;
    case RIGHTOF:
      return x;
    // BELOW, ABOVE and any other value centre the box horizontally. Integer division drops an odd
    // pixel, so a 7-wide box starts 3 pixels left of the anchor.
    default:
      return x - boxWidth / 2;
    }
  }

  /**
   * Returns the top edge of a box of the given height placed at this position.
   * @param height the canvas height
   * @param boxHeight the height of the box
   */
  public int top(int height, int boxHeight) {
    int y = (int) (yFraction_ * height + 0.5) + yOffset_;
    switch (placement_) {
    case BELOW:
      return y;
    case ABOVE:
      return y - boxHeight;
    // LEFTOF, RIGHTOF and any other value centre the box vertically on the anchor.
    default:
      return y - boxHeight / 2;
    }
  }
}
