package com.ralsanex.chart.v2_0.util;

/**
 * Given a set of points, find the "best" line through
 * those points.
 */

public class LineFit {
   // Form: y = slope_ * x + intercept_
   // Form: x = (y - intercept_) / slope_ (vertical_ false)
   //  or x = intercept_ (vertical_ true)

   double slope_;
   double intercept_;
   boolean vertical_;

   public LineFit(double[] xpoints, double[] ypoints) {
      int n = xpoints.length;
      double sigX = 0.0;
      double sigY = 0.0;
      double sigXX = 0.0;
      double sigXY = 0.0;

      for(int i = 0; i < n; i++) {
         sigX += xpoints[i];
         sigY += ypoints[i];
         sigXX += xpoints[i] * xpoints[i];
         sigXY += xpoints[i] * ypoints[i];
      }

      double den = n * sigXX - sigX * sigX;

      // Zero when every x is equal (or n is 0): the line is vertical at the mean x.
      if (den == 0.0) {
         vertical_ = true;
         intercept_ = sigX / n;
         return;
      }

      slope_ = (n * sigXY - sigX * sigY) / den;
      // A tiny nonzero den can still overflow the slope; treat that as vertical too.
      if (Double.isInfinite(slope_)) {
         vertical_ = true;
         intercept_ = sigX / n;
         return;
      }
      // Equals (sigY*sigXX - sigX*sigXY)/den, e.g. points (0,1),(1,3) give slope 2, intercept 1.
      intercept_ = -(sigX * sigXY - sigY * sigXX) / den;
   }

   public double x(double y) {
      if (!vertical_) {
         // Returns infinity or NaN when slope_ is 0.
         return (y - intercept_) / slope_;
      } else {
         return intercept_;
      }
   }

   public double y(double x) {
      if (!vertical_) {
         return slope_ * x + intercept_;
      } else {
         return Double.NaN;
      }
   }
}
