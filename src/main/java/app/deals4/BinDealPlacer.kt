/*
 * Places a binary tournament deal over the deals socket, but only for an asset that passes the
 * eligibility check. placeBinDeal checks the asset, resolves the current tournament id and then
 * lets createBinDealRequest gather server time, earliest expiration, option type, account id and
 * currency from the injected managers.
 */
package app.deals4

import expirations.ExpirationsManager
import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.core2.ServerTimeProvider
import dealssocket.DealsSocketInteractor
import app.trading.assets.Asset
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.websockets.phoenix.request.CreateBinDealPhoenixRequest
import java.util.concurrent.TimeUnit

class BinDealPlacer(
    private val serverTimeProvider: ServerTimeProvider,
    private val expirationsManager: ExpirationsManager,
    private val accountTypeManager: AccountManager,
    private val dealsSocketInteractor: DealsSocketInteractor,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    fun placeBinDeal(asset: Asset, trend: Trend, amount: Long) {
        if (assetsEnabledUseCase.isEligibleForAsset(asset)) {
            // With no current tournament id this throws IllegalStateException before any request
            // is built or sent.
            val activeTournamentsIds = accountTypeManager.getCurrentTournamentId()
                ?: throw IllegalStateException("Tournament id is not found!")
            val request = createBinDealRequest(
                asset = asset.ric,
                trend = trend,
                amount = amount,
                tournamentId = activeTournamentsIds
            )
            dealsSocketInteractor.createTournamentDeal(request)
        }
    }

    /**
     * Expiration is cut from milliseconds to whole seconds (1500 ms gives 1), while the creation
     * time stays in milliseconds.
     */
    private fun createBinDealRequest(asset: String, trend: Trend, amount: Long, tournamentId: Long) = CreateBinDealPhoenixRequest(
        asset,
        trend,
        serverTimeProvider.getServerTimeMs(),
        TimeUnit.MILLISECONDS.toSeconds(expirationsManager.getEarliestExpiration().expireAt.time),
        expirationsManager.getCurrentOptionType(),
        amount,
        accountTypeManager.currentAccountId,
        accountTypeManager.getCurrency(),
        tournamentId
    )

}
