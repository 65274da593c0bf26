/*
 * Edits the settings of the SCALP_PRO indicator through three integer fields: fast line period,
 * slow line period and smoothness. applySettings sets each field's range with the stored value as
 * its default, validateFields refreshes all three, and createSettings reads them back into a new
 * ScalpProSettings. Both periods share the 2..100 range and smoothness uses 2..50, all with step
 * 1.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import androidx.fragment.app.Fragment
import fragment.stringResource
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.ScalpProSettings
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsScalpProBinding
import mellario.MellaRioConfig
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class ScalpProSettingsFragment : IndicatorSettingsFragment(R.layout.fragment_indicator_settings_scalp_pro) {

    companion object {
        private val periodRange = MellaRioConfig(minValue = 2, maxValue = 100, step = 1)
        private val smoothnessRange = MellaRioConfig(minValue = 2, maxValue = 50, step = 1)

        fun newInstance(id: Int?): Fragment {
            return ScalpProSettingsFragment().apply {
                // The arguments carry the indicator type and the optional id through the base
                // class's create.
                arguments = IndicatorSettingsFragment.create(IndicatorType.SCALP_PRO, id)
            }
        }
    }

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsScalpProBinding::class.java)::bind
    )
    private val titleProvider = stringResource(R.string.onboarding_scalp_pro)
    override val title = titleProvider.textFlow

    override fun validateFields() {
        binding.fastLinePeriodField.refreshState()
        binding.slowLinePeriodField.refreshState()
        // Unlike the RSI screen, no ordering between the fast and slow periods is enforced after
        // refreshing.
        binding.smoothnessField.refreshState()
    }

    override fun createSettings(): IndicatorSettings {
        return ScalpProSettings(
            fastPeriod = binding.fastLinePeriodField.value.toInt(),
            slowPeriod = binding.slowLinePeriodField.value.toInt(),
            smoothness = binding.smoothnessField.value.toInt()
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Passing any settings type other than ScalpProSettings makes this cast throw
        // ClassCastException.
        indicatorSettings as ScalpProSettings

        // Both period fields get a copy of the same range, each with its own stored default.
        binding.fastLinePeriodField.setConfig(periodRange.copy(defaultValue = indicatorSettings.fastPeriod))
        binding.slowLinePeriodField.setConfig(periodRange.copy(defaultValue = indicatorSettings.slowPeriod))
        binding.smoothnessField.setConfig(smoothnessRange.copy(defaultValue = indicatorSettings.smoothness))
    }

}
