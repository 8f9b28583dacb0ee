/*
 * Builds evenly spaced values from spaceFrom in steps of space, reaching the chart's high data
 * range. TopOverrunTolerance decides when a partial last step adds one more value.
 */
package com.ralsanex.chart.v2_0.parts;

import com.ralsanex.chart.v2_0.ChartProperties;

public class Spacer {
	private final static double defaultTopOverrunTolerance = 0.25;
	double[] values_;

	public Spacer(ChartProperties cprops, double spaceFrom, double space) {
		double topOverrunTolerance = (0.99999 - cprops.getProperty("TopOverrunTolerance", defaultTopOverrunTolerance));
		// For example, a high of 10, a start of 0, a space of 3 and a tolerance of 0.25 give
		// (3.333 + 0.74999) → 4, plus 1, so 5 values: 0, 3, 6, 9, 12.
		int valueCount = (int) (((cprops.getDataRangeHigh() - spaceFrom) / space) + topOverrunTolerance) + 1;
		values_ = new double[valueCount];
		double value = spaceFrom;
		for (int i = 0; i < valueCount; ++i, value += space) {
			values_[i] = value;
		}
	}

	public int valueCount() {
		return values_.length;
	}

	public double getValue(int index) {
		return values_[index];
	}
}
