/*
 * Turns a chosen binary asset, direction and amount into a create-deal request and sends it
 * through the deals socket interactor. createDeal first returns quietly when the eligibility
 * checker rejects the asset. It then derives a balance-type label from the account type and builds
 * the request from the current server time, the earliest expiration and the current option type.
 * No state is kept between calls, and every value is read from the injected managers when the
 * request is built.
 */
package app.deals4

import app.assets2.AssetEligibilityChecker
import expirations.ExpirationsManager
import DorlaTor.OptionType
import RenbeTo.AccountManager
import app.core2.ServerTimeProvider
import app.deals2.DealsSocketInteractor
import app.expiry.RiskFreeTradesUseCase
import app.trading.assets.BinAsset
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.websockets.phoenix.request.CreateBinDealPhoenixRequest
import java.util.concurrent.TimeUnit

class CreateBinDealUseCase(
    private val expirationsManager: ExpirationsManager,
    private val serverTimeProvider: ServerTimeProvider,
    private val accountTypeManager: AccountManager,
    private val dealsSocketInteractor: DealsSocketInteractor,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    /* ------------------------------------------------------------------ */
    /*  Public API                                                        */
    /* ------------------------------------------------------------------ */
    fun createDeal(asset: BinAsset, trend: Trend, amount: Long) {
        // Returns Unit without an error or callback, so the caller cannot tell that no request was
        // sent.
        if (!assetsEnabledUseCase.isBinAssetEligible(asset)) return
        val request = buildCreateDealRequest(
            asset = asset.ric,
            trend = trend,
            amount = amount,
            dealType = getAccountTypeName(asset)
        )
        dealsSocketInteractor.createBinDeal(request)
    }

    /* ------------------------------------------------------------------ */
    /*  Private helpers                                                   */
    /* ------------------------------------------------------------------ */
    private fun buildCreateDealRequest(
        asset: String,
        trend: Trend,
        amount: Long,
        dealType: String
    ): CreateBinDealPhoenixRequest {
        // createdAt stays in milliseconds, but expireAt is converted to whole seconds and
        // truncated toward zero. For example, an expiration time of 90500 ms becomes 90.
        return CreateBinDealPhoenixRequest(
            asset = asset,
            trend = trend,
            createdAt = serverTimeProvider.getServerTimeMs(),
            expireAt = TimeUnit.MILLISECONDS.toSeconds(
                expirationsManager.earliestExpiration.expireAt.time
            ),
            // если FREE — шлём TURBO, иначе оставляем как есть
            optionType = toTurboIfFree(expirationsManager.currentOptionType),
            amount = amount,
            balanceType = dealType,
            iso = accountTypeManager.getCurrency()
        )
    }

    private fun toTurboIfFree(optionType: OptionType): OptionType {
        return if (optionType == OptionType.FREE) OptionType.TURBO else optionType
    }

    /**
     * Maps the account type string to the balance type sent with the deal. A "real" account
     * becomes "free" when the risk-free use case accepts the asset, and "demo" and "tournament"
     * pass through unchanged. Any other value, including a different casing such as "Real", makes
     * error() throw IllegalStateException, which propagates out of createDeal.
     */
    private fun getAccountTypeName(asset: BinAsset): String {
        return when (accountTypeManager.accountType) {
            "real" ->
                if (riskFreeTradesUseCase.isAssetEligible(asset)) "free"
                else "real"

            "demo" -> "demo"
            "tournament" -> "tournament"
            else ->
                error("Incorrect account type: ${accountTypeManager.accountType}")
        }
    }
}
