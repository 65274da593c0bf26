/*
 * Drives a splash screen activity by forwarding values from injected flows to the view. Attaching
 * the view starts four coroutines that collect flows into view updates, plus a fifth that handles
 * the launch intent. SplashState values are mapped to view calls in setState. The TRADING state
 * leaves the screen, and two states share the maintenance path. Most view access goes through the
 * nullable view, so updates that arrive after detach are dropped.
 */
package com.mimenex.trading.modules.splash

import android.content.Context
import app.core2.LogoSet
import app.intent.IntentDispatcher
import app.loadingscreen.UpdateFlowPresenter
import app.buildinfo.SplashScreenViewModel
import app.metrics.AppStartupTracker
import app.mvp.ScopeProvider
import app.profile.GooglePlayStatusReporter
import app.trading.screens.UserAnalyticProperties
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import app.splash.ArticleHost
import app.splash.SplashState
import com.mimenex.trading.presentation.AsyncPresenter
import connectivity.UnseenWhatsNewPostsUseCase
import ui.textswitcher.TextSwitcherVO
import kotlin.math.roundToInt

class SplashScreenPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val context: Context,
    private val logoProvider: LogoSet,
    private val splashScreenUseCase: SplashScreenViewModel,
    private val tradingLauncher: UserAnalyticProperties,
    private val intentHandlingUseCase: IntentDispatcher,
    private val coreInitializationUseCase: ArticleHost,
    private val appAnalytics: AnalyticsTracker,
    private val maintenanceUseCase: UpdateFlowPresenter,
    private val googleServicesAnalytics: GooglePlayStatusReporter,
    private val vpnStatusRepository: UnseenWhatsNewPostsUseCase,
    private val appInitProfiler: AppStartupTracker?,
) : AsyncPresenter<SplashScreenActivity>(coroutineScopeFactory) {

    /**
     * Each launch runs independently, so the flows are collected concurrently. Only the last block
     * is ordered: bindActivity runs only after dispatch returns within that same coroutine.
     */
    override fun onViewAttached(view: SplashScreenActivity) {
        super.onViewAttached(view)
        appInitProfiler?.onSplashScreenShown()

        launch {
            vpnStatusRepository.observeVpnStatus().collect {
                setVpnStatusVisibility(isVisible = it)
            }
        }

        launch {
            coreInitializationUseCase.getArticleLinkClient().collect {
                setState(it)
            }
        }

        launch {
            coreInitializationUseCase.getProgressClient().collect {
                updateProgress(it)
            }
        }

        launch {
            splashScreenUseCase.splashScreen.collect {
                view.renderSplashScreenVO(it)
            }
        }

        launch {
            intentHandlingUseCase.dispatch(view.intent)
            coreInitializationUseCase.bindActivity(view)
        }
    }

    /**
     * The logo is set on every creation. The Play status report and the rotating texts happen only
     * when isFirstCreation is true, so a later recreation does not repeat them.
     */
    override fun onViewCreated(view: SplashScreenActivity, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        view.setLogo(logoProvider.authorizationLogo)
        if (isFirstCreation) {
            googleServicesAnalytics.reportGooglePlayStatus()
            view.showTexts(splashTexts())
        }
    }

    /**
     * Every SplashState case is handled here. Most map directly to a view call, while TRADING and
     * the maintenance states go through helpers that do extra work.
     */
    private fun setState(state: SplashState) {
        when (state) {
            SplashState.LOADING -> view?.showLoading()
            SplashState.RECONNECTING -> view?.showReconnecting()
            SplashState.NEED_RECONNECTION -> view?.showNeedReconnection()
            SplashState.TRADING -> openTrading()
            SplashState.AUTHORIZATION -> view?.showAuthorization()
            SplashState.NEED_UPDATE -> view?.showNeedUpdate()
            // FORCE_UPDATE and TRADING_HALT both show maintenance info built from the current
            // article.
            SplashState.FORCE_UPDATE, SplashState.TRADING_HALT -> {
                showMaintenance()
            }
            SplashState.BRAND_WARM_UP -> view?.showBrandWarmUp()
            SplashState.NEED_GOOGLE_PLAY_SERVICES_INSTALL -> view?.showGooglePlayServicesInstall()
            SplashState.NO_AVAILABLE_TRADING_PLATFORM -> view?.showNoAvailableTradingPlatform()
        }
    }

    fun storePushPermission() {
        appAnalytics.storePushPermission()
    }

    fun reload() {
        coreInitializationUseCase.reload()
    }

    /**
     * Does nothing when getCurrentArticle returns null; otherwise hands the article to
     * maintenanceUseCase.handleState.
     */
    fun updateApp() {
        coreInitializationUseCase.getCurrentArticle()
            ?.let { maintenanceUseCase.handleState(it) }
    }

    private fun setVpnStatusVisibility(isVisible: Boolean) {
        view?.setVpnStatusVisibility(isVisible)
    }

    /**
     * Builds an eight-entry list (seven string resources plus a trailing literal) starting at
     * index 0.
     */
    private fun splashTexts(): TextSwitcherVO {
        return TextSwitcherVO(
            listOf(
                context.getString(R.string.splashscreen_line_1),
                context.getString(R.string.splashscreen_line_2),
                context.getString(R.string.splashscreen_line_3),
                context.getString(R.string.splashscreen_line_4),
                context.getString(R.string.splashscreen_line_5),
                context.getString(R.string.splashscreen_line_6),
                context.getString(R.string.splashscreen_line_7),
                "",
            ),
            currentIndex = 0,
        )
    }

    /**
     * Rounds to the nearest integer before display, so 42.4 shows as 42 and 42.6 as 43.
     */
    private fun updateProgress(progress: Float) {
        view?.setLoadingProgress(progress.roundToInt())
    }

    /**
     * Shows nothing if there is no current article. Otherwise the article is converted by
     * maintenanceUseCase.toViewModel before display.
     */
    private fun showMaintenance() {
        coreInitializationUseCase.getCurrentArticle()?.let {
            val info = maintenanceUseCase.toViewModel(it)
            view?.showMaintenanceInfo(info)
        }
    }

    /**
     * The view is read inside the coroutine, so nothing happens if it has detached by then. finish
     * runs only after navigateToTrading returns.
     */
    private fun openTrading() {
        launch {
            view?.let {
                tradingLauncher.navigateToTrading(it)
                it.finish()
            }
        }
    }
}
