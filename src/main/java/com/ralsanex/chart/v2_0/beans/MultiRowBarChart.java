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
		// Same builder setup as the other beans, with 2 as the second argument.
		setChartBuilder(new com.ralsanex.chart.v2_0.MultiRowBarChart(),2);
	}

	public MultiRowBarChart(int rotationY, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.MultiRowBarChart(),rotationY, data);
	}

}
