/*
 * Presents the stacked area chart builder as a Chart bean; each constructor creates a new builder,
 * and the no-argument constructor picks the 3D view mode for display.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * A StackedAreaChart *bean*.  See
 * com.ralsanex.chart.v2_0.StackedAreaChart for documentation.
 *
 * @see com.ralsanex.chart.v2_0.StackedAreaChart 
 */

public class StackedAreaChart extends Chart
{

	public StackedAreaChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.StackedAreaChart(),VIEW3D);
	}

	public StackedAreaChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.StackedAreaChart(),viewMode, data);
	}

}
