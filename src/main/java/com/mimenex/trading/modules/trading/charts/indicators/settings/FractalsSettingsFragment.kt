/*
 * Settings page for the fractals indicator. It fills the period choice list from
 * FractalsSettings.periodOptions when its view is created, then moves values between that list and
 * a FractalsSettingsVO. applySettings turns the stored period into its index in the options, and
 * readSettings turns the selected index back into a period. The color goes to and from the color
 * picker unchanged.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import fragment.fragmentTitle
import app.indicator.IndicatorType
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import app.indicator.settings.FractalsSettingsVO
import app.indicator.settings.IndicatorSettings
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsFractalsBinding
import kotlinx.coroutines.flow.Flow

class FractalsSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_fractals) {
    companion object {
        fun newInstance(id: Int?): Fragment =
            FractalsSettingsFragment().apply {
                // The arguments pair the FRACTALS type with the id, which may be null.
                arguments = Arguments.create(IndicatorType.FRACTALS, id)
            }
    }

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsFractalsBinding::class.java)::bind
    )

    private val titleHolder = fragmentTitle(R.string.fractals)
    override val title: Flow<String> = titleHolder.textFlow

    /**
     * Selected index 1 reads the second entry of periodOptions, converted with toInt.
     */
    override fun readSettings(): IndicatorSettings =
        FractalsSettingsVO(
            period = FractalsSettings.periodOptions[binding.settingPeriod.selectedValueIndex].toInt(),
            color = binding.colorPicker.selectedColor,
        )

    /**
     * Clearing is a no-op for this page.
     */
    override fun clearSettings() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options are listed as their strings, in the same order that readSettings and
        // applySettings index into.
        binding.settingPeriod.setAvailableValues(FractalsSettings.periodOptions.map { "$it" })
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // The cast expects a FractalsSettingsVO; any other settings type throws
        // ClassCastException.
        val data = indicatorSettings as FractalsSettingsVO
        binding.settingPeriod.selectedValueIndex = FractalsSettings.periodOptions.indexOf(data.period)

        binding.colorPicker.selectColor(data.color)
    }
}
