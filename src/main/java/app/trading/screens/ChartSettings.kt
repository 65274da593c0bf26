/*
 * Fixed chart defaults for TradingChartsProvider: one-second candles drawn as a mountain chart.
 */
package app.trading.screens

import app.ohlc.CandleTimeFrame
import com.mimenex.trading.modules.trading.charts.ChartType

class ChartSettings : TradingChartsProvider {
    override val chartData: CandleTimeFrame = CandleTimeFrame.ONE_SECOND
    override val chartConfig: ChartType = ChartType.MOUNTAIN
}
