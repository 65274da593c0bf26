/*
 * Edits the settings of a momentum indicator through a period control and a colour picker from the
 * fragment's layout. newInstance stores the indicator type and an optional id as arguments.
 * applySettings loads a MomentumSettingsVO into the controls. createIndicatorSettings builds a new
 * one from their current values.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import app.fragment.fromResource
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.MomentumSettingsVO
import kotlinx.coroutines.flow.Flow
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsMomentumBinding
import mellario.MellaRioConfig
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class MomentumSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_momentum) {

    companion object {
        /**
         * Allows periods from 1 to 100 in steps of 1; applySettings copies it with the stored
         * period as the default value.
         */
        private val periodRange = MellaRioConfig(minValue = 1, maxValue = 100, step = 1)
        fun newInstance(id: Int?): Fragment {
            val f = MomentumSettingsFragment()
            f.arguments = IndicatorSettingsFragment.Arguments.newInstance(IndicatorType.MOMENTUM, id)
            return f
        }
    }

    private val binding: FragmentIndicatorSettingsMomentumBinding by FragmentViewBindingProperty(ViewBindingReflector(
        FragmentIndicatorSettingsMomentumBinding::class.java)::bind)

    private val titleText = fromResource(R.string.momentum)

    override val title: Flow<String> = this.titleText.textFlow

    override fun clearInputs() {
        binding.settingPeriod.refreshState()
    }

    override fun createIndicatorSettings(): app.indicator.settings.IndicatorSettings {
        return MomentumSettingsVO(
            period = binding.settingPeriod.value.toInt(),
            color = binding.colorPicker.selectedColor
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // The cast throws ClassCastException if a settings object of another indicator is passed.
        val settings = indicatorSettings as MomentumSettingsVO
        binding.settingPeriod.setConfig(periodRange.copy(defaultValue = settings.period))
        binding.colorPicker.setSelectedColor(settings.color)
    }

}
