/*
 * Chooses marker visibility for trading: purchase markers show for turbo, binary and free options,
 * and expiration markers show unless a blitz expiration meets a blitz deal on the current asset.
 */
package app.expiration

import app.auth.popup.TabManager
import app.core2.ServerTimeProvider
import deals.DealsController
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.data.types.deal.BinDeal
import DorlaTor.Expiration
import DorlaTor.OptionType

class TradingExpirationAnnotationProvider(
    serverTimeProvider: ServerTimeProvider,
    private val tabManager: TabManager,
    private val dealsManager: DealsController
) : ExpirationAnnotationProvider(serverTimeProvider) {

    override fun isPurchaseVisible(expiration: Expiration): Boolean {
        return when(expiration.config) {
            OptionType.TURBO,
            OptionType.BIN,
            OptionType.FREE -> true
            else -> false
        }
    }

    // A blitz expiration is shown only while no blitz deal is open on the current asset
    override fun isExpirationVisible(expiration: Expiration): Boolean {
        if (expiration.config == OptionType.BLITZ) {
            // With no current asset, a blitz expiration is hidden.
            val asset = tabManager.currentAsset2 ?: return false
            val allDeals = dealsManager.getDeals<BinDeal>(TradingType.BIN, asset.ric)
            // The empty check only short-circuits, since the loop below also ends in true when
            // there are no deals.
            if (allDeals.isEmpty()) return true
            for (deal in allDeals) {
                if (deal.optionType == OptionType.BLITZ) {
                    return false
                }
            }
        }
        // Non-blitz expirations always reach this line and are shown.
        return true
    }
}
