/*
 * Presents a scatter-plot builder as a Chart bean shown in the 2D view, plotting one x series
 * against one y series chosen by index. The bean keeps both indices itself. Whenever either index
 * changes, it passes both to the builder as one-element arrays and then marks the chart modified.
 */
package com.ralsanex.chart.v2_0.beans;

import com.ralsanex.chart.v2_0.Chart;

/**
 * The *bean* version of
 * com.ralsanex.chart.v2_0.ScatterPlot.
 * 
 * @see com.ralsanex.chart.v2_0.ScatterPlot
 */

public class ScatterPlot extends Chart
{
	/**
	 * Used only to build the initial builder; getAxis reads the axis from the builder instead.
	 */
	private boolean axis_ = true;
	private int xIndex_ = 0;
	private int yIndex_ = 1;

	public ScatterPlot()
	{
		int[] x = {xIndex_};
		int[] y = {yIndex_};
		setChartBuilder(new com.ralsanex.chart.v2_0.ScatterPlot(axis_,x,y),VIEW2D);
	}

	public int getXIndex()
	{
		return(xIndex_);
	}

	public void setXIndex (int index)
	{
		// Negative or out-of-range indexes are ignored silently; the check needs data to be set,
		// because it reads getData().
		if (index<0) return;
		// The index is a row when the axis is ROW and a column otherwise.
		if (getAxis())
			{
				if (index >= getData().getRowCount()) return;
			}
			else
				if (index >= getData().getColumnCount()) return;

		xIndex_ = index;
		// Both arrays are rebuilt so the builder always receives the current pair.
		int[] x = {xIndex_};
		int[] y = {yIndex_};
		((com.ralsanex.chart.v2_0.ScatterPlot)getChartBuilder()).setIndices(x,y);
		setModified();
	}

	public int getYIndex()
	{
		return(yIndex_);
	}

	public void setYIndex (int index)
	{
		if (index<0) return;
		if (getAxis())
			{
				if (index >= getData().getRowCount()) return;
			}
			else
				if (index >= getData().getColumnCount()) return;

		yIndex_ = index;
		int[] x = {xIndex_};
		int[] y = {yIndex_};
		((com.ralsanex.chart.v2_0.ScatterPlot)getChartBuilder()).setIndices(x,y);
		setModified();
	}

	public boolean getAxis()
	{
		return(((com.ralsanex.chart.v2_0.ScatterPlot)getChartBuilder()).getAxis());
	}

	public void setAxis (boolean axis)
	{
		((com.ralsanex.chart.v2_0.ScatterPlot)getChartBuilder()).setAxis(axis);
		setModified();
	}

}
