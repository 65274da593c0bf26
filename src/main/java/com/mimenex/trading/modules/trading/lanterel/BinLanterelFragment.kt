/*
 * Shows or hides the binary-trading screen's no-assets layout and popups container through view
 * binding when the base LanterelFragment asks. It ignores chart-screen changes.
 */
package com.mimenex.trading.modules.trading.lanterel

import android.view.View
import androidx.core.view.isVisible
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentLanterelBinding
import app.navigation.FragmentScreen

class BinLanterelFragment : LanterelFragment(R.layout.fragment_lanterel) {

    companion object {}

    /**
     * Binds FragmentLanterelBinding to the fragment_lanterel layout passed to the base
     * constructor.
     */
    private val binding: FragmentLanterelBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentLanterelBinding::class.java)::bind
    )

    override fun setNoAssetsVisible(isVisible: Boolean) {
        // The androidx isVisible setter makes the view GONE when false, so it takes no layout
        // space.
        binding.noAssetsLayout.root.isVisible = isVisible
    }

    override fun setPopupsVisible(isVisible: Boolean) {
        // Only the container's visibility changes, so popups inside it keep their own state.
        val popupsContainerLayout: View = binding.popupsContainerLayout
        popupsContainerLayout.isVisible = isVisible
    }

    override fun onChartScreenSet(chartScreen: FragmentScreen) {
        // Nothing to do for binary trading.
    }
}
