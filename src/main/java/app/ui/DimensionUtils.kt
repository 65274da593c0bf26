package app.ui

import com.mimenex.trading.MainApplication

object DimensionUtils {
	@JvmStatic
	fun dpToPx(dp: Float): Float {
		val res = MainApplication.getInstance().getResources()
		// Result is not rounded; for example, 16dp at density 2.0 gives 32.0px.
		return res.getDisplayMetrics().density * dp
	}
}

/** This many dp in pixels, by the display density (see [DimensionUtils.dpToPx]). */
val Float.dp: Float
	get() = DimensionUtils.dpToPx(this)
