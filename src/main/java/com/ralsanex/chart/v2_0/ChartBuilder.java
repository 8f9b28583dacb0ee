package com.ralsanex.chart.v2_0;

import java.io.Serializable;

/**
 *  Builds chart graphics from chart properties and data.
 */
public interface ChartBuilder extends Serializable {
    public ChartGraphics build(ChartProperties properties,DataModel data);
    /**
     * Takes an integer feature code; BarChartBase answers true only for the view modes
     * Chart.VIEW2D, Chart.VIEW2PT5D and Chart.VIEW3D.
     */
    public boolean supports(int feature);
}
