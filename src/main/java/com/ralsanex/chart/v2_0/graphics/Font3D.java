package com.ralsanex.chart.v2_0.graphics;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * A vector font for text drawn in 3-space: each glyph is its outline as line segments, taken from
 * a java.awt.Font and flattened, in font units with y up and the pen at the origin.  ScaledFont3D
 * sizes and places it.
 */
public class Font3D {
  /** the size of the face the outlines are taken from, in font units */
  static final int faceSize = 100;
  /** how far a flattened curve may stray from the true outline, in font units */
  static final double flatness = 0.5;
  /**
   * The arguments give an identity transform, no antialiasing and fractional metrics, so advances
   * are not rounded to whole pixels.
   */
  static final FontRenderContext frc = new FontRenderContext(null, false, true);

  Font font_;
  /** the highest glyph point above the baseline */
  double ascent_;
  /** the lowest glyph point, below the baseline, so not above 0 */
  double descent_;
  /** the widest glyph advance */
  double maxAdvance_;

  /**
   * Constructs the default face, measured over the printable ASCII glyphs.
   */
  public Font3D() {
    font_ = new Font("SansSerif", Font.PLAIN, faceSize);
    // The measure covers '!' to '~'. The space has no outline to measure. Each measure starts at
    // 0, so ascent_ is never negative and descent_ never positive.
    for (char c = '!'; c <= '~'; c++) {
      GlyphVector gv = glyphs(c);
      Rectangle2D bounds = gv.getOutline().getBounds2D();
      // The outline has y down, so a glyph top at -72 gives an ascent of 72.
      ascent_ = Math.max(ascent_, -bounds.getMinY());
      descent_ = Math.min(descent_, -bounds.getMaxY());
      maxAdvance_ = Math.max(maxAdvance_, gv.getGlyphMetrics(0).getAdvance());
    }
  }

  /**
   * A new GlyphVector is made on every call, including from advance and glyphLines.
   */
  GlyphVector glyphs(char c) {
    return font_.createGlyphVector(frc, String.valueOf(c));
  }

  /** Returns the advance width of a glyph, in font units. */
  double advance(char c) {
    return glyphs(c).getGlyphMetrics(0).getAdvance();
  }

  /**
   * Returns the outline of a glyph as a Vector of Line3D in the plane z = 0.
   */
  Vector glyphLines(char c) {
    Vector lines = new Vector();
    // A flattened path yields only MOVETO, LINETO and CLOSE segments, so every other type is
    // treated as a line from the last point.
    PathIterator path = glyphs(c).getOutline().getPathIterator(null, flatness);
    double[] p = new double[6];
    Point3D start = null, last = null;
    for (; !path.isDone(); path.next()) {
      int type = path.currentSegment(p);
      // the outline has y down, like the screen
      Point3D next = new Point3D(p[0], -p[1], 0.0);
      if (type == PathIterator.SEG_MOVETO) {
        start = next;
      } else {
        if (type == PathIterator.SEG_CLOSE) {
          // CLOSE draws back to the start of the current subpath.
          next = start;
        }
        lines.addElement(new Line3D(last, next));
      }
      last = next;
    }
    return lines;
  }
}
