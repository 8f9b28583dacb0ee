package com.ralsanex.chart.v2_0;

/**
 * This interface is implemented by classes which want to customize the
 * styles of a Chart.
 *
 */

public interface StyleCustomizer extends Customizer { }
