/*
 * Presents the line chart builder as a Chart bean, installing a new builder in each constructor;
 * the no-argument constructor defaults to the 3D view mode.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * A LineChart *bean*.  See com.ralsanex.chart.v2_0.LineChart for
 * documentation.
 *
 * @see com.ralsanex.chart.v2_0.LineChart
 */

public class LineChart extends Chart
{

	public LineChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.LineChart(),VIEW3D);
	}

	public LineChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.LineChart(),viewMode, data);
	}


}
