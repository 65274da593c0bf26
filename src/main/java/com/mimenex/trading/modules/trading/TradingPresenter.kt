package com.mimenex.trading.modules.trading

import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.drawingtools.SnackbarController
import app.drawingtools.SnackbarData
import app.focus.FeatureToggleInverter
import app.focus.LanterelScreenOrientationController
import app.di3.LazyProvider
import app.fullscreen.NavigationController
import app.fullscreen.NavigationManipulator
import app.loading.CombinedLoadingState
import app.metrics.AppStartupTracker
import app.mvp.CoroutineScopeDestructor
import app.mvp.ScopeProvider
import app.navigation.FragmentScreen
import app.navigation.NavigationTabItem
import app.navigation.TabType
import app.navigation.dispatchBackPressed
import app.profile.AppRestarter
import app.sheet.SheetController
import app.sheet.SheetManipulator
import app.tabs.TabNavigationController
import app.tabs.TabRouter
import app.tabs.TabSelector
import app.lanterel.orientation.OrientationSourceSelector
import app.lanterel.tabs.DalraDorUseCase
import app.lanterel.tabs.currentTabs
import app.lanterel.tabs.isTabEnabled
import app.lanterel.tabs.selectedTab
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorVO
import app.trading.lifecycle.TradingLifecycleManager
import app.trading.screens.PreloadingLoadingFlow
import app.trading.screens.SplashPresenter
import app.trading.screens.WindowInsetsHolder
import app.update.InAppUpdateController
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import viewmodel.factory.ViewModelFactoryHolder

/**
 * Because TradingPresenter implements TabSelector, it reports the selected tab from
 * dalraDorUseCase and sends tab-open analytics through selectTabAt.
 */
class TradingPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    val viewModelFactoryProvider: ViewModelFactoryHolder,
    private val appAnalytics: AnalyticsTracker,
    private val tradingLifecycleInteractor: TradingLifecycleManager,
    private val splashScreenRunner: AppRestarter,
    private val dalraDorUseCase: DalraDorUseCase,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController,
    private val tradingSnackbarController: SnackbarController,
    private val inAppUpdateObserver: InAppUpdateController,
    private val screenOrientationUseCase: OrientationSourceSelector,
    private val focusModeController: LanterelScreenOrientationController,
    private val windowInsetsObserver: WindowInsetsHolder,
    private val coroutineScopeDestructor: CoroutineScopeDestructor,
    private val asyncPreloadingUseCase: CombinedLoadingState,
    private val progressBarVisibilityUseCase: PreloadingLoadingFlow,
    private val authObserver: SplashPresenter,
    private val focusModeAvailabilityConfig: FeatureToggleInverter,
    private val lanterelComponentContainerProvider: LazyProvider,
    private val appInitProfiler: AppStartupTracker?
) : AsyncPresenter<TradingActivity>(coroutineScopeFactory),
    TabSelector {


    private var isViewReady = true

    /**
     * Read on every access, so it always reflects the use case's current selection rather than a
     * cached value.
     */
    override val tab: NavigationTabItem
        get() = dalraDorUseCase.selectedTab

    /**
     * True in portrait, or when the toggle's isDisabled() returns true; for example, landscape
     * with isDisabled() false gives false, and landscape with it true gives true.
     */
    fun shouldShowFocusMode(isPortraitOrientation: Boolean) = isPortraitOrientation || focusModeAvailabilityConfig.isDisabled()

    /**
     * The update observer gets the view on each attach, and orientation collection is tied to the
     * activity's own lifecycleScope rather than to the presenter's scope.
     */
    override fun onViewAttached(view: TradingActivity, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        inAppUpdateObserver.onResume(view)
        observeScreenOrientation(view)
    }

    /**
     * This pairs with the resetAll call at the end of onViewCreated: loading states are reset when
     * the view is created and dismissed once it has started.
     */
    override fun onViewStarted() {
        super.onViewStarted()
        asyncPreloadingUseCase.dismissAll()
    }

    /**
     * Teardown runs in this order: stop the lifecycle manager, dispose the tab use case, detach
     * the tab router, and destroy the coroutine scope, all before the base class finishes its own
     * destruction.
     */
    override fun onDestroy() {
        tradingLifecycleInteractor.stop()
        dalraDorUseCase.dispose()
        tabNavigationController.clearManipulator()
        coroutineScopeDestructor.destroy()
        super.onDestroy()
    }

    /**
     * The latest insets are kept on the shared holder, and each call overwrites the previous
     * value.
     */
    fun applyWindowInsets(insets: WindowInsetsCompat) {
        windowInsetsObserver.insets = insets
    }

    /**
     * The finish listener is cleared here because onViewCreated bound it to the old activity's
     * finish; pause matches the resume done in onRestoreState.
     */
    override fun onDestroyView() {
        isViewReady = true
        splashScreenRunner.clearFinishListener()
        tradingLifecycleInteractor.pause()
        super.onDestroyView()
    }

    /**
     * The raw sensor angle and the auto-rotate flag are forwarded unchanged to the focus-mode
     * controller.
     */
    fun setScreenOrientation(orientationAngle: Int, isAutoRotationEnabled: Boolean) =
        focusModeController.onSensorOrientationChanged(orientationAngle, isAutoRotationEnabled)

    fun getTabsFlow() = dalraDorUseCase.currentTabs

    fun getLanterelComponentFlow() = lanterelComponentContainerProvider.create()

    /**
     * The snackbar, progress bar, tabs and logout watchers are launched in the presenter's scope,
     * and each of them reads view only when a value arrives.
     */
    override fun onViewCreated(view: TradingActivity) {
        super.onViewCreated(view)
        appInitProfiler?.onLanteRelShown()
        splashScreenRunner.setFinishActivityListener(view::finish)
        observeAsyncPreloading()
        observeSnackbars()
        observeProgressBar()
        observeLogoutAndFinish()
        tradingLifecycleInteractor.create()
        asyncPreloadingUseCase.resetAll()
    }

    /**
     * The tab is not switched here; only the type of the tab at index is sent to analytics, so
     * index must be valid for dalraDorUseCase.tabs.
     */
    override fun selectTabAt(index: Int) {
        appAnalytics.trackTabOpen(dalraDorUseCase.tabs[index].tabItem.type)
    }

    /**
     * The tab, sheet and fullscreen manipulators are installed again on every restore, replacing
     * any earlier ones, and then the lifecycle manager resumes.
     */
    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        setupTabNavigation()
        setupSheetController()
        setupFullscreenCallbacks()
        tradingLifecycleInteractor.resume()
    }

    private fun observeSnackbars() {
        launch {
            tradingSnackbarController.messagesFlow.collect(TradingMessageCollector(this@TradingPresenter))
        }
    }

    /**
     * Each callback goes through view?, so calls made while no activity is attached are silently
     * dropped.
     */
    private fun setupTabNavigation() {
        tabNavigationController.setManipulator(object : TabRouter {
            override fun isTabEnabled(tab: TabType) =
                dalraDorUseCase.isTabEnabled(tab)

            override fun onTabDeselected(tab: TabType) {
                view?.deselectTab(tab)
            }

            // The router suspends here until the use case's selectTab returns.
            override suspend fun awaitTab(tab: TabType) {
                dalraDorUseCase.selectTab(tab)
            }

            override fun showScreen(screen: FragmentScreen) {
                view?.showScreen(screen)
            }

            override fun clearBackStack() {
                // a fullscreen screen closed just before goes first, so the press reaches the tab's screens under it
                view?.supportFragmentManager?.executePendingTransactions()
                view?.dispatchBackPressed()
            }

            override fun removeScreen(screen: FragmentScreen) {
                view?.removeScreen(screen)
            }
        })
    }

    /**
     * Because first stops collecting after the first true value, finish is requested at most once
     * for each launch of this watcher.
     */
    private fun observeLogoutAndFinish() {
        launch {
            // The activity finishes once loadingStateReadOnly turns true (the splash is shown again
            // after a logout); the flow starts false.
            authObserver.loadingStateReadOnly.first { it }
            // If no view is attached when the flag turns true, nothing is finished.
            view?.finish()
        }
    }

    /**
     * The fullscreen stack operations are forwarded to the activity one to one, with no state kept
     * in the presenter.
     */
    private fun setupFullscreenCallbacks() {
        fullscreenController.setManipulator(object : NavigationManipulator {
            override fun popScreen() {
                view?.popScreen()
            }

            override fun pushScreen(screen: FragmentScreen) {
                view?.pushScreen(screen)
            }

            override fun pushDialog(screen: FragmentScreen) {
                view?.pushDialog(screen)
            }
        })
    }

    /**
     * Every tabs value emitted by the use case is rendered through ScreenCollector for as long as
     * the presenter's scope lives.
     */
    private fun observeAsyncPreloading() {
        launch {
            dalraDorUseCase.tabsFlow.collect(ScreenCollector(this@TradingPresenter))
        }
    }

    /**
     * Collection runs in the activity's lifecycleScope, so it ends with that activity; each new
     * attach starts a fresh collector for the new activity.
     */
    private fun observeScreenOrientation(activity: TradingActivity) {
        activity.lifecycleScope.launch {
            screenOrientationUseCase.orientationSource.collect(activity::setScreenOrientation)
        }
    }

    /**
     * Each boolean from loadingFlow directly sets the progress bar's visibility.
     */
    private fun observeProgressBar() {
        launch {
            progressBarVisibilityUseCase.loadingFlow.collect(LoginStateCollector(this@TradingPresenter))
        }
    }

    /**
     * show and replace both call showSheetScreen and differ only in the second argument, true for
     * show and false for replace.
     */
    private fun setupSheetController() {
        sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) {
                view?.showSheetScreen(screen, true)
            }

            override fun dismiss() {
                view?.dismissSheet()
            }

            override fun replace(screen: FragmentScreen) {
                view?.showSheetScreen(screen, false)
            }
        })
    }

    /**
     * This collector keeps the presenter, not the view, and looks up view on every emit, so it
     * never holds a destroyed activity.
     */
    private class ScreenCollector(
        private val presenter: TradingPresenter
    ) : FlowCollector<DalraDorVO> {

        override suspend fun emit(value: DalraDorVO) {
            presenter.view?.renderTabs(value)
        }
    }

    /**
     * Snackbar messages that arrive while no view is attached are dropped rather than queued.
     */
    private class TradingMessageCollector(
        private val presenter: TradingPresenter
    ) : FlowCollector<SnackbarData> {

        override suspend fun emit(value: SnackbarData) {
            presenter.view?.showSnackbar(value)
        }
    }

    /**
     * Despite its name, this collector receives the values of
     * progressBarVisibilityUseCase.loadingFlow and uses them only to toggle the progress bar.
     */
    private class LoginStateCollector(
        private val presenter: TradingPresenter
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            presenter.view?.setProgressBarVisible(value)
        }
    }
}
