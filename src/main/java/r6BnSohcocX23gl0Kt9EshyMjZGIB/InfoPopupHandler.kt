package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.providers3.PopupManager
import app.popup.InfoPopup

/**
 * Shows [InfoPopup]s through the [PopupManager], first removing any popup already stored under the same id.
 */
class InfoPopupHandler(
    private val popupsInteractor: PopupManager,
) {
    /**
     * Removes any stored popup sharing this id; does nothing when none is found.
     */
    private fun showInfoPopup(infoPopupData: InfoPopup) {
        popupsInteractor.findPopupById(infoPopupData.id)?.let { popupData ->
            popupsInteractor.removePopup(popupData)
        }
    }

    fun onInfoPopup(infoPopupData: InfoPopup) {
        showInfoPopup(infoPopupData)
        // Runs after the removal above, keeping that order.
        popupsInteractor.showPopup(infoPopupData)
    }
}
