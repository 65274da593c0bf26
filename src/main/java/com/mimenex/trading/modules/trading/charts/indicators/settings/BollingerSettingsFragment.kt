/*
 * Lets the user edit the Bollinger Bands settings: a period input, a deviation input and colour
 * pickers for the upper, middle and lower lines. applySettings casts the incoming settings to
 * BollingerSettings. It configures each numeric input from its shared range, using the saved value
 * as the default, and selects the three line colours. collectSettings builds a BollingerSettings
 * from the current widget state. newInstance creates the fragment with arguments that name the
 * BOLLINGER_BANDS type and an optional id.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.Fragment
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsBollingerBinding
import mellario.MellaRioConfig
import fragment.stringResProperty
import app.indicator.IndicatorType
import app.indicator.settings.BollingerSettings
import app.indicator.settings.IndicatorSettings
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

internal class BollingerSettingsFragment :
    IndicatorSettingsFragment(R.layout.fragment_indicator_settings_bollinger) {

    private val binding: FragmentIndicatorSettingsBollingerBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsBollingerBinding::class.java)::bind
    )

    private val titleText = stringResProperty(R.string.bollinger_bands)

    override val title: Flow<String> = titleText.textFlow

    override fun setupInputs() {
        binding.settingPeriod.refreshState()
        binding.settingDeviations.refreshState()
    }

    override fun collectSettings(): IndicatorSettings {
        // Both numeric inputs are converted with toInt, so period and deviation are stored as
        // whole numbers.
        return BollingerSettings(
            period = binding.settingPeriod.value.toInt(),
            deviation = binding.settingDeviations.value.toInt(),
            colorUp = binding.upperLineColorPicker.selectedColor,
            colorMiddle = binding.middleLineColorPicker.selectedColor,
            colorDown = binding.lowerLineColorPicker.selectedColor,
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Passing any other IndicatorSettings subtype makes this cast throw ClassCastException.
        val type = indicatorSettings as BollingerSettings
        // copy keeps the period bounds of 1–100 and changes only the default. For example, a saved
        // period of 20 becomes min 1, max 100, default 20.
        binding.settingPeriod.setConfig(periodRange.copy(defaultValue = type.period))
        // Deviation has its own narrower 1–20 range, and the saved deviation becomes its default.
        binding.settingDeviations.setConfig(deviationRange.copy(defaultValue = type.deviation))
        // The colour pickers are matched by role: colorUp goes to the upper picker, colorDown to
        // the lower and colorMiddle to the middle, the same pairing collectSettings reads back.
        binding.upperLineColorPicker.selectColor(type.colorUp)
        binding.lowerLineColorPicker.selectColor(type.colorDown)
        binding.middleLineColorPicker.selectColor(type.colorMiddle)
    }

    companion object Factory {
        /**
         * The range objects live in the companion object, so every instance shares them. Only
         * their copies, with a replaced default, reach the inputs.
         */
        private val periodRange =
            MellaRioConfig(minValue = 1, maxValue = 100, defaultValue = 1)
        private val deviationRange =
            MellaRioConfig(minValue = 1, maxValue = 20, defaultValue = 1)

        /**
         * The id, null included, is forwarded unchanged into the fragment arguments.
         */
        fun newInstance(id: Int?): Fragment =
            BollingerSettingsFragment().apply {
                arguments = ArgumentsFactory
                    .createArguments(indicatorType = IndicatorType.BOLLINGER_BANDS, id = id)
            }
    }
}
