/*
 * Lists the moving-average kinds the chart supports, each with a string resource for its short
 * label.
 */
package chart.indicator

import android.content.Context
import androidx.annotation.StringRes
import com.mimenex.trading.R

enum class MovingAverageType(@StringRes val shortName: Int) {
	SMA(shortName = R.string.sma),
	EMA(shortName = R.string.ema),
	TMA(shortName = R.string.trima),
	WMA(shortName = R.string.wma),
	VIDYA(shortName = R.string.vidya),
	WWMA(shortName = R.string.wwma),
	HMA(shortName = R.string.hma),
	DEMA(shortName = R.string.two_exponential),
	TEMA(shortName = R.string.three_exponential),
	SMMA(shortName = R.string.smma);

	companion object {
		/**
		 * Labels come in declaration order, so list index equals ordinal.
		 */
		fun getLocalizedNames(context: Context): List<String> =
			MovingAverageType.values().map { context.getString(it.shortName) }
	}
}
