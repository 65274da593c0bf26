/*
 * Builds the settings screen for the ATR indicator, which has one period and one color.
 * setIndicatorSettings loads them into the inputs, and buildIndicatorSettings reads them back into
 * an AtrSettings.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsAtrBinding
import mellario.MellaRioConfig
import app.indicator.IndicatorType
import app.indicator.settings.AtrSettings
import app.indicator.settings.IndicatorSettings
import app.fragment.createTitleText

class AtrSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_atr) {
    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsAtrBinding::class.java)::bind
    )
    private val titleResolver = createTitleText(R.string.atr)
    override val title = titleResolver.textFlow

    companion object {
        fun newInstance(id: Int?): Fragment = AtrSettingsFragment().apply {
            arguments = IndicatorSettingsFragment.ArgumentsFactory.newInstance(IndicatorType.ATR, id)
        }

        // Limits of the period input field
        private val periodRange = MellaRioConfig(1, 200, step = 1)
    }

    override fun resetInputs() {
        binding.settingPeriod.refreshState()
    }

    /**
     * Period comes first, then color, matching the AtrSettings constructor order.
     */
    override fun buildIndicatorSettings(): IndicatorSettings = AtrSettings(
        binding.settingPeriod.value.toInt(),
        binding.colorPicker.selectedColor
    )

    override fun setIndicatorSettings(indicatorSettings: IndicatorSettings) {
        (indicatorSettings as AtrSettings).run {
            binding.settingPeriod.setConfig(periodRange.copy(defaultValue = period))
            binding.colorPicker.selectColor(color)
        }
    }
}
