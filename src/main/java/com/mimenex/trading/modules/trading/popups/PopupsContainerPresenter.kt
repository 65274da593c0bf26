/*
 * Presenter for the popup container. When its view attaches, it starts every injected popup
 * presenter inside a TagCounter acquire block and subscribes the allowable-popup controller. It
 * then launches two coroutines: one pushes each non-null popup list to the view, and one removes
 * expired popups every 500 ms. onDestroyView unsubscribes and stops the presenters inside the
 * matching release block before the base class tears down.
 */
package com.mimenex.trading.modules.trading.popups

import app.mvp.ScopeProvider
import app.popup.PopupData
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter
import app.providers3.AllowablePopupController
import app.providers3.PopupListPresenter
import app.providers3.PopupManager
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import ui.tags.TagInfo
import ui.tags.TagCounter

class PopupsContainerPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val popupsInteractor: PopupManager,
    private val allowablePopupController: AllowablePopupController,
    private val popupsContainerUseCase: PopupListPresenter,
    private val popupsControllers: @JvmSuppressWildcards Set<PopupPresenter>,
    private val callUniquenessController: TagCounter,
) : AsyncPresenter<PopupsContainerView>(coroutineScopeFactory), TagInfo {

    override fun onViewAttached(view: PopupsContainerView) {
        super.onViewAttached(view)
        // This tags with the presenter itself, and the release call in onDestroyView passes the
        // same tag.
        callUniquenessController.acquire(this) {
            popupsControllers.forEach { it.start() }
        }
        allowablePopupController.subscribe()
        startCollectingPopups()
        startRefreshLoop()
    }

    /**
     * The view's position is forwarded unchanged to the list presenter.
     */
    fun onItemDismissed(position: Int) {
        popupsContainerUseCase.onItemClicked(position)
    }

    fun onItemShown(position: Int) {
        popupsContainerUseCase.dispatchItem(position)
    }

    // Prunes expired popups at a fixed interval while the presenter's scope is alive.
    private fun startRefreshLoop() {
        launch {
            // Expired popups are removed right away on start, then after each delay. The loop ends
            // only when its coroutine is cancelled at the delay suspension point.
            while (true) {
                popupsInteractor.removeExpiredPopups()
                delay(REMOVE_REFRESH_INTERVAL)
            }
        }
    }

    private fun startCollectingPopups() {
        launch {
            // Null emissions are dropped here, so the view only ever receives an actual list.
            popupsInteractor.observePopups().filterNotNull().collect(PopupItemsCollector(this@PopupsContainerPresenter))
        }
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while this presenter's own state is still in
        // place.
        allowablePopupController.unsubscribe()
        callUniquenessController.release(this) {
            popupsControllers.forEach { it.stop() }
        }
        super.onDestroyView()
    }

    private class PopupItemsCollector(
        private val presenter: PopupsContainerPresenter
    ) : FlowCollector<List<PopupData>> {
        override suspend fun emit(value: List<PopupData>) {
            // If no view is attached at emission time, the list is silently skipped.
            presenter.view?.setPopupDataItems(value)
        }
    }

    companion object {
        private const val REMOVE_REFRESH_INTERVAL: Long = 500
    }
}
