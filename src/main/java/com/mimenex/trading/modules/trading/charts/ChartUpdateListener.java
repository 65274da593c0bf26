/*
 * One-method callback that receives a chart's visible time span and a boolean flag.
 */
package com.mimenex.trading.modules.trading.charts;

public interface ChartUpdateListener {
    void onChartUpdate(double startVisibleTime, double endVisibleTime, boolean visibleRangeDiff);
}
