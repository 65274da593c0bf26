/*
 * Edits the settings of a relative strength index indicator. applySettings loads a RsiSettingsVO
 * into a period field, a colour picker, two level fields and a zones switch. validateFields
 * refreshes the three numeric fields and then reorders the two levels. createSettings reads the
 * same views back into a new RsiSettingsVO. The period is bounded to 1..50 and both levels to
 * 0..100, each with step 1.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import fragment.stringResource
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.RsiSettingsVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsRsiBinding
import mellario.MellaRioConfig
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import kotlin.math.max
import kotlin.math.min

class RsiSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_rsi) {

    companion object {
        private val periodRange = MellaRioConfig(minValue = 1, maxValue = 50, step = 1)
        private val levelRange = MellaRioConfig(minValue = 0, maxValue = 100, step = 1)

        fun newInstance(id: Int?): Fragment {
            return RsiSettingsFragment().apply {
                arguments = IndicatorSettingsFragment.create(IndicatorType.RELATIVE_STRENGTH_INDEX, id)
            }
        }
    }

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsRsiBinding::class.java)::bind
    )
    private val titleProvider = stringResource(R.string.rsi)
    override val title = titleProvider.textFlow

    override fun validateFields() {
        binding.settingPeriod.refreshState()
        binding.overbought.refreshState()
        binding.oversold.refreshState()

        // Runs after the refreshes, so the reordering works on the values the fields hold once
        // they have been refreshed.
        normalizeLevels()
    }

    // Keeps the overbought level above the oversold level
    private fun normalizeLevels() {
        val overbought = binding.overbought.value.toInt()
        val oversold = binding.oversold.value.toInt()

        // Example: overbought 30 and oversold 70 become overbought 70 and oversold 30, while equal
        // values stay as they are.
        binding.overbought.setValue(max(overbought, oversold))
        binding.oversold.setValue(min(overbought, oversold))
    }

    override fun createSettings(): IndicatorSettings {
        return RsiSettingsVO(
            period = binding.settingPeriod.value.toInt(),
            color = binding.colorPicker.selectedColor,
            overbought = binding.overbought.value.toInt(),
            oversold = binding.oversold.value.toInt(),
            showZones = binding.showZonesSwitch.isChecked
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // This cast lets the lines below use the RSI fields; passing any other IndicatorSettings
        // type throws ClassCastException here.
        indicatorSettings as RsiSettingsVO

        // copy keeps the shared bounds and step and only sets the stored value as the field's
        // default.
        binding.settingPeriod.setConfig(periodRange.copy(defaultValue = indicatorSettings.period))
        binding.colorPicker.selectColor(indicatorSettings.color)
        binding.overbought.setConfig(levelRange.copy(defaultValue = indicatorSettings.overbought))
        binding.oversold.setConfig(levelRange.copy(defaultValue = indicatorSettings.oversold))
        binding.showZonesSwitch.isChecked = indicatorSettings.showZones
    }

}
