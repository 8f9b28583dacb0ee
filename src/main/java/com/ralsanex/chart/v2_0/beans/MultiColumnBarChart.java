/*
 * Presents the multi-column bar chart builder as a Chart bean; both constructors create a fresh
 * builder, and the no-argument constructor chooses the 3D view mode.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * A MultiColumnBarChart *bean*.  See com.ralsanex.chart.v2_0.MultiColumnBarChart for
 * documentation.
 * @see com.ralsanex.chart.v2_0.MultiColumnBarChart
 */

public class MultiColumnBarChart extends Chart
{

	public MultiColumnBarChart()
	{
		setChartBuilder(new com.ralsanex.chart.v2_0.MultiColumnBarChart(),VIEW3D);
	}

	public MultiColumnBarChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.MultiColumnBarChart(),viewMode, data);
	}

}
