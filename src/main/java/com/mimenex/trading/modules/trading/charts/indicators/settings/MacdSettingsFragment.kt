/*
 * Settings tab for the MACD indicator. applyIndicatorSettings loads a MacdSettingsVO into three
 * period inputs and two color pickers. getIndicatorSettings reads those controls back into a new
 * MacdSettingsVO, and resetFields refreshes only the period inputs.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsMacdBinding
import mellario.MellaRioConfig
import fragmentutil.tabTitle
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.MacdSettingsVO
import tabs.TabTitle

class MacdSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_macd) {

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsMacdBinding::class.java)::bind
    )

    /**
     * The tab title's text flow is what the title property exposes.
     */
    private val titleTab: TabTitle = tabTitle(R.string.macd)

    override val title: Flow<String> = titleTab.textFlow

    override fun resetFields() {
        binding.fastPeriod.refreshState()
        binding.signalPeriod.refreshState()
        binding.slowPeriod.refreshState()
    }

    /**
     * Period values are converted with toInt(), and the colors are the pickers' current
     * selections.
     */
    override fun getIndicatorSettings(): IndicatorSettings = MacdSettingsVO(
        fastPeriod = binding.fastPeriod.value.toInt(),
        signalPeriod = binding.signalPeriod.value.toInt(),
        slowPeriod = binding.slowPeriod.value.toInt(),
        macdColor = binding.macdColorPicker.selectedColor,
        signalColor = binding.signalColorPicker.selectedColor,
    )

    override fun applyIndicatorSettings(indicatorSettings: IndicatorSettings) {
        // The cast lets the fields below be read; any other IndicatorSettings subtype throws
        // ClassCastException here.
        indicatorSettings as MacdSettingsVO
        // Each input gets the shared range of 2 to 99 in steps of 1, with its default replaced by
        // the stored period; for example, a fastPeriod of 12 gives that range with default 12.
        binding.fastPeriod.setConfig(periodRange.copy(defaultValue = indicatorSettings.fastPeriod))
        binding.signalPeriod.setConfig(periodRange.copy(defaultValue = indicatorSettings.signalPeriod))
        binding.slowPeriod.setConfig(periodRange.copy(defaultValue = indicatorSettings.slowPeriod))
        binding.macdColorPicker.setSelectedColor(indicatorSettings.macdColor)
        binding.signalColorPicker.setSelectedColor(indicatorSettings.signalColor)
    }

    companion object {
        private val periodRange = MellaRioConfig<Int>(2, 99, step = 1)

        /**
         * Puts IndicatorType.MACD and the nullable id into the fragment arguments through
         * ArgumentsFactory.
         */
        fun newInstance(id: Int?): Fragment {
            return MacdSettingsFragment().apply {
                arguments = IndicatorSettingsFragment.ArgumentsFactory.create(IndicatorType.MACD, id)
            }
        }
    }
}
