/*
 * Connects a LanterelFragment to its collaborators across the presenter lifecycle. The popup
 * controller runs from onCreate until onDestroy, and the modal runner shows everything at the end
 * of onViewCreated and hides it in onDestroyView. onViewCreated also launches collectors for chart
 * status, tool metrics and trading state, and each pushes its values into the view. Banner queue
 * events reach the view through a listener registered on each attach.
 */
package com.mimenex.trading.modules.trading.lanterel

import android.os.Bundle
import BraneVo.Banner
import BraneVo.BannerListener
import BraneVo.BannerQueue
import app.drawingtools.ModalSequenceRunner
import app.drawingtools.QuotePopupController
import app.drawingtools.LanterelForegroundObserver
import app.drawingtools.LanterelOnBackPressedHandler
import app.drawingtools.LanterelUseCase
import app.mvp.ScopeProvider
import app.trading.account.CfdTradingState
import app.trading.account.TradingStateUseCase
import app.trading.assets.ChartViewModel
import app.trading.assets.PlatformStatus
import com.mimenex.trading.presentation.AsyncPresenter
import viewmodel.factory.ViewModelFactoryHolder

class LanterelPresenter(
    coroutineScopeFactory: ScopeProvider,
    val viewModelFactoryProvider: ViewModelFactoryHolder,
    private val unstableConnectionPopupInspector: QuotePopupController,
    private val lanterelModalScreenInteractor: ModalSequenceRunner,
    private val chartStateController: ChartViewModel,
    private val lanterelUseCase: LanterelUseCase,
    private val lanterelForegroundObserver: LanterelForegroundObserver,
    private val lanterelOnBackPressedHandler: LanterelOnBackPressedHandler,
    private val bannerController: BannerQueue,
    private val tradingStateUseCase: TradingStateUseCase,

) : AsyncPresenter<LanterelFragment>(coroutineScopeFactory) {

    /**
     * Forwards queue events through the nullable view, so events that arrive while no view is held
     * are dropped.
     */
    private val bannerListener = object : BannerListener {
        override fun onBannerShown(banner: Banner) {
            view?.showBanner(banner)
        }

        override fun onBannerHidden() {
            view?.hideBanner()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        unstableConnectionPopupInspector.start()
    }

    override fun onViewCreated(view: LanterelFragment) {
        super.onViewCreated(view)
        launch {
            // Every status except PLATFORM_DISABLED enables the platform. This collector uses the
            // view passed in rather than the nullable property.
            chartStateController.state.collect { platformStatus ->
                view.setPlatformEnabled(platformStatus != PlatformStatus.PLATFORM_DISABLED)
            }
        }
        observeModals()
        observeBanners()
        lanterelModalScreenInteractor.showAll()
    }

    override fun onAttach(
        view: LanterelFragment,
        isFirstCreation: Boolean
    ) {
        super.onAttach(view, isFirstCreation)
        // Runs on every attach, not only the first creation, so a recreated view gets banner
        // events again.
        bannerController.setListener(bannerListener)
    }

    fun hasEnabledAsset() = lanterelOnBackPressedHandler.hasEnabledAsset()

    private fun observeBanners() {
        launch {
            // CFD controls are enabled only while the emitted state is a CfdTradingState.
            tradingStateUseCase.observeTradingState()
                .collect { view?.setCfdEnabled(it is CfdTradingState) }
        }
    }

    private fun observeModals() {
        launch {
            lanterelUseCase.toolFlow().collect { metrics ->
                view?.showModal(metrics)
            }
        }
    }

    override fun onDestroyView() {
        // Hides the modals before the superclass tears down the view, pairing with showAll in
        // onViewCreated.
        lanterelModalScreenInteractor.hideAll()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with start in onCreate.
        unstableConnectionPopupInspector.stop()
        super.onDestroy()
    }

    fun enterForeground() {
        lanterelForegroundObserver.isLanterelInForeground = true
    }

    fun leaveForeground() {
        lanterelForegroundObserver.isLanterelInForeground = false
    }
}
