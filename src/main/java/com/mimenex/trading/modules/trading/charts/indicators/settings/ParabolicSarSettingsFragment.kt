/*
 * Settings screen for the Parabolic SAR indicator, with two acceleration-factor inputs and a color
 * picker. Its three overrides of IndicatorSettingsFragment work on the same views. applySettings
 * fills them from a ParabolicSarSettingsVO, validateInputs puts min and max in order, and
 * buildSettings reads them back into a new value object.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsParabolicSarBinding
import app.indicator.IndicatorType
import mellario.MellaRioConfig
import fragments.textResource
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.ParabolicSarSettingsVO
import kotlinx.coroutines.flow.Flow
import app.tabs.TextHolder

class ParabolicSarSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_parabolic_sar) {
    private val binding: FragmentIndicatorSettingsParabolicSarBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsParabolicSarBinding::class.java)::bind
    )
    private val titleResource: TextHolder = textResource(R.string.parabolic_sar)

    override val title: Flow<String> = titleResource.textFlow

    override fun validateInputs() {
        binding.settingMinAF.refreshState()
        binding.settingMaxAF.refreshState()

        // The minimum acceleration factor must not exceed the maximum
        if (binding.settingMinAF.value.toFloat() > binding.settingMaxAF.value.toFloat()) {
            // Min is clamped down to max and max is never raised. For example, min 0.3 with max
            // 0.2 leaves both at 0.2.
            binding.settingMinAF.setValue(binding.settingMaxAF.value)
        }
    }

    override fun buildSettings(): IndicatorSettings {
        return ParabolicSarSettingsVO(
            minAf = binding.settingMinAF.value.toFloat(),
            maxAf = binding.settingMaxAF.value.toFloat(),
            color = binding.colorPicker.selectedColor
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // The cast throws ClassCastException for any other settings type; after it the parameter
        // is smart-cast to ParabolicSarSettingsVO.
        indicatorSettings as ParabolicSarSettingsVO
        // Each input gets the shared range and step with its own stored value as the default,
        // through copy, so afConfig itself stays as declared.
        binding.settingMinAF.setConfig(afConfig.copy(defaultValue = indicatorSettings.minAf))
        binding.settingMaxAF.setConfig(afConfig.copy(defaultValue = indicatorSettings.maxAf))
        binding.colorPicker.setSelectedColor(indicatorSettings.color)
    }

    companion object {
        /**
         * Both inputs range from 0 to 100 in steps of 0.01.
         */
        private val afConfig = MellaRioConfig(minValue = 0f, maxValue = 100f, step = 0.01f)

        /**
         * The arguments record the PARABOLIC_SAR type together with the indicatorId, which may be
         * null.
         */
        fun newInstance(indicatorId: Int?): Fragment {
            return ParabolicSarSettingsFragment().apply {
                arguments = IndicatorSettingsFragment.createArguments(IndicatorType.PARABOLIC_SAR, indicatorId)
            }
        }
    }
}
