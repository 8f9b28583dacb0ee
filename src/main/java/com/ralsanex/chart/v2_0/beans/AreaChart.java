/*
 * Presents the area chart builder as a Chart bean; each constructor installs a new builder, and
 * the no-argument one uses the 3D view mode.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * An AreaChart *bean*.  See com.ralsanex.chart.v2_0.AreaChart
 * for documentation.
 */

public class AreaChart extends Chart
{

	public AreaChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.AreaChart(),VIEW3D);
	}

	public AreaChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.AreaChart(),viewMode, data);
	}

}
