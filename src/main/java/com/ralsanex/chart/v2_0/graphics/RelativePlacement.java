package com.ralsanex.chart.v2_0.graphics;

/**
 * Where text or a box is placed relative to its anchor point; the same numbering as the
 * Text2DDrawable positions.
 */
public interface RelativePlacement {
  /** centred under the anchor */
  public static final int BELOW = 0;
  /** left of the anchor, centred vertically */
  public static final int LEFTOF = 1;
  /** right of the anchor, centred vertically */
  public static final int RIGHTOF = 2;
  /** centred over the anchor */
  public static final int ABOVE = 3;
}
