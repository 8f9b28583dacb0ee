/*
 * Presents the stacked bar chart builder as a Chart bean; both constructors install a new builder,
 * and the no-argument one uses the 3D view mode.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * A StackedBarChart *bean*.  See
 * com.ralsanex.chart.v2_0.StackedBarChart for documentation.
 *
 * @see com.ralsanex.chart.v2_0.StackedBarChart 
 */

public class StackedBarChart extends Chart
{

	public StackedBarChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.StackedBarChart(),VIEW3D);
	}

	public StackedBarChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.StackedBarChart(),viewMode, data);
	}

}
