package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;
import com.ralsanex.chart.v2_0.DataModel;

/**
 * A PieChart *bean* for
 * com.ralsanex.chart.v2_0.PieChart.
 *
 * @see com.ralsanex.chart.v2_0.PieChart
 */

public class PieChart extends Chart
{

	public PieChart()
	{
		// The pie starts at index 0 of the selected axis.
		setChartBuilder(new com.ralsanex.chart.v2_0.PieChart(0),VIEW3D);
	}

	public PieChart(int viewMode, DataModel data)
	{
		super(new com.ralsanex.chart.v2_0.PieChart(0),viewMode, data);
	}

	public int getIndex()
	{
		return(((com.ralsanex.chart.v2_0.PieChart)getChartBuilder()).getIndex());
	}

	public void setIndex (int index)
	{
		boolean axis = getAxis();
		// Out-of-range indexes are ignored silently: the index is a row when axis is ROW and a
		// column otherwise.
		if (index<0) return;
		if (axis)
			{
				if (index >= getData().getRowCount()) return;
			}
			else
				if (index >= getData().getColumnCount()) return;

		((com.ralsanex.chart.v2_0.PieChart)getChartBuilder()).setIndex(index);
		// Marks the chart as changed after the builder is updated.
		setModified();
	}

	public boolean getAxis()
	{
		return(((com.ralsanex.chart.v2_0.PieChart)getChartBuilder()).getAxis());
	}

	public void setAxis (boolean axis)
	{
		((com.ralsanex.chart.v2_0.PieChart)getChartBuilder()).setAxis(axis);
		setModified();
	}

}
