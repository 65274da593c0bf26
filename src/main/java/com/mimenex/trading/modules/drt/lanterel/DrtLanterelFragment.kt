/*
 * Adapts the shared lanterel fragment to its own layout. It sends the base class's visibility
 * callbacks to views in that layout and hosts a Compose trading panel. The base class decides when
 * these overrides run. The binding delegate reads views from the fragment's view, so it belongs to
 * the view lifecycle.
 */
package com.mimenex.trading.modules.drt.lanterel

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentLanterelDrtBinding
import com.mimenex.trading.modules.education.article.viewBinding
import com.mimenex.trading.modules.trading.lanterel.LanterelFragment
import compose.ext.provideViewModelFactoryProvider
import drt.lanterel.DrtLanterelComposableSingletons
import app.navigation.FragmentScreen

class DrtLanterelFragment : LanterelFragment(R.layout.fragment_lanterel_drt) {

    /**
     * Declares the type to the reified viewBinding helper, which uses it to find the binding
     * class.
     */
    private val binding: FragmentLanterelDrtBinding by viewBinding()

    /**
     * Shows or hides the included empty-state layout through its root view.
     */
    override fun setNoAssetsVisible(isVisible: Boolean) {
        binding.noAssetsLayout.root.isVisible = isVisible
    }

    override fun setPopupsVisible(isVisible: Boolean) {
        binding.popupsContainerLayout.isVisible = isVisible
    }

    /**
     * Leaves the chart screen from the base class unused, so nothing is shown for it.
     */
    override fun onChartScreenSet(chartScreen: FragmentScreen) {
        //let this empty
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so base view setup runs first; the panel's view model
        // comes from the presenter's factory.
        binding.drtTradingPanel.setContent {
            // The panel's content comes from a shared singleton, not from code in this fragment.
            presenter.viewModelFactoryProvider.provideViewModelFactoryProvider(DrtLanterelComposableSingletons.outerContent)
        }
    }

    companion object
}
