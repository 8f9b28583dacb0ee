package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;

/**
 * A base class for each of the Bar charts *beans*.  It exists
 * solely because otherwise you'd have to have a version of the
 * Chart bean for every different type of bar chart.  It is too
 * general to be used directly.
 */

public class BarBase extends Chart
{ }
