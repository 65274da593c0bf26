/*
 * Lists which candle price, or blend of prices, an indicator reads, each with a string resource
 * for its full label.
 */
package chart.indicator

import android.content.Context
import androidx.annotation.StringRes
import com.mimenex.trading.R

enum class PriceSource(@StringRes val fullName: Int) {
	CLOSE(fullName = R.string.closing),
	OPEN(fullName = R.string.opening),
	HIGH(fullName = R.string.indicator_settings_high),
	LOW(fullName = R.string.indicator_settings_low),
	MEDIAN(fullName = R.string.indicator_settings_hl_two),
	HLC_3(fullName = R.string.indicator_settings_hlc_three);

	companion object {
		/**
		 * Labels come in declaration order, so list index equals ordinal.
		 */
		fun getLocalizedNames(context: Context): List<String> =
			PriceSource.values().map { context.getString(it.fullName) }
	}
}
