/*
 * Maps each MovingAverageType to a new calculator for the given period; the exhaustive when makes
 * adding an enum value a compile error until it gets a case here.
 */
package chart.indicator

import indicators2.DemaIndicator
import indicators2.DoubleIndicator
import indicators2.EmaIndicator
import indicators2.HalfPeriodSmoother
import indicators2.HullMovingAverage
import indicators2.SimpleMovingAverage
import indicators2.SmmaIndicator
import indicators2.TemaIndicator
import indicators2.VidyaIndicator
import indicators2.WildersMaIndicator
import indicators2.WmaIndicator

fun MovingAverageType.createMovingAverage(period: Int): DoubleIndicator {
	return when (this) {
		MovingAverageType.SMA -> SimpleMovingAverage(period)
		MovingAverageType.EMA -> EmaIndicator(period)
		// TMA is served by HalfPeriodSmoother, not a class named after it.
		MovingAverageType.TMA -> HalfPeriodSmoother(period)
		MovingAverageType.WMA -> WmaIndicator(period)
		MovingAverageType.VIDYA -> VidyaIndicator(period)
		MovingAverageType.WWMA -> WildersMaIndicator(period)
		MovingAverageType.HMA -> HullMovingAverage(period)
		MovingAverageType.DEMA -> DemaIndicator(period)
		MovingAverageType.TEMA -> TemaIndicator(period)
		MovingAverageType.SMMA -> SmmaIndicator(period)
	}
}
