package popuppresenter

import app.providers3.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.popup.MakeDepositPopupData
import app.popup.PopupType
import kotlinx.coroutines.flow.filterNotNull
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter
import app.ui.components2.MisaRexProvider
import app.trading.popup2.TradingPopupController

/** Implementation of a [PopupPresenter] */
class PopupPresenterImpl(
    private val coroutineScope: CoroutineScope,
    private val popupsInteractor: PopupManager,
    private val misaRexObserver: MisaRexProvider,
    private val zeroBalancePopupsUseCase: TradingPopupController,
) : PopupPresenter {

    override fun start() {
        coroutineScope.launch {
            // Emits only after both flows have emitted. The tool value is dropped, so a tool
            // change re-emits the latest popup type, which distinctUntilChanged then suppresses if
            // it is unchanged.
            combine(
                flow = misaRexObserver.toolFlow,
                flow2 = zeroBalancePopupsUseCase.popupType2.filterNotNull(),
                transform = { _, type: PopupType -> type }
            )
                .distinctUntilChanged()
                // only popup types the interactor allows are passed on
                .filter { shouldShowPopup(it) }
                .collect(::updatePopup)
        }
    }

    override fun stop() {
        // Cancels the job of the whole scope, so a later start() in the same scope launches
        // nothing.
        coroutineScope.coroutineContext.cancel()
    }

    /**
     * Shows or hides the appropriate popup based on its type
     * @param popupType the type of popup that needs to be shown
     */
    private fun updatePopup(popupType: PopupType) {
        val existingPopup = popupsInteractor.findPopupByType(popupType)

        // A popup of this type already shown is replaced by the fresh one below.
        existingPopup?.let { popup ->
            popupsInteractor.removePopup(popup)
        }

        // Any allowed type other than MAKE_DEPOSIT throws, which ends the collection started in
        // start().
        when (popupType) {
            PopupType.MAKE_DEPOSIT -> {
                popupsInteractor.showPopup(
                    MakeDepositPopupData(
                    ),
                )
                // Runs only after the deposit popup has been shown.
                zeroBalancePopupsUseCase.dismissPopup()
            }

            else -> error("Unsupported PopupType: $popupType")
        }
    }

    private fun shouldShowPopup(popupType: PopupType): Boolean {
        return popupsInteractor.isPopupAllowed(popupType)
    }
}
