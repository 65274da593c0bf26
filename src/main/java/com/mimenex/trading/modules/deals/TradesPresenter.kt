/*
 * Presenter for a trades screen that connects deal, meta group and account sources to a
 * TradesFragment. Attaching starts updates, reloads meta groups and deals when the account id has
 * changed, then starts collectors for meta groups, deals and a loading flag. Each meta group
 * emission may call resetMisaRex, which cancels any running job and launches setMisaRex with the
 * config derived from the selected type. observeDeals loads further pages only while no page load
 * is running. Both kinds of job share exceptionHandler and the stopwatch field, and their
 * completion handlers clear the job and stop the stopwatch.
 */
package com.mimenex.trading.modules.deals

import android.os.Bundle
import app.sollarel.EmptyTradesVo
import app.deals.DealQueue
import deals.DealsIncomeProcessor
import app.metrics.ScreenStopwatches
import app.metrics.Stopwatch
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import bottomsheet.SheetController
import app.trading.cfd2.CfdDealCloser
import app.trading.screens.DealDetailScreen
import app.trades.ui.DealsListManager
import app.trades.ui.TradesHelpCenterUseCase
import app.trades.ui.TradesScreenStateFactory
import RenbeTo.AccountManager
import gardaZa.MetaGroup
import reporting.ErrorReporter
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.presentation.AsyncPresenter
import deals.meta.DealsMetaGroupType
import deals.meta.DealsMetaGroupUseCase
import deals.meta.misaRex
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException

class TradesPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val dealsUseCase: DealsListManager,
    private val closeCfdDealUseCase: CfdDealCloser,
    private val incomeDealsProcessor: DealsIncomeProcessor,
    private val profiler: ScreenStopwatches,
    private val accountTypeManager: AccountManager,
    private val dealsAnalytics: DealAnalyticsTracker,
    private val dealsMetaGroupUseCase: DealsMetaGroupUseCase,
    private val tradesHelpCenterUseCase: TradesHelpCenterUseCase,
    private val emptyTradesViewUseCase: TradesScreenStateFactory,
    private val sheetController: SheetController,
) : AsyncPresenter<TradesFragment>(coroutineScopeFactory) {
    /**
     * Account id used for the last reload; it starts null, so a first attach with a non-null
     * account id reloads.
     */
    private var lastMisaRexKey: String? = null
    /**
     * Set by observeMetaGroups just before resetMisaRex; resolveMisaRex throws while it is null.
     */
    private var selectedMetaGroupType: DealsMetaGroupType? = null

    /**
     * Passed to setLoadingVisible by observeLoadingState; a network failure sets it true and each
     * resetMisaRex sets it false.
     */
    private val loadingState = MutableStateFlow(false)

    // Only network failures are handled here; anything else is rethrown
    private val exceptionHandler = createViewExceptionHandler { ex ->
        when (ex) {
            is ApiException, is RequestException -> {
                // Clearing the job lets the next observeDeals call start a fresh load after the
                // error.
                dealsJob = null
                view?.showError()
                loadingState.value = true
                ErrorReporter.log(ex)
                // Both launch sites assign stopwatch before launching, so the lateinit field is
                // set here.
                stopwatch.stop()
            }

            else -> throw ex
        }
    }

    /**
     * setDeals runs for both empty and non-empty queues; an empty queue also gets the empty-state
     * view.
     */
    private fun handleDeals(deals: DealQueue) {
        if (deals.isEmpty()) {
            view?.showEmpty()
            view?.showEmptyTradesView(buildEmptyTradesView())
        } else {
            view?.showData()
        }
        view?.setDeals(deals)
    }

    /**
     * Called on every completion, with ex null on normal completion.
     */
    private fun onMisaRexJobCompleted(ex: Throwable?) {
        misaRexJob = null
        stopwatch.stop()
        ex?.also {
            // Deals are reset only when setMisaRex was cancelled; other failures leave the
            // current deals in place.
            if (ex is CancellationException) {
                dealsUseCase.resetDeals()
            }
        }
    }

    /**
     * The cause is ignored; clearing the job is what allows the next page load.
     */
    private fun onDealsLoadCompleted(ex: Throwable?) {
        dealsJob = null
        stopwatch.stop()
    }

    private var dealsJob: Job? = null
    private var misaRexJob: Job? = null
    /**
     * One field for both timers, so starting a new measurement replaces one still running.
     */
    private lateinit var stopwatch: Stopwatch

    /**
     * Updates and the income subscription start before the collectors, and stop in onDestroyView.
     */
    override fun onAttachView(view: TradesFragment) {
        super.onAttachView(view)
        dealsUseCase.startUpdates()
        incomeDealsProcessor.subscribeDeal()

        // Account changed since the last attach: reload meta groups and deals
        if (lastMisaRexKey != accountTypeManager.currentAccountId) {
            // Reattaching with the same account keeps the already loaded meta groups and
            // deals.
            lastMisaRexKey = accountTypeManager.currentAccountId
            // The new meta group emission reaches observeMetaGroups, which triggers resetMisaRex.
            dealsMetaGroupUseCase.refresh()
            dealsUseCase.resetDeals()
        }

        observeMetaGroups()
        observeDealsUpdates()
        observeLoadingState()
    }

    // The tab keeps its view while another tab shows, where the account may be switched.
    override fun onViewResumed() {
        // Unlike onAttachView, deals are reloaded here by calling resetMisaRex directly.
        if (lastMisaRexKey != accountTypeManager.currentAccountId) {
            lastMisaRexKey = accountTypeManager.currentAccountId
            dealsMetaGroupUseCase.refresh()
            resetMisaRex()
        }
    }

    override fun onDestroyView() {
        incomeDealsProcessor.unsubscribeAll()
        dealsUseCase.stopUpdates()
        super.onDestroyView()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // A null bundle means a first creation, so recreation after a config change is not tracked
        // again.
        if (savedState == null) {
            dealsAnalytics.trackDealsHistoryOpened()
        }
        // Sync spans onCreate to onDestroy, outlasting the per-view updates.
        dealsUseCase.startDealsSync()
    }

    override fun onDestroy() {
        dealsUseCase.stopDealsSync()
        super.onDestroy()
    }

    fun onInfoClicked() {
        dealsAnalytics.trackDealDisabledSold()
    }

    private fun isFixedMetaGroup(): Boolean {
        return dealsMetaGroupUseCase.getSelectedType() == DealsMetaGroupType.FTT
    }

    fun selectMetaGroup(metaGroup: MetaGroup) {
        dealsMetaGroupUseCase.selectMetaGroup(metaGroup)
    }

    fun observeDeals() {
        // A call while a load is running is dropped, so repeated scroll callbacks start one
        // request.
        if (dealsJob == null) {
            // Page loads use the next-page stopwatch, while full reloads in resetMisaRex use
            // menuDeals.
            stopwatch = profiler.menuDealsNextPage().apply { start() }
            dealsJob = launchInViewScope(exceptionHandler) {
                dealsUseCase.refreshDeals()
            }
            dealsJob?.invokeOnCompletion { ex -> onDealsLoadCompleted(ex) }
        }
    }

    fun resetMisaRex() {
        // Cancelling the old job makes its completion handler reset the deals.
        misaRexJob?.cancel()
        stopwatch = profiler.menuDeals()
        stopwatch.start()
        view?.showLoading()
        view?.onDataState()
        // Clears the flag set by an earlier network failure.
        loadingState.value = false
        // resolveMisaRex runs inside the job, so a null selected type fails there and not in the
        // caller.
        misaRexJob = launchInViewScope(exceptionHandler) {
            dealsUseCase.setMisaRex(resolveMisaRex())
        }
        misaRexJob?.invokeOnCompletion { ex -> onMisaRexJobCompleted(ex) }
    }

    private fun buildEmptyTradesView(): EmptyTradesVo {
        return emptyTradesViewUseCase.buildScreenState(isFixedMetaGroup())
    }

    private fun resolveMisaRex(): Config.MisaRex {
        // Throws IllegalStateException when no meta group type was chosen yet.
        return selectedMetaGroupType?.misaRex()
            ?: error("selectedDealsMetaGroupType must be initialized!")
    }

    private fun observeMetaGroups() {
        launch {
            dealsMetaGroupUseCase.getMetaGroupsFlow().collect { meta ->
                view?.setMetaGroups(meta)
                // With one group (or none) the selector is hidden, e.g. size 1 gives false.
                view?.setMetaGroupsVisible(meta.size >= 2)

                val typeChanged = selectedMetaGroupType != dealsMetaGroupUseCase.getSelectedType()
                // With trading enabled every emission reloads, even when the selected type is
                // unchanged.
                if (typeChanged || dealsUseCase.isTradingEnabled()) {
                    selectedMetaGroupType = dealsMetaGroupUseCase.getSelectedType()
                    resetMisaRex()
                }
            }
        }
    }

    private fun observeDealsUpdates() {
        launch {
            dealsUseCase.dealsFlow.collect { deals ->
                handleDeals(deals)
            }
        }
    }

    private fun observeLoadingState() {
        launch {
            loadingState.collect { isLoading ->
                view?.setLoadingVisible(isLoading)
            }
        }
    }

    fun openDealDetails(dealUuid: String) {
        sheetController.showScreen(DealDetailScreen(dealUuid))
    }

    fun openHelpCenter() {
        tradesHelpCenterUseCase.openHelpCenter()
    }

    fun closeCfdDeal(dealUuid: String) {
        closeCfdDealUseCase.closeDeal(dealUuid)
    }

    companion object
}
