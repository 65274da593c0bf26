/*
 * Edits Fractal Chaos Bands settings, where the period is picked from the fixed periodOptions list
 * instead of being typed in. onViewCreated fills the period field with those options as text, and
 * bindSettings turns a stored period into a list index. buildSettings turns the selected index
 * back into a period and adds the up, down and channel colors and the channel fill switch. No
 * field has a free value to check, so validateInputs does nothing.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.createTitleText
import app.indicator.IndicatorType
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings.Companion.periodOptions
import app.indicator.settings.FractalChaosBandsSettingsVO
import app.indicator.settings.IndicatorSettings
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsFractalChaosBandsBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class FractalChaosBandsSettingsFragment: IndicatorSettingsFragment(R.layout.fragment_indicator_settings_fractal_chaos_bands) {

    companion object {
        /**
         * The id may be null and is passed on with the FRACTAL_CHAOS_BANDS type in the fragment
         * arguments.
         */
        fun newInstance(id: Int?): Fragment = FractalChaosBandsSettingsFragment().apply {
            arguments = Arguments.newInstance(IndicatorType.FRACTAL_CHAOS_BANDS, id)
        }
    }


    private val binding by FragmentViewBindingProperty(ViewBindingReflector(FragmentIndicatorSettingsFractalChaosBandsBinding::class.java)::bind)
    private val titleProvider = createTitleText(R.string.fcb)
    override val title = titleProvider.textFlow


    /**
     * Only list choices, color pickers and a switch are offered here, so nothing needs refreshing
     * or reordering.
     */
    override fun validateInputs() {
    }

    override fun buildSettings(): IndicatorSettings {
        // The selected index maps back to the period in periodOptions, since the field
        // lists those values in the same order.
        return FractalChaosBandsSettingsVO(
            periodOptions[binding.settingPeriod.selectedValueIndex],
            binding.upColorPicker.selectedColor, binding.downColorPicker.selectedColor,
            binding.channelColorPicker.selectedColor,
            binding.channelFillSwitch.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the field from periodOptions in list order, which buildSettings and
        // bindSettings rely on to translate between index and period.
        binding.settingPeriod.setAvailableValues(
            periodOptions.map { it.toString() }
        )
    }

    override fun bindSettings(indicatorSettings: IndicatorSettings) {
        // A settings object of any other type makes this cast throw ClassCastException.
        indicatorSettings as FractalChaosBandsSettingsVO

        // indexOf gives -1 when the stored period is not in periodOptions.
        val index = periodOptions.indexOf(indicatorSettings.period)

        // The index is used without checking, so a -1 is handed to the field as well. It points
        // into the list that onViewCreated supplies.
        binding.settingPeriod.selectedValueIndex = index

        binding.upColorPicker.selectColor(indicatorSettings.upColor)
        binding.downColorPicker.selectColor(indicatorSettings.downColor)
        binding.channelColorPicker.selectColor(indicatorSettings.channelColor)
        // The up, down and channel colors and the fill switch are copied across directly, with no
        // lookup.
        binding.channelFillSwitch.isChecked = indicatorSettings.isChannelFill
    }


}
