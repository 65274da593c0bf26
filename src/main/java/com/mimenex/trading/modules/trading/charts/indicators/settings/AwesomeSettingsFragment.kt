/*
 * Lets the user edit the awesome oscillator indicator's settings: two period inputs and two bar
 * colour pickers. applySettings takes an AwesomeSettingsVO and loads it into the widgets.
 * collectSettings reads the same widgets back into a new AwesomeSettingsVO. newInstance creates
 * the fragment with arguments that carry the AWESOME type and an optional id.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.Fragment
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsAwesomeBinding
import mellario.MellaRioConfig
import fragment.stringResProperty
import app.indicator.IndicatorType
import app.indicator.settings.AwesomeSettingsVO
import app.indicator.settings.IndicatorSettings
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

internal class AwesomeSettingsFragment :
    IndicatorSettingsFragment(R.layout.fragment_indicator_settings_awesome) {

    private val binding: FragmentIndicatorSettingsAwesomeBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsAwesomeBinding::class.java)::bind
    )

    private val titleText = stringResProperty(R.string.awesome_oscillator)

    override val title: Flow<String> = titleText.textFlow

    override fun setupInputs() {
        binding.fastPeriod.refreshState()
        binding.slowPeriod.refreshState()
    }

    override fun collectSettings(): IndicatorSettings {
        return AwesomeSettingsVO(
            fastPeriod = binding.fastPeriod.value.toInt(),
            slowPeriod = binding.slowPeriod.value.toInt(),
            negativeBarColor = binding.negativeBarColorPicker.selectedColor,
            positiveBarColor = binding.positiveBarColorPicker.selectedColor,
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // The unchecked cast throws ClassCastException for any other IndicatorSettings subtype, so
        // this fragment must only receive AwesomeSettingsVO.
        val type = indicatorSettings as AwesomeSettingsVO
        // copy keeps the shared 1–200 bounds and replaces only the default. For example, a saved
        // fastPeriod of 34 gives min 1, max 200, default 34.
        binding.fastPeriod.setConfig(periodRange.copy(defaultValue = type.fastPeriod))
        binding.slowPeriod.setConfig(periodRange.copy(defaultValue = type.slowPeriod))
        binding.negativeBarColorPicker.selectColor(type.negativeBarColor)
        binding.positiveBarColorPicker.selectColor(type.positiveBarColor)
        // This runs last, so both period inputs are refreshed only after their new configs are
        // set.
        setupInputs()
    }

    companion object Factory {
        /**
         * One instance is shared by all fragments. It is used only through copy in applySettings,
         * which overrides its default.
         */
        private val periodRange =
            MellaRioConfig(minValue = 1, maxValue = 200, defaultValue = 1)

        /**
         * The id, null included, is passed unchanged into the fragment arguments.
         */
        fun newInstance(id: Int?): Fragment =
            AwesomeSettingsFragment().apply {
                arguments = ArgumentsFactory
                    .createArguments(indicatorType = IndicatorType.AWESOME, id = id)
            }
    }
}
