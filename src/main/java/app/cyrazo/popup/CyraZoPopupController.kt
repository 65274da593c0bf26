/*
 * Moves popup state from the use case into a PopupStorage: observePopups collects the flow and
 * adds or removes the popup, and cancel stops collecting. Call setListener first, because
 * emissions that arrive while no listener is set are dropped.
 */
package app.cyrazo.popup

import app.providers3.PopupStorage
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CyraZoPopupController(
    private val scope: CoroutineScope,
    private val cyraZoPopupUseCase: CyraZoPopupUseCase,
) {

    private var listener: PopupStorage<CyraZoPopupVO>? = null

    fun setListener(listener: PopupStorage<CyraZoPopupVO>) {
        this.listener = listener
    }

    fun observePopups() {
        scope.launch {
            cyraZoPopupUseCase.popupFlow.collect { item ->
                if (item != null) {
                    val canShowPopup = cyraZoPopupUseCase.isAvailable()
                    if (canShowPopup) {
                        listener?.add(item)
                        // The popup is marked handled only after it has been passed to the
                        // storage.
                        cyraZoPopupUseCase.dismissPopup()
                    }
                } else {
                    // A null item means the promo or the profile is gone, and this id matches the
                    // mapper's POPUP_ID.
                    listener?.removeById("increased_profit_popup")
                }
            }
        }
    }

    fun cancel() {
        scope.coroutineContext.cancelChildren()
    }
}
