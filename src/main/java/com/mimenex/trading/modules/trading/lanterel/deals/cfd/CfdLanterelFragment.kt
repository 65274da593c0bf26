/*
 * Serves as the CFD variant of the lanterel screen. It inflates fragment_lanterel_cfd and answers
 * the base class's visibility callbacks by toggling views in that layout through the view binding.
 */
package com.mimenex.trading.modules.trading.lanterel.deals.cfd

import androidx.core.view.isVisible
import app.navigation.FragmentScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentLanterelCfdBinding
import com.mimenex.trading.modules.trading.lanterel.LanterelFragment
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class CfdLanterelFragment : LanterelFragment(R.layout.fragment_lanterel_cfd) {

    companion object {}

    /**
     * Binding for fragment_lanterel_cfd, created through the generated class's bind method.
     */
    private val binding by FragmentViewBindingProperty(ViewBindingReflector(FragmentLanterelCfdBinding::class.java)::bind)

    override fun setNoAssetsVisible(isVisible: Boolean) {
        // Toggles the root of the included no-assets layout rather than a view placed directly in
        // this fragment's layout.
        binding.noAssetsLayout.root.isVisible = isVisible
    }

    override fun setPopupsVisible(isVisible: Boolean) {
        binding.popupsContainerLayout.isVisible = isVisible
    }

    /**
     * Does nothing, so any chart screen passed to this variant is not shown.
     */
    override fun onChartScreenSet(chartScreen: FragmentScreen) {
    }
}
