/*
 * Decides whether a trading asset can be shown or traded. Every check starts from
 * AssetVisibilityPolicy.isAssetAvailable and then adds more conditions: whether the market
 * schedule is open now, a payment rate for the asset kind, and the current option type from
 * ExpirationsManager. When no account type is passed, the one AccountManager reports at call time
 * is used, so results follow account switches.
 */
package app.assets2

import RenbeTo.AccountManager
import app.core2.isCfd
import app.money.MarketSchedule
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.PaymentRateAsset
import app.trading.assets.hasAccountPaymentRate
import app.trading.assets.hasPaymentRate
import expirations.ExpirationsManager
import expirations.toApiName

public class AssetEligibilityChecker(
    private val expirationsManager: ExpirationsManager,
    private val accountTypeManager: AccountManager,
    private val assetScheduleHelper: MarketSchedule,
    private val assetAvailabilityUseCase: AssetVisibilityPolicy,
) {

    /**
     * Short-circuits, so the market schedule is consulted only for assets the visibility policy
     * admits.
     */
    private fun isScheduleActive(asset: Asset): Boolean {
        return if (assetAvailabilityUseCase.isAssetAvailable(asset)) {
            assetScheduleHelper.isOpenNow(asset.schedule)
        } else {
            false
        }
    }

    public fun isBinAssetEligible(binAsset: BinAsset): Boolean {
        return binAsset.enabledTradingTypes.contains(
            expirationsManager.currentOptionType.toApiName(),
        ) &&
            isEligibleForAsset(binAsset)
    }

    /**
     * A CFD asset passes the balance check for any account type; other assets need the account
     * type listed in their balanceTypeSet. The default argument is read anew on each call.
     */
    public fun isEligibleForAccountType(
        asset: Asset,
        accountType: String = accountTypeManager.getAccountType(),
    ): Boolean = assetAvailabilityUseCase.isAssetAvailable(asset) &&
        (asset.balanceTypeSet.contains(accountType) || asset.misaRex.isCfd())

    /**
     * A binary asset's payment rate is checked against the current account type; a CFD asset needs
     * only an open schedule.
     */
    public fun isEligibleForAsset(asset: Asset): Boolean {
        val scheduleActive = isScheduleActive(asset)

        return when (asset) {
            is BinAsset -> scheduleActive && asset.hasAccountPaymentRate(accountTypeManager.getAccountType())
            is CfdAsset -> scheduleActive
            is PaymentRateAsset -> scheduleActive && asset.hasPaymentRate()
        }
    }

    /** The asset is open now and pays (the name the calendar gives [isEligibleForAsset]). */
    public fun isAssetEnabledByScheduleAndRate(asset: Asset): Boolean = isEligibleForAsset(asset)

    /**
     * In the binary branch, the rate is checked for the given accountType rather than the current
     * one. The visibility check runs again inside isEligibleForAccountType and isScheduleActive.
     */
    public fun isAvailableForAccount(asset: Asset, accountType: String = accountTypeManager.getAccountType()): Boolean = when (asset) {
        is BinAsset -> isEligibleForAccountType(asset, accountType) &&
            asset.enabledTradingTypes.contains(expirationsManager.currentOptionType.toApiName()) &&
            isScheduleActive(asset) && asset.hasAccountPaymentRate(accountType)
        is CfdAsset -> isEligibleForAccountType(asset, accountType) && isScheduleActive(asset)
        is PaymentRateAsset -> isEligibleForAccountType(asset, accountType) && isEligibleForAsset(asset)
    }
}
