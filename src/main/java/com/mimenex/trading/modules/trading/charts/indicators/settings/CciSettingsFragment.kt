/*
 * Edits the settings of a CCI indicator through a period field, upper and bottom line fields,
 * three color pickers and a zones switch. bindSettings loads a CciSettingsVO into those widgets,
 * validateInputs refreshes the three number fields and then puts the two lines in order, and
 * buildSettings reads the widgets back into a new CciSettingsVO. The companion keeps the bounds
 * that both line fields share.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import app.fragment.createTitleText
import app.indicator.IndicatorType
import app.indicator.settings.CciSettingsVO
import app.indicator.settings.IndicatorSettings
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsCciBinding
import mellario.MellaRioConfig
import kotlin.math.max
import kotlin.math.min
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class CciSettingsFragment: IndicatorSettingsFragment(R.layout.fragment_indicator_settings_cci) {

    companion object {
        /**
         * Allowed period bounds; bindSettings swaps in the stored period as the default while
         * keeping these bounds.
         */
        private val periodRange = MellaRioConfig(2, 50, defaultValue = 1)
        /**
         * One range serves both the upper and bottom line, so either line may take any value from
         * -500 to 500.
         */
        private val lineRange = MellaRioConfig(-500, 500, defaultValue = 1)


        /**
         * The id may be null and is passed on with the CCI type in the fragment arguments.
         */
        fun newInstance(id: Int?): Fragment = CciSettingsFragment().apply {
            arguments = Arguments.newInstance(IndicatorType.CCI, id)
        }
    }


    /**
     * The binding is made by binding the fragment's view to the generated CCI layout class.
     */
    private val binding by FragmentViewBindingProperty(ViewBindingReflector(FragmentIndicatorSettingsCciBinding::class.java)::bind)
    private val titleProvider = createTitleText(R.string.cci)
    override val title = titleProvider.textFlow


    // Keeps the upper line at or above the bottom line.
    private fun normalizeLines() {
        // For example, upper 30 and bottom 70 become upper 70 and bottom 30, and equal values stay
        // as they are.
        val upper = binding.settingUpperLine.value.toInt()
        val bottom = binding.settingBottomLine.value.toInt()

        binding.settingUpperLine.setValue(max(upper, bottom))
        binding.settingBottomLine.setValue(min(upper, bottom))
    }


    override fun validateInputs() {
        binding.settingPeriod.refreshState()
        binding.settingUpperLine.refreshState()
        binding.settingBottomLine.refreshState()

        // This runs after refreshState so that it compares the refreshed field values.
        normalizeLines()
    }

    override fun buildSettings(): IndicatorSettings {
        return CciSettingsVO(
            binding.settingPeriod.value.toInt(), binding.colorPicker.selectedColor,
            binding.settingUpperLine.value.toInt(), binding.upperLineColorPicker.selectedColor,
            binding.settingBottomLine.value.toInt(), binding.bottomLineColorPicker.selectedColor,
            binding.showZonesSwitch.isChecked,
        )
    }

    override fun bindSettings(indicatorSettings: IndicatorSettings) {
        // A settings object of any other type makes this cast throw ClassCastException.
        indicatorSettings as CciSettingsVO

        binding.settingPeriod.setConfig(periodRange.copy(defaultValue = indicatorSettings.period))
        binding.colorPicker.selectColor(indicatorSettings.color)
        binding.settingUpperLine.setConfig(lineRange.copy(defaultValue = indicatorSettings.upperLine))
        binding.upperLineColorPicker.selectColor(indicatorSettings.upperLineColor)
        binding.settingBottomLine.setConfig(lineRange.copy(defaultValue = indicatorSettings.bottomLine))
        binding.bottomLineColorPicker.selectColor(indicatorSettings.bottomLineColor)
        binding.showZonesSwitch.isChecked = indicatorSettings.showZones
    }


}
