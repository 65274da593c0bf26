/*
 * Edits ADX indicator settings: applySettings copies an AdxSettingsVO into two period fields, five
 * color pickers and three switches, and buildSettings reads them back into a new AdxSettingsVO.
 * Toggling any switch reruns refreshState, which revalidates the period fields and updates the
 * shading button. These methods work through the view binding, so they depend on the fragment's
 * view having been created.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsAdxBinding
import mellario.MellaRioConfig
import app.indicator.IndicatorType
import app.indicator.settings.AdxSettingsVO
import app.indicator.settings.IndicatorSettings
import fragmentutil.tabTitle

class AdxSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_adx) {

    /**
     * The binding is made by handing the fragment's view to the reflector's bind function for the
     * generated ADX binding class.
     */
    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsAdxBinding::class.java)::bind
    )

    private val titleText = tabTitle(R.string.adx)
    /**
     * The subtitle is the text flow of the tab title built from the ADX string resource.
     */
    override val subtitle = titleText.textFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves all three switches and ignores which one changed and its new state.
        val listener = CompoundButton.OnCheckedChangeListener { _, _ -> refreshState() }
        binding.histogramSwitch.setOnCheckedChangeListener(listener)
        binding.seriesSwitch.setOnCheckedChangeListener(listener)
        binding.shadingSwitch.setOnCheckedChangeListener(listener)
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException if settings of another indicator type arrive, so callers must
        // pass AdxSettingsVO.
        val settings = indicatorSettings as AdxSettingsVO

        // copy keeps the shared range and step and replaces only the default, so a period of 14
        // opens the field at 14.
        binding.periodField.setConfig(periodRange.copy(defaultValue = settings.period))
        binding.smoothingPeriodField.setConfig(periodRange.copy(defaultValue = settings.smoothingPeriod))
        binding.negativeBarColorPicker.selectColor(settings.negativeBarColor)
        binding.positiveBarColorPicker.selectColor(settings.positiveBarColor)
        binding.minusDiColorPicker.selectColor(settings.negativeDmiColor)
        binding.plusDiColorPicker.selectColor(settings.positiveDmiColor)
        binding.adxColorPicker.selectColor(settings.adxColor)
        // Setting isChecked fires the listener when the state changes, so refreshState may run
        // here while later switches still hold old values; the call at the end sees the final
        // state.
        binding.histogramSwitch.isChecked = settings.isHistogramVisible
        binding.seriesSwitch.isChecked = settings.isSeriesVisible
        binding.shadingSwitch.isChecked = settings.isShadingVisible

        refreshState()
    }

    override fun buildSettings(): IndicatorSettings {
        // Each picker and switch maps back to the same settings field that applySettings filled it
        // from.
        return AdxSettingsVO(
            period = binding.periodField.value.toInt(),
            smoothingPeriod = binding.smoothingPeriodField.value.toInt(),
            negativeBarColor = binding.negativeBarColorPicker.selectedColor,
            positiveBarColor = binding.positiveBarColorPicker.selectedColor,
            negativeDmiColor = binding.minusDiColorPicker.selectedColor,
            positiveDmiColor = binding.plusDiColorPicker.selectedColor,
            adxColor = binding.adxColorPicker.selectedColor,
            isHistogramVisible = binding.histogramSwitch.isChecked,
            isSeriesVisible = binding.seriesSwitch.isChecked,
            isShadingVisible = binding.shadingSwitch.isChecked,
        )
    }

    override fun refreshState() {
        binding.periodField.refreshState()
        binding.smoothingPeriodField.refreshState()
        // The shading buttons are enabled only while any layer is shown
        binding.shadingButtonsView.primaryButton.isEnabled = binding.histogramSwitch.isChecked ||
            binding.seriesSwitch.isChecked ||
            binding.shadingSwitch.isChecked
    }

    companion object {
        /**
         * The id may be null; together with the ADX type it is handed to ArgumentsFactory to form
         * the fragment arguments.
         */
        fun newInstance(id: Int?): Fragment = AdxSettingsFragment().apply {
            arguments = ArgumentsFactory.create(IndicatorType.ADX, id)
        }

        // Allowed range for both period fields: 1..200
        private val periodRange = MellaRioConfig(
            minValue = 1,
            maxValue = 200,
            step = 1,
        )
    }
}
