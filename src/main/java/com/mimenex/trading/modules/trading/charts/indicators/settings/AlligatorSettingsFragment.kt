/*
 * Builds the settings screen for the Alligator indicator, which has three lines (jaw, lips and
 * teeth), each with an offset, a period and a color. setIndicatorSettings loads stored values into
 * the inputs. Each numeric field gets a copy of a shared range with the stored number as its
 * default, and each color picker selects the stored color. buildIndicatorSettings reads the
 * current inputs back into an AlligatorSettingsVO. All reads and writes go through the view
 * binding of this fragment's layout.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsAlligatorBinding
import mellario.MellaRioConfig
import app.indicator.IndicatorType
import app.indicator.settings.AlligatorSettingsVO
import app.indicator.settings.IndicatorSettings
import app.fragment.createTitleText

class AlligatorSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_alligator) {
    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsAlligatorBinding::class.java)::bind
    )
    private val titleResolver = createTitleText(R.string.alligator)
    override val title = titleResolver.textFlow

    companion object {
        /**
         * Use this factory rather than the constructor so the fragment arguments carry the
         * ALLIGATOR type and the id, which may be null.
         */
        fun newInstance(id: Int?): Fragment = AlligatorSettingsFragment().apply {
            arguments = IndicatorSettingsFragment.ArgumentsFactory.newInstance(IndicatorType.ALLIGATOR, id)
        }

        // Limits of the period and offset input fields
        private val periodRange = MellaRioConfig(2, 99, step = 1)
        /**
         * Both ranges are shared by all three lines and are only ever copied with a new default,
         * so the shared configs themselves stay unchanged.
         */
        private val offsetRange = MellaRioConfig(0, 99, step = 1)
    }

    private fun setupLabels() {
        binding.jawSetting.settingName.setText(R.string.jaws)
        binding.lipsSetting.settingName.setText(R.string.lips)
        binding.teethSetting.settingName.setText(R.string.teeth)
    }

    /**
     * The three apply helpers differ only in which views they touch, and each takes offset before
     * period.
     */
    private fun applyLipsSettings(offset: Int, period: Int, color: Int) {
        binding.lipsSetting.settingOffset.setConfig(offsetRange.copy(defaultValue = offset))
        binding.lipsSetting.settingPeriod.setConfig(periodRange.copy(defaultValue = period))
        binding.lipsColorPicker.selectColor(color)
    }

    private fun applyTeethSettings(offset: Int, period: Int, color: Int) {
        binding.teethSetting.settingOffset.setConfig(offsetRange.copy(defaultValue = offset))
        binding.teethSetting.settingPeriod.setConfig(periodRange.copy(defaultValue = period))
        binding.teethColorPicker.selectColor(color)
    }

    private fun applyJawSettings(offset: Int, period: Int, color: Int) {
        binding.jawSetting.settingOffset.setConfig(offsetRange.copy(defaultValue = offset))
        binding.jawSetting.settingPeriod.setConfig(periodRange.copy(defaultValue = period))
        binding.jawColorPicker.selectColor(color)
    }

    /**
     * Only the six numeric inputs are refreshed; the color pickers are left as they are.
     */
    override fun resetInputs() {
        binding.jawSetting.settingOffset.refreshState()
        binding.jawSetting.settingPeriod.refreshState()
        binding.lipsSetting.settingOffset.refreshState()
        binding.lipsSetting.settingPeriod.refreshState()
        binding.teethSetting.settingOffset.refreshState()
        binding.teethSetting.settingPeriod.refreshState()
    }

    /**
     * Arguments go period, offset, color for jaw, then lips, then teeth. This is the reverse of
     * the apply helpers' offset-then-period order, so the positions must match the
     * AlligatorSettingsVO constructor, not the helpers.
     */
    override fun buildIndicatorSettings(): IndicatorSettings = AlligatorSettingsVO(
        binding.jawSetting.settingPeriod.value.toInt(),
        binding.jawSetting.settingOffset.value.toInt(),
        binding.jawColorPicker.selectedColor,
        binding.lipsSetting.settingPeriod.value.toInt(),
        binding.lipsSetting.settingOffset.value.toInt(),
        binding.lipsColorPicker.selectedColor,
        binding.teethSetting.settingPeriod.value.toInt(),
        binding.teethSetting.settingOffset.value.toInt(),
        binding.teethColorPicker.selectedColor,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, then the three row labels are set.
        super.onViewCreated(view, savedInstanceState)
        setupLabels()
    }

    override fun setIndicatorSettings(indicatorSettings: IndicatorSettings) {
        // This smart-casts the parameter for the rest of the method; a settings object of any
        // other type throws ClassCastException here.
        indicatorSettings as AlligatorSettingsVO
        // For example, jawsPeriod 13 gives the jaw period field a range of 2 to 99 with default
        // 13.
        applyJawSettings(
            offset = indicatorSettings.jawsOffset,
            period = indicatorSettings.jawsPeriod,
            color = indicatorSettings.jawsColor
        )
        applyLipsSettings(
            offset = indicatorSettings.lipsOffset,
            period = indicatorSettings.lipsPeriod,
            color = indicatorSettings.lipsColor
        )
        applyTeethSettings(
            offset = indicatorSettings.teethOffset,
            period = indicatorSettings.teethPeriod,
            color = indicatorSettings.teethColor
        )
    }
}
