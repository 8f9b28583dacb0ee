package com.ralsanex.chart.v2_0.graphics;

import java.util.Vector;

/**
 * A Font3D at a given height: the glyphs, from the lowest descender to the highest ascender, span
 * that height in model units.  Strings come out as 3D line segments.
 */
public class ScaledFont3D {
  Font3D font_;
  double scale_;
  boolean proportional_;

  /**
   * Constructs a sized font.
   * @param font the face
   * @param height the full height of the glyphs, in model units
   * @param proportional true for each glyph's own advance, false for the widest advance for all
   */
  public ScaledFont3D(Font3D font, double height, boolean proportional) {
    font_ = font;
    // Maps the font's full span from descent to ascent onto the requested height. For example,
    // ascent 8, descent -2 and height 1 give a scale of 0.1.
    scale_ = height / (font.ascent_ - font.descent_);
    proportional_ = proportional;
  }

  /**
   * Returns the y of the lowest descender, relative to the baseline; it is negative.
   */
  public double getMaxDescent() {
    return font_.descent_ * scale_;
  }

  double advance(char c) {
    // Without proportional spacing, every character takes maxAdvance_, scaled like the glyphs.
    return (proportional_ ? font_.advance(c) : font_.maxAdvance_) * scale_;
  }

  /**
   * Returns the advance width of a string, in model units.
   */
  public double stringWidth(String s) {
    double width = 0.0;
    for (int i = 0; i < s.length(); i++) {
      width += advance(s.charAt(i));
    }
    return width;
  }

  /**
   * Returns the outlines of a string as a Vector of Line3D.  Each glyph point p, with the string
   * starting at x = 0 on the baseline y = 0, becomes origin.plus(t.transform(p)).
   * @param s the string
   * @param origin where the start of the baseline goes
   * @param t turns and stretches the string about its start
   */
  public Vector stringLines(String s, Point3D origin, Transform3D t) {
    Vector result = new Vector();
    double x = 0.0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Rebuilt for each glyph because the pen position x moves. x is already in model units,
      // since advance() applies scale_.
      Transform3D place = new Transform3D(t, new Transform3D(Transform3D.translate(x, 0.0, 0.0),
          Transform3D.scale(scale_, scale_, scale_)));
      Vector glyph = font_.glyphLines(c);
      for (int j = 0; j < glyph.size(); j++) {
        Line3D line = ((Line3D) glyph.elementAt(j)).transform(place);
        // origin is added after the transform, so t turns and stretches the string about its start
        // rather than about origin.
        result.addElement(new Line3D(origin.plus(line.end1()), origin.plus(line.end2())));
      }
      // The pen moves by the same amounts that stringWidth sums, so the two agree on where each
      // glyph starts.
      x += advance(c);
    }
    return result;
  }
}
