/*
 * Settings screen for the social trading indicator, which has no adjustable values. newInstance
 * packs its arguments, and the title comes from a string resource. buildSettings always returns
 * NoIndicatorSettings, so applying or loading settings changes nothing.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.createTitleProvider
import app.indicator.IndicatorType
import app.indicator.settings.IndicatorSettings
import app.indicator.settings.NoIndicatorSettings
import app.tabs.TitleProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorSettingsSocialTradingBinding
import kotlinx.coroutines.flow.Flow
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class SocialTradingSettingsFragment :
    IndicatorSettingsFragment(
        layoutRes = R.layout.fragment_indicator_settings_social_trading
    ) {
    companion object {
        fun newInstance(indicatorId: Int?): Fragment {
            return SocialTradingSettingsFragment().apply {
                // Packs the SOCIAL_TRADING type and the nullable indicatorId into the fragment
                // arguments.
                arguments = Arguments.create(IndicatorType.SOCIAL_TRADING, indicatorId)
            }
        }
    }

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorSettingsSocialTradingBinding::class.java)::bind
    )

    private val titleProvider: TitleProvider = createTitleProvider(R.string.indicators_social_trading_title)

    override val indicatorTitle: Flow<String> = titleProvider.titleFlow()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the primary button only while the inherited settings property is null, and hides
        // it otherwise.
        binding.shadingButtonsView.primaryButton.isVisible = settings == null
    }

    /**
     * Left empty because the layout has no controls whose state needs refreshing or filling from
     * stored settings.
     */
    override fun applySettings() {}

    override fun buildSettings(): IndicatorSettings {
        return NoIndicatorSettings
    }

    override fun applyIndicatorSettings(indicatorSettings: IndicatorSettings) {}
}
