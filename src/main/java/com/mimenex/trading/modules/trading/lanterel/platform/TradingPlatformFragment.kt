package com.mimenex.trading.modules.trading.lanterel.platform

import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.ui.components2.LanterelTab
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTradingPlatformBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The trading tab: holds the trading screen of the current tool (options, CFD or DRT) and swaps it
 * when the tool changes ([TradingPlatformPresenter]).
 */
class TradingPlatformFragment : NucleusFragment<TradingPlatformPresenter>(
    R.layout.fragment_trading_platform,
    PresenterFactory { ScreenComponentProvider.requireValue().tradingPlatformPresenter() },
) {

    private val binding: FragmentTradingPlatformBinding by FragmentViewBindingProperty { fragment: Fragment ->
        ViewBindingReflector(FragmentTradingPlatformBinding::class.java).bind(fragment)
    }

    /** Shows the tool's screen unless it is already the one shown. */
    fun showTradingPlatform(tab: LanterelTab) {
        if (childFragmentManager.findFragmentByTag(tab.tag) != null) return
        childFragmentManager.beginTransaction()
            .replace(binding.tradingPlatformContainer.id, tab.createFragment(), tab.tag)
            .commit()
    }

    fun clearTradingPlatform() {
        val current = childFragmentManager.findFragmentById(binding.tradingPlatformContainer.id) ?: return
        childFragmentManager.beginTransaction().remove(current).commit()
    }
}
