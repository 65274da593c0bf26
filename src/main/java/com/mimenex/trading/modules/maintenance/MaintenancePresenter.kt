package com.mimenex.trading.modules.maintenance

import app.loadingscreen.LoadingScreenVO
import app.loadingscreen.LoadingScreenWithButtonVO
import app.loadingscreen.MaintenanceInfoData
import app.loadingscreen.MaintenanceStateUseCase
import app.loadingscreen.UpdateFlowPresenter
import app.mvp.ScopeProvider
import app.splash.ArticleHost
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MaintenancePresenter(
    coroutineScopeFactory: ScopeProvider,
    private val maintenanceUseCase: UpdateFlowPresenter,
    private val maintenanceStateUseCase: MaintenanceStateUseCase,
    private val coreInitializationUseCase: ArticleHost,
) : AsyncPresenter<MaintenanceActivity>(coroutineScopeFactory) {

    override fun onViewAttached(view: MaintenanceActivity, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // Runs on every attach, not only when isFirstCreation is true.
        observeMaintenanceState()
    }

    override fun onViewBound(view: MaintenanceActivity) {
        super.onViewBound(view)
        // Launched so that onViewBound returns without waiting for bindActivity.
        launch { coreInitializationUseCase.bindActivity(view) }
    }

    private fun observeMaintenanceState() {
        launch {
            // Each state reaches markUpdateRequired before toViewModel maps it, so that hook
            // sees every state first, even ones the view never shows.
            maintenanceStateUseCase.getState()
                .onEach { maintenanceUseCase.markUpdateRequired(it) }
                .map { maintenanceUseCase.toViewModel(it) }
                .collect { vo ->
                    when(vo) {
                        is LoadingScreenVO -> {
                            // view is null while no view is attached, and such updates are skipped
                            // rather than replayed later.
                            view?.showLoadingScreen(vo)
                        }
                        is LoadingScreenWithButtonVO -> {
                            view?.showLoadingWithButton(vo)
                        }
                        is MaintenanceInfoData ->
                            view?.showMaintenanceInfo(vo)
                    }
                }
        }
    }

    fun refresh() { launch { maintenanceStateUseCase.checkMaintenance() } }

    fun goToMobileWeb() = maintenanceUseCase.openMobileWeb()

    fun updateApp() = maintenanceUseCase.startUpdate()

    fun stopObserving() {
        maintenanceUseCase.cancel()
    }
}

// UpdateFlowPresenter runs no work of its own: the state observation lives in this presenter's
// scope (cancelled by destroy()), so there is nothing further for the use case to stop.
private fun UpdateFlowPresenter.cancel() = Unit
