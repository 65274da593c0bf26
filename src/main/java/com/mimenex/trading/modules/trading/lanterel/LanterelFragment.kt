package com.mimenex.trading.modules.trading.lanterel

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.navigation.FragmentScreen
import BraneVo.Banner
import com.mimenex.trading.R
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory

/**
 * The trading screen of one tool (options, CFD, DRT): the chart of the current tool, the banner
 * slot and the popups, the "no available assets" block while the platform is disabled. What it
 * shows comes from [LanterelPresenter]; each tool's layout fills in the subclass hooks.
 */
abstract class LanterelFragment(@LayoutRes contentLayoutId: Int) : NucleusFragment<LanterelPresenter>(
    contentLayoutId,
    PresenterFactory { ScreenComponentProvider.requireValue().lanterelPresenter() },
) {

    abstract fun setNoAssetsVisible(isVisible: Boolean)

    abstract fun setPopupsVisible(isVisible: Boolean)

    /** Told after the chart of [chartScreen] is put in place. */
    abstract fun onChartScreenSet(chartScreen: FragmentScreen)

    override fun onResume() {
        super.onResume()
        presenter.enterForeground()
    }

    override fun onPause() {
        presenter.leaveForeground()
        super.onPause()
    }

    /** A disabled platform (no asset to trade) shows the "no assets" block instead of the popups. */
    fun setPlatformEnabled(isEnabled: Boolean) {
        setNoAssetsVisible(!isEnabled)
        setPopupsVisible(isEnabled)
    }

    /** Shows the chart screen of the current tool, unless it is already shown. */
    fun showModal(chartScreen: FragmentScreen) {
        if (childFragmentManager.findFragmentByTag(chartScreen.tag) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.chartContainerView, chartScreen.createFragment(), chartScreen.tag)
                .commit()
        }
        onChartScreenSet(chartScreen)
    }

    fun showBanner(banner: Banner) {
        childFragmentManager.beginTransaction()
            .replace(R.id.bannerFragmentContainer, banner.getFragment(), banner.getKey())
            .commit()
    }

    fun hideBanner() {
        val banner = childFragmentManager.findFragmentById(R.id.bannerFragmentContainer) ?: return
        childFragmentManager.beginTransaction().remove(banner).commit()
    }

    /** The banners are not shown while a CFD asset is traded. */
    fun setCfdEnabled(isCfdEnabled: Boolean) {
        view?.findViewById<android.view.View>(R.id.bannerFragmentContainer)?.isVisible = !isCfdEnabled
    }
}
