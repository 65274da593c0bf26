/*
 * Decides which popup types may be shown for the asset open in the TabManager, and prunes the
 * PopupQueue when that asset's misaRex changes. isPopupAllowed allows every type when isOption()
 * holds, only the listed types when isCfd() holds, and nothing otherwise. Pruning runs only after
 * subscribe, and unsubscribe detaches the same listener instance.
 */
package app.providers3

import app.auth.popup.TabManager
import app.core2.isCfd
import app.core2.isOption
import app.popup.PopupType
import app.trading.assets.AssetChangeListener

class AllowablePopupController(
    private val tabManager: TabManager,
    private val popupsRepository: PopupQueue,
) {

    companion object {
        private val allowedPopupTypes = setOf(
            PopupType.DEALS,
            PopupType.UNSTABLE_CONNECTION,
            PopupType.SOFT_UPDATE,
            PopupType.TRADING_DISCONTINUANCE,
            PopupType.DOC_VERIFICATION,
            PopupType.EMAIL_CONFIRMATION,
            PopupType.INFO
        )
    }

    private val assetChangeListener = AssetChangeListener { oldAsset, newAsset ->
        if (oldAsset?.misaRex != newAsset.misaRex) {
            removeDisallowedPopups()
        }
    }

    fun isPopupAllowed(popupType: PopupType): Boolean {
        val asset = tabManager.currentAsset2
        return asset?.misaRex.isOption() || (asset?.misaRex.isCfd() && allowedPopupTypes.contains(popupType))
    }

    fun subscribe() {
        tabManager.addAssetUpdatedListener(assetChangeListener)
    }

    fun unsubscribe() {
        tabManager.removeAssetUpdatedListener(assetChangeListener)
    }

    private fun removeDisallowedPopups() {
        popupsRepository.popupDataItems
            .filterNot { isPopupAllowed(it.type) }
            .forEach { popupsRepository.removePopup(it) }
    }
}
