/*
 * Places range-option deals for DrtAsset instances and offers boolean checks on account mode,
 * balance and a limit. placeDrtDeal filters by asset type and per-account availability, then
 * createDrtDealRequest adds the server time, the current DRT expiration and the option type before
 * the request goes to the deals socket. The check methods each read the account manager on their
 * own and share no state with deal placement.
 */
package app.deals4

import expirations.ExpirationsManager
import DorlaTor.OptionType
import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.core2.ServerTimeProvider
import app.calnodor.limit.CalnoDorLimitManager
import dealssocket.DealsSocketInteractor
import app.trading.assets.Asset
import app.trading.assets.DrtAsset
import com.mimenex.trading.data.websockets.phoenix.request.CreateDrtDealPhoenixRequest
import java.util.concurrent.TimeUnit

class DrtDealPlacer(
    private val expirationsManager: ExpirationsManager,
    private val serverTimeProvider: ServerTimeProvider,
    private val accountTypeManager: AccountManager,
    private val dealsSocketInteractor: DealsSocketInteractor,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val calnoDorLimitUseCase: CalnoDorLimitManager
) {

    /**
     * True only when the account is demo and the limit manager reports its limit as reached.
     */
    fun canUseCalnoDor() = accountTypeManager.isDemo() && calnoDorLimitUseCase.isLimitReached()

    fun canPlaceDemoDeal(amount: Long): Boolean {
        return accountTypeManager.isReal() && amount > accountTypeManager.getCurrentBalance()
    }

    fun canPlaceRealDeal(amount: Long): Boolean {
        return accountTypeManager.isDemo() && amount > accountTypeManager.getCurrentBalance()
    }

    /**
     * Sends nothing unless the asset is a DrtAsset eligible for accountType; a null or other asset
     * is silently ignored.
     */
    fun placeDrtDeal(amount: Long, accountType: String, asset: Asset?) {
        // The `is` check smart-casts asset so `ric` can be read, and it fails for null.
        if (asset is DrtAsset && assetsEnabledUseCase.isAvailableForAccount(asset, accountType)) {
            val request = createDrtDealRequest(asset.ric, amount, accountType)
            dealsSocketInteractor.createDrtDeal(request)
        }
    }

    /**
     * The option type is always RANGE, unlike binary deals, and the expiration is cut from
     * milliseconds to whole seconds.
     */
    private fun createDrtDealRequest(asset: String, amount: Long, accountType: String): CreateDrtDealPhoenixRequest {
        return CreateDrtDealPhoenixRequest(
            asset,
            serverTimeProvider.getServerTimeMs(),
            TimeUnit.MILLISECONDS.toSeconds(expirationsManager.getCurrentDrtExpiration().expireAt.time),
            OptionType.RANGE,
            amount,
            accountType
        )
    }

}
