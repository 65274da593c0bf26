/*
 * Maps an indicator type key to the settings fragment for that indicator, wrapped as a navigation
 * screen. The navigator takes a fixed fragment tag and calls createFragment, which matches the
 * stored key against each IndicatorType key and hands the optional indicatorId to that fragment's
 * newInstance.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import app.indicator.IndicatorType
import app.navigation.FragmentScreen

/**
 * indicatorId is passed through unchanged and may be null.
 */
class IndicatorScreen(
    private val key: String,
    private val indicatorId: Int?
) : FragmentScreen() {

    /**
     * Every indicator shares this one tag, so the tag does not tell screens for different
     * indicators apart.
     */
    override fun getFragmentTag() = "indicator_settings_fragment"

    override fun createFragment(): Fragment {
        // Keys are compared as strings, top to bottom; an unmatched key throws
        // IllegalStateException through error. For example, the PARABOLIC_SAR key yields
        // ParabolicSarSettingsFragment.
        return when (key) {
            IndicatorType.SCALP_PRO.key -> ScalpProSettingsFragment.newInstance(indicatorId)
            IndicatorType.SOCIAL_TRADING.key -> SocialTradingSettingsFragment.newInstance(indicatorId)
            IndicatorType.MOVING_AVERAGE.key -> MovingAverageSettingsFragment.newInstance(indicatorId)
            IndicatorType.ALLIGATOR.key -> AlligatorSettingsFragment.newInstance(indicatorId)
            IndicatorType.BOLLINGER_BANDS.key -> BollingerSettingsFragment.newInstance(indicatorId)
            IndicatorType.PARABOLIC_SAR.key -> ParabolicSarSettingsFragment.newInstance(indicatorId)
            IndicatorType.FRACTALS.key -> FractalsSettingsFragment.newInstance(indicatorId)
            IndicatorType.FRACTAL_CHAOS_BANDS.key -> FractalChaosBandsSettingsFragment.newInstance(indicatorId)
            IndicatorType.RELATIVE_STRENGTH_INDEX.key -> RsiSettingsFragment.newInstance(indicatorId)
            IndicatorType.MACD.key -> MacdSettingsFragment.newInstance(indicatorId)
            IndicatorType.CCI.key -> CciSettingsFragment.newInstance(indicatorId)
            IndicatorType.STOCHASTIC.key -> StochasticSettingsFragment.newInstance(indicatorId)
            IndicatorType.ATR.key -> AtrSettingsFragment.newInstance(indicatorId)
            IndicatorType.ADX.key -> AdxSettingsFragment.newInstance(indicatorId)
            IndicatorType.AWESOME.key -> AwesomeSettingsFragment.newInstance(indicatorId)
            IndicatorType.MOMENTUM.key -> MomentumSettingsFragment.newInstance(indicatorId)
            else -> error("Unknown key: $key")
        }
    }
}
