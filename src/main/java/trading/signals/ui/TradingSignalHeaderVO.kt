package trading.signals.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** The head line of a signal or signal deal row: how long it runs and which way, with its icon and colour. */
data class TradingSignalHeaderVO(
    val expirationTime: String,
    val trend: String,
    @ColorInt val trendColor: Int,
    @DrawableRes val trendIconRes: Int,
)
