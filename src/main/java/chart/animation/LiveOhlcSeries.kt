/*
 * Animates the newest candle of a live OHLC chart series so that its close glides from one quote
 * to the next instead of jumping. On each draw pass it fetches the latest candle from the owner
 * and decides what changed: a new bar, new prices on the current bar, or only the bar's time. For
 * the first two it restarts the animation from fromBar to toBar. The interpolated close goes into
 * the series' render data for the last point, and high or low follow it when the target bar's
 * close or open sits on that extreme. Listeners are then told the position. The draw and
 * updateLastPoint methods share fromBar, toBar, lastBar and displayBar.
 */
package chart.animation

import app.chart.series.TimeFrameRenderableSeries
import app.ohlc.CandleTimeFrame
import app.ohlc.MarketDataCache
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData
import com.ixvevio.charting.visuals.rendering.RenderPassState
import com.ixvevio.drawing.common.IAssetManager2D
import com.mimenex.trading.data.types.OhlcType
import java.util.Date

class LiveOhlcSeries(
    renderableSeries: TimeFrameRenderableSeries,
    dataManager: MarketDataCache,
    ric: String,
    timeFrame: CandleTimeFrame,
    xAxis: IAxis
) : ChartElementAnimator(
    renderableSeries,
    dataManager,
    ric,
    timeFrame,
    xAxis
) {

    private var fromBar =
        OhlcQuote(Date(), 0.0, 0.0, 0.0, 0.0)
    private var toBar =
        OhlcQuote(Date(), 0.0, 0.0, 0.0, 0.0)
    /**
     * Starting at the epoch lets the first fetched candle count as newer than lastBar.
     */
    private var lastBar =
        OhlcQuote(Date(0), 0.0, 0.0, 0.0, 0.0)

    /**
     * Show the moving bar to the user like it is moving
     * */
    private val displayBar =
        OhlcQuote(Date(), 0.0, 0.0, 0.0, 0.0)

    init {
        // Every animation started from draw runs for this duration.
        animator.duration = 200
    }

    private fun updateLastPoint(
        rate: Double
    ) {
        val renderData = renderableSeries.currentRenderPassData as OhlcRenderPassData
        val atQuoteDir = fromBar.getDirection()
        val phpQuoteDir = toBar.getDirection()

        val yCoord =
            renderData.yCoordinateCalculator.getCoordinate(rate)

        renderData.lock.writeLock()
        // This step needs at least one point, and draw only calls it once there are two or more.
        val lastPoint = renderData.pointsCount() - 1
        renderData.closeValues[lastPoint] = rate
        renderData.closeCoords[lastPoint] = yCoord

        // When both bars point the same way, an extreme tracks the animated close only if toBar
        // closes on it. For example, a toBar with open 1.0, low 1.0, high 1.5 and close 1.5 drags
        // the high along.
        if (atQuoteDir == phpQuoteDir) {
            if (toBar.close == toBar.high) {
                renderData.highValues[lastPoint] = rate
                renderData.highCoords[lastPoint] = yCoord
                displayBar.high = rate
            }
            if (toBar.close == toBar.low) {
                renderData.lowValues[lastPoint] = rate
                renderData.lowCoords[lastPoint] = yCoord
                displayBar.low = rate
            }
        } else {
            // When the direction flips, a Bear target compares its close with the extremes, and
            // any other target compares its open.
            val moveWith =
                if (phpQuoteDir == OhlcType.Bear) toBar.close else toBar.open
            if (moveWith == toBar.high) {
                renderData.highValues[lastPoint] = rate
                renderData.highCoords[lastPoint] = yCoord
                displayBar.high = rate
            }
            if (moveWith == toBar.low) {
                renderData.lowValues[lastPoint] = rate
                renderData.lowCoords[lastPoint] = yCoord
                displayBar.low = rate
            }
        }
        renderData.lock.writeUnlock()
        renderableSeries.invalidateElement()
    }

    private fun interpolate(
        fromValue: Double,
        toValue: Double,
        fraction: Float
    ): Double {
        // Linear blend: going from 1.0 to 2.0 at fraction 0.25 gives 1.25.
        return fromValue + (toValue - fromValue) * fraction
    }

    override fun draw(assetManager: IAssetManager2D, renderPassState: RenderPassState) {
        val renderData = renderableSeries.currentRenderPassData
        // With fewer than two points, draw only records the first bar and starts its animation,
        // then returns without drawing anything.
        if(renderData.pointsCount() < 2){
            renderData.lock.writeLock()
            val newBar = owner.getLatestCandle(tag, dataSource)
            if(newBar != null && newBar.createdAt.time > lastBar.createdAt.time){
                // first bar so set everything for animation
                fromBar = lastBar
                toBar = OhlcQuote(newBar)
                lastBar = OhlcQuote(toBar)
                startAnimation()
            }
            renderData.lock.writeUnlock()
            return
        }
        val newBar = owner.getLatestCandle(tag, dataSource)
        if(newBar != null && newBar.createdAt.time > lastBar.createdAt.time) {
            // scroll to next bar
            toBar = OhlcQuote(newBar)
            // Index count minus two is the candle before the newest one. If it is missing, fromBar
            // keeps its previous value.
            val index = owner.getCandleCount(tag, dataSource) - 2
            val atBar = owner.getCandle(tag, dataSource, index)
            if(atBar != null) {
                fromBar = OhlcQuote(atBar)
            }
            lastBar = OhlcQuote(toBar)
            startAnimation()
        } else if(newBar != null && !newBar.isApproxEqual(toBar)) {
            // updated to current bar
            toBar = OhlcQuote(newBar)
            // Starting from the bar on screen keeps an update that arrives mid-animation from
            // jumping.
            fromBar = OhlcQuote(displayBar)
            startAnimation()
        } else if(newBar != null){
            // only the time of the current bar changed
            toBar.createdAt.time = newBar.createdAt.time
        }

        val closeValue =
            interpolate(fromBar.close, toBar.close, animatedFraction)

        displayBar.close = closeValue
        val atX = toBar.createdAt.time.toDouble()
        // only update chart if on screen
        val onScreen = isWithinVisibleRange(atX)
        if(onScreen) {
            updateLastPoint(closeValue)
        }
        // Listeners are called even when the point is off screen, and the onScreen flag tells them
        // which case it is.
        notifyListeners(
            atX,
            closeValue,
            onScreen
        )
    }

}
