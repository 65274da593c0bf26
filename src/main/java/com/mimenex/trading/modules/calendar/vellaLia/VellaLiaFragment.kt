/*
 * Shows a Compose screen inside a fragment and, on confirm, returns the asset identifier it was
 * created with to the host under FRAGMENT_TAG, then closes itself. The identifier comes in through
 * the arguments set by newInstance and goes back out in a result bundle under the same key,
 * ARG_ASSET_RIC.
 */
package com.mimenex.trading.modules.calendar.vellaLia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import composeview.createComposeView
import navigation.dispatchBackPressed
import app.fragment.setResultOnHost
import vellalia.ui.VellaLiaUiScreen
import theme.AppTheme

class VellaLiaFragment : Fragment() {

    /**
     * This is lazy, so a missing argument throws IllegalStateException on the first confirm tap
     * rather than when the view is created.
     */
    private val assetRic: String by lazy {
        checkNotNull(requireArguments().getString(ARG_ASSET_RIC)) {
            "Missing arg $ARG_ASSET_RIC"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        AppTheme {
            VellaLiaUiScreen(
                onConfirmClick = ::confirmVellaLia,
            )
        }
    }

    // Hands the asset back to the host, then closes this screen.
    private fun confirmVellaLia() {
        setResultOnHost(
            FRAGMENT_TAG,
            bundleOf(ARG_ASSET_RIC to assetRic)
        )
        requireActivity().dispatchBackPressed()
    }

    companion object {
        const val FRAGMENT_TAG = "switch_to_ftt_fragment"
        const val ARG_ASSET_RIC = "asset_ric_key"

        fun newInstance(assetRic: String): Fragment = VellaLiaFragment().apply {
            arguments = bundleOf(ARG_ASSET_RIC to assetRic)
        }
    }
}
