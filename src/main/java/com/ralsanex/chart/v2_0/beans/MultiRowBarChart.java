/*
 * Presents the multi-row bar chart builder as a Chart bean; each constructor creates a new
 * builder, and the no-argument one selects the 3D view mode.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * The *bean* version of
 * com.ralsanex.chart.v2_0.MultiRowBarChart.
 * 
 * @see com.ralsanex.chart.v2_0.MultiRowBarChart
 */

public class MultiRowBarChart extends Chart
{

	public MultiRowBarChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.MultiRowBarChart(),VIEW3D);
	}

	public MultiRowBarChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.MultiRowBarChart(),viewMode, data);
	}

}
