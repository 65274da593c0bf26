package app.indicator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chart.indicators2.IndicatorChartType
import com.mimenex.trading.R

/**
 * The chart's technical indicators. [key] is what configs and badges store; [nameRes] and [icon]
 * show the indicator in the lists.
 */
enum class IndicatorType(val key: String, @StringRes val nameRes: Int, @DrawableRes val icon: Int) {
    ALLIGATOR("alligator", R.string.alligator, R.drawable.ic_indicator_alligator),
    BOLLINGER_BANDS("bollinger_bands", R.string.bollinger_bands, R.drawable.ic_indicator_bollinger_bands),
    MOVING_AVERAGE("moving_average", R.string.moving_average, R.drawable.ic_indicator_moving_average),
    PARABOLIC_SAR("parabolic_sar", R.string.parabolic_sar, R.drawable.ic_indicator_parabolic_sar),
    FRACTALS("fractals", R.string.fractals, R.drawable.ic_indicator_fractals),
    FRACTAL_CHAOS_BANDS("fractal_chaos_bands", R.string.fcb, R.drawable.ic_indicator_fractal_chaos_bands),
    RELATIVE_STRENGTH_INDEX("rsi", R.string.rsi, R.drawable.ic_indicator_rsi),
    MACD("macd", R.string.macd, R.drawable.ic_indicator_macd),
    CCI("cci", R.string.cci, R.drawable.ic_indicator_cci),
    STOCHASTIC("stochastic", R.string.stochastic, R.drawable.ic_indicator_stochastic),
    ATR("atr", R.string.atr, R.drawable.ic_indicator_atr),
    ADX("adx", R.string.adx, R.drawable.ic_indicator_adx),
    AWESOME("awesome", R.string.awesome_oscillator, R.drawable.ic_indicator_awesome),
    MOMENTUM("momentum", R.string.momentum, R.drawable.ic_indicator_momentum),
    SCALP_PRO("scalp_pro", R.string.onboarding_scalp_pro, R.drawable.ic_indicator_scalp_pro),
    SOCIAL_TRADING("social_trading", R.string.indicators_social_trading_title, R.drawable.ic_indicator_social_trading);

    /**
     * TECHNICAL indicators (the ones built with a TechnicalIndicatorChartConfig: a pane of their own under the
     * price chart) are capped; SIMPLE ones draw over the price series.
     */
    val type: IndicatorChartType
        get() = when (this) {
            RELATIVE_STRENGTH_INDEX, MACD, CCI, STOCHASTIC, ATR, ADX, AWESOME, MOMENTUM, SCALP_PRO -> IndicatorChartType.TECHNICAL
            else -> IndicatorChartType.SIMPLE
        }

    companion object {
        /** Throws NoSuchElementException for a key no type has. */
        fun fromKey(key: String): IndicatorType = entries.first { it.key == key }
    }
}
