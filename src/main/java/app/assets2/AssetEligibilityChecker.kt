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

    private fun isScheduleActive(asset: Asset): Boolean {
        // Unavailable assets return false without consulting the schedule.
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
            binAsset.isEligibleForAsset()
    }

    /**
     * The default account type is read on each call. CFD assets pass whatever their balanceTypes
     * hold.
     */
    public fun Asset.isEligibleForAccountType(
        accountType: String = accountTypeManager.defaultAccountType,
    ): Boolean = assetAvailabilityUseCase.isAssetAvailable(this) &&
        (balanceTypes.contains(accountType) || misaRex.isCfd())

    public fun Asset.isEligibleForAsset(): Boolean {
        val scheduleActive = isScheduleActive(this)

        // This `when` has no else branch, so it must cover every Asset subtype; adding one breaks
        // compilation here.
        return when (val asset = this) {
            is BinAsset -> scheduleActive && asset.hasAccountPaymentRate(accountTypeManager.defaultAccountType)
            is CfdAsset -> scheduleActive
            is PaymentRateAsset -> scheduleActive && asset.hasPaymentRate()
        }
    }

    /**
     * Only BinAsset also requires the current option type to be enabled. CfdAsset skips
     * payment-rate checks.
     */
    public fun Asset.isAvailableForAccount(accountType: String = accountTypeManager.defaultAccountType): Boolean = when (this) {
        is BinAsset -> isEligibleForAccountType(accountType) && isBinAssetEligible(this)
        is CfdAsset -> isEligibleForAccountType(accountType) && isScheduleActive(this)
        is PaymentRateAsset -> isEligibleForAccountType(accountType) && isEligibleForAsset()
    }
}
