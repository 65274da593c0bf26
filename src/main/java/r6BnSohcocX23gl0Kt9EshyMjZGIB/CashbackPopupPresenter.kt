/*
 * Collects non-null cashback popup states from the use case's flow in the given scope and passes
 * each one to updatePopup. Every state replaces the stored CASHBACK popup: the old one is removed,
 * and a new one is shown only while the use case allows it. stop cancels the scope's whole
 * context, not just the job that start launched.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import cashback.popup.CashbackPopupVO
import cashback.popup.CashbackPopupViewModel
import app.providers3.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.popup.CashbackPopup
import app.popup.PopupType
import kotlinx.coroutines.flow.filterNotNull

internal class CashbackPopupPresenter(
    private val scope: CoroutineScope,
    private val popupsInteractor: PopupManager,
    private val cashbackPopupUseCase: CashbackPopupViewModel,
) : PopupPresenter {
    /**
     * Any stored cashback popup is removed before the new state is checked, so this happens even
     * when nothing new is shown.
     */
    private fun updatePopup(popupState: CashbackPopupVO) {
        popupsInteractor.findPopupByType(PopupType.CASHBACK)?.let { cashback ->
            popupsInteractor.removePopup(cashback)
        }

        // Marking after showing lets canShowPopup count this display when the next state arrives.
        if (cashbackPopupUseCase.canShowPopup()) {
            popupsInteractor.showPopup(CashbackPopup(popupState))
            cashbackPopupUseCase.markPopupShown()
        }
    }

    override fun start() {
        scope.launch {
            // Null states are dropped here, so they neither remove nor show a popup.
            cashbackPopupUseCase.popupState.filterNotNull().collect(::updatePopup)
        }
    }

    override fun stop() {
        scope.coroutineContext.cancel()
    }
}
