/*
 * Supplies a candle time frame and a chart type for trading charts.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.charts.ChartType
import app.ohlc.CandleTimeFrame

interface TradingChartsProvider {

    val chartData: CandleTimeFrame
    val chartConfig: ChartType

}
