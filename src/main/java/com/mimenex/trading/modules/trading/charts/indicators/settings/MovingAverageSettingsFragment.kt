/*
 * Edits the settings of a moving average: price source, average type, offset, period and colour.
 * onViewCreated fills the two choice lists with localized enum names. applySettings and
 * createIndicatorSettings convert between enum constants and list positions by ordinal. So each
 * list's order must match its enum's values() order. newInstance stores the indicator type and an
 * optional id as arguments.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.fromResource
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.MovingAverageSettingsVO
import kotlinx.coroutines.flow.Flow
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsMovingAverageBinding
import mellario.MellaRioConfig
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class MovingAverageSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_moving_average) {

    companion object {
        /**
         * Offset may be 0 to 60 and period 2 to 99, both in steps of 1; applySettings copies each
         * range with the stored value as its default.
         */
        private val offsetRange = MellaRioConfig(minValue = 0, maxValue = 60, step = 1)
        private val periodRange = MellaRioConfig(minValue = 2, maxValue = 99, step = 1)
        fun newInstance(id: Int?): Fragment {
            val f = MovingAverageSettingsFragment()
            f.arguments = IndicatorSettingsFragment.Arguments.newInstance(IndicatorType.MOVING_AVERAGE, id)
            return f
        }
    }

    private val binding: FragmentIndicatorSettingsMovingAverageBinding by FragmentViewBindingProperty(ViewBindingReflector(
        FragmentIndicatorSettingsMovingAverageBinding::class.java)::bind)

    private val titleText = fromResource(R.string.moving_average)

    override val title: Flow<String> = this.titleText.textFlow

    override fun clearInputs() {
        binding.settingOffset.refreshState()
        binding.settingPeriod.refreshState()
    }

    override fun createIndicatorSettings(): IndicatorSettings {
        return MovingAverageSettingsVO(
            ohlcCalculationPrice = PriceSource.values()[binding.settingPrice.selectedValueIndex],
            type = MovingAverageType.values()[binding.settingType.selectedValueIndex],
            offset = binding.settingOffset.value.toInt(),
            period = binding.settingPeriod.value.toInt(),
            color = binding.colorPicker.selectedColor
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are filled here, after the base setup, so they hold the enum names in their
        // declaration order before any selected index is set or read.
        binding.settingPrice.setAvailableValues(
            PriceSource.getLocalizedNames(
            requireContext()))
        binding.settingType.setAvailableValues(
            MovingAverageType.getLocalizedNames(
            requireContext()))
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException for any settings type other than MovingAverageSettingsVO.
        val settings = indicatorSettings as MovingAverageSettingsVO
        // Selecting by ordinal relies on the same ordering, so a constant with ordinal 2 selects
        // the third entry in the list.
        binding.settingPrice.selectedValueIndex = settings.ohlcCalculationPrice.ordinal
        binding.settingType.selectedValueIndex = settings.type.ordinal
        binding.settingOffset.setConfig(offsetRange.copy(defaultValue = settings.offset))
        binding.settingPeriod.setConfig(periodRange.copy(defaultValue = settings.period))
        binding.colorPicker.setSelectedColor(settings.color)
    }
}
