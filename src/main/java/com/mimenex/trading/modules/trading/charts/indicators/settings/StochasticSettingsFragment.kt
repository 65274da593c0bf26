/*
 * Settings screen for the stochastic indicator. applyIndicatorSettings loads a
 * StochasticSettingsVO into three range controls, two color pickers and two switches, and
 * buildSettings reads them back into a new StochasticSettingsVO. applySettings refreshes the range
 * controls and then reorders the two levels so that overbought is never below oversold. Period is
 * limited to 1–50 and both levels to 0–100, each in steps of 1.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import app.fragment.createTitleProvider
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.StochasticSettingsVO
import app.tabs.TitleProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsStochasticBinding
import mellario.MellaRioConfig
import kotlinx.coroutines.flow.Flow
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import kotlin.math.max
import kotlin.math.min

class StochasticSettingsFragment :
    IndicatorSettingsFragment(
        layoutRes = R.layout.fragment_indicator_settings_stochastic
    ) {

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsStochasticBinding::class.java)::bind
    )

    private val titleProvider: TitleProvider = createTitleProvider(R.string.stochastic)

    override val indicatorTitle: Flow<String> = titleProvider.titleFlow()

    override fun applySettings() {
        // refreshState runs on every range control first, so normalizeLevels compares the values
        // left after the refresh.
        binding.settingPeriod.refreshState()
        binding.settingOverbought.refreshState()
        binding.settingOversold.refreshState()
        normalizeLevels()
    }

    override fun buildSettings(): IndicatorSettings {
        // Each range value is converted with toInt, while colors and switch states are copied as
        // they are.
        return StochasticSettingsVO(
            period = binding.settingPeriod.value.toInt(),
            overbought = binding.settingOverbought.value.toInt(),
            oversold = binding.settingOversold.value.toInt(),
            fastColor = binding.fastLineColorPicker.selectedColor,
            slowColor = binding.slowLineColorPicker.selectedColor,
            showZones = binding.showZonesSwitch.isChecked,
            isSmooth = binding.isSmoothSwitch.isChecked
        )
    }

    override fun applyIndicatorSettings(indicatorSettings: IndicatorSettings) {
        // The caller must pass a StochasticSettingsVO, since any other type makes this cast throw
        // ClassCastException.
        indicatorSettings as StochasticSettingsVO

        // Each control gets a copy of the shared companion range with only its default value
        // replaced by the stored number, so the limits stay the same.
        binding.settingPeriod.setConfig(
            mellaRioConfig = periodRange.copy(
                defaultValue = indicatorSettings.period
            )
        )

        binding.settingOverbought.setConfig(
            mellaRioConfig = levelRange.copy(
                defaultValue = indicatorSettings.overbought
            )
        )

        binding.settingOversold.setConfig(
            mellaRioConfig = levelRange.copy(
                defaultValue = indicatorSettings.oversold
            )
        )

        binding.fastLineColorPicker.selectColor(indicatorSettings.fastColor)
        binding.slowLineColorPicker.selectColor(indicatorSettings.slowColor)

        binding.showZonesSwitch.isChecked = indicatorSettings.showZones
        binding.isSmoothSwitch.isChecked = indicatorSettings.isSmooth
    }

    private fun normalizeLevels() {
        // Overbought should be always higher
        // Oversold should be always lower
        val level1 = binding.settingOverbought.value.toInt()
        val level2 = binding.settingOversold.value.toInt()

        // Example: overbought 20 and oversold 80 become overbought 80 and oversold 20, while equal
        // values stay unchanged.
        binding.settingOverbought.setValue(max(level1, level2))
        binding.settingOversold.setValue(min(level1, level2))
    }

    companion object {
        /**
         * Shared by every instance, and copy() in applyIndicatorSettings leaves these base configs
         * unchanged.
         */
        private val periodRange = MellaRioConfig(minValue = 1, maxValue = 50, step = 1)
        private val levelRange = MellaRioConfig(minValue = 0, maxValue = 100, step = 1)

        fun newInstance(indicatorId: Int?): Fragment {
            return StochasticSettingsFragment().apply {
                arguments = Arguments.create(IndicatorType.STOCHASTIC, indicatorId)
            }
        }
    }
}
