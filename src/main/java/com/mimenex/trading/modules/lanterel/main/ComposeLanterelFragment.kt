/*
 * Hosts the trade-room terminal in a vertical layout, with a banner container above a Compose
 * screen that takes the remaining height. Dependencies are injected in onAttach, before any view
 * exists. Once the view is created, the modal runner shows its modals and the banner queue gets a
 * listener that swaps banner fragments in and out of the container. onDestroyView hides the modals
 * again. Back presses go to whichever handler the Compose screen registers.
 */
package com.mimenex.trading.modules.lanterel.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import BraneVo.Banner
import BraneVo.BannerListener
import BraneVo.BannerQueue
import com.mimenex.trading.R
import app.di3.ScreenComponentProvider
import app.drawingtools.ModalSequenceRunner
import app.tabs.BackPressConsumer
import app.lanterel.ui.LanterelUiScreen
import compose.ext.provideViewModelFactoryProvider
import composeview.createComposeView
import javax.inject.Inject
import ui.theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

class ComposeLanterelFragment : Fragment(), BackPressConsumer {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    // The trade room's modals (tournament finish, hall of fame, increased profit), shown while its view lives.
    @Inject
    lateinit var modalSequenceRunner: ModalSequenceRunner

    // The queued banners (upgrade status, tournament rebuy), shown over the terminal while its view lives (also while
    // the app is in the background: a push may change them then).
    @Inject
    lateinit var bannerQueue: BannerQueue

    /**
     * commitAllowingStateLoss lets banners change after state has been saved, for instance while
     * the app is in the background, without the transaction throwing.
     */
    private val bannerListener = object : BannerListener {
        override fun onBannerShown(banner: Banner) {
            // With no view there is no container to hold the banner, so it is ignored.
            if (view == null) return
            childFragmentManager.beginTransaction()
                .replace(R.id.bannerFragmentContainer, banner.getFragment(), banner.getKey())
                .commitAllowingStateLoss()
        }

        override fun onBannerHidden() {
            // If no banner fragment sits in the container, there is nothing to remove.
            val banner = childFragmentManager.findFragmentById(R.id.bannerFragmentContainer) ?: return
            childFragmentManager.beginTransaction().remove(banner).commitAllowingStateLoss()
        }
    }

    // Back press handler handed over by the lanterel screen.
    private var childListener: BackPressConsumer? = null

    /**
     * Yields false, letting the back press fall through, when no handler is registered or the
     * handler declines it.
     */
    override fun consumeBackPress(): Boolean = childListener?.consumeBackPress() == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The banner container wraps its content, so it takes no height while it is empty.
        addView(FragmentContainerView(context).apply { id = R.id.bannerFragmentContainer }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Zero height with weight 1 lets the terminal fill whatever height the banner leaves.
        addView(terminalView(), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    private fun terminalView(): View = createComposeView(this) {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                LanterelUiScreen { childListener = it }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modalSequenceRunner.showAll()
        bannerQueue.setListener(bannerListener)
    }

    override fun onDestroyView() {
        modalSequenceRunner.hideAll()
        super.onDestroyView()
    }

    companion object
}
