/*
 * Runs one callback whenever the selected asset changes to a different ric or the socket connects.
 * subscribe stores the callback and registers with both sources, and unsubscribe removes both
 * registrations before it clears the callback.
 */
package social.deals

import app.trading.assets.Asset
import network.ConnectionManager
import app.network4.SocketEventListener
import app.auth.popup.AssetSelector

class SocialDealAssetWatcher(
    private val tabManager: AssetSelector,
    private val connectionManager: ConnectionManager,
) {
    /**
     * Only one callback is held, so a second subscribe replaces the first.
     */
    private var assetChangeListener: (() -> Unit)? = null

    private val connectionListener = object : SocketEventListener {
        override fun onConnected() {
            assetChangeListener?.invoke()
        }

        override fun onDisconnected(code: Int, reason: String) {
            // no-op
        }

        override fun onError(cause: Throwable) {
            // no-op
        }
    }

    fun subscribe(listener: () -> Unit) {
        assetChangeListener = listener
        tabManager.addAssetUpdatedListener(::onAssetSelected)
        connectionManager.addListener(connectionListener)
    }

    fun unsubscribe() {
        connectionManager.removeListener(connectionListener)
        tabManager.removeAssetUpdatedListener(::onAssetSelected)
        assetChangeListener = null
    }

    private fun onAssetSelected(oldAsset: Asset?, newAsset: Asset) {
        // Reselecting an asset with the same ric does not fire the callback.
        if (oldAsset?.ric != newAsset.ric) {
            assetChangeListener?.invoke()
        }
    }
}
