/*
 * Turns trading assets into view objects for asset list rows, deciding each row's payment-rate
 * text, colors, background, alpha, clickability and status or lock indicators. Each public to*Item
 * builder combines the same private predicates: eligibility from AssetEligibilityChecker for the
 * account and the asset, whether AssetSelector reports the asset as current, and a comparison of
 * the user's status with the asset's status. Builders pass an "is selected option type" flag that
 * gates selection highlighting and eligibility fading. Payment rates are integer percentages
 * rendered by formatPayment.
 */
package app.assets

import app.asset.ImageLoader
import app.asset.ImageRequest
import app.asset.list.BinAssetVO
import app.asset.list.BlitzAssetVo
import app.asset.list.DrtAssetVo
import app.asset.list.VipAssetVo
import app.assets2.AssetEligibilityChecker
import app.auth.popup.AssetSelector
import contextutil.getTintedDrawable
import app.status.StatusIconMapper
import app.status.StatusResources
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.DrtAsset
import DorlaTor.OptionType
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.compareTo

class AssetItemMapper(
    private val context: Context,
    private val tabManager: AssetSelector,
    private val imageLoader: ImageLoader,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val statusMapper: StatusResources,
) {

    /**
     * An asset counts as selected only when AssetSelector reports it as current and the caller's
     * flag is true, so the same asset listed under a non-matching option type is not highlighted.
     */
    private fun isCurrentAssetSelected(asset: Asset, isSelectedOptionType: Boolean): Boolean =
        tabManager.isCurrentAsset(asset) && isSelectedOptionType

    /**
     * Both checks must pass: eligibility for the given account string and eligibility of the asset
     * itself.
     */
    private fun isAssetEnabled(account: String, asset: Asset): Boolean {
        return assetsEnabledUseCase.isEligibleForAccountType(asset, account) &&
                assetsEnabledUseCase.isEligibleForAsset(asset)
    }

    /**
     * Drives isClickable: a row takes taps only when it is eligible and is not the highlighted
     * current asset, so the current asset's row is not clickable.
     */
    private fun isEnabledUnselected(account: String, asset: Asset, isSelectedOptionType: Boolean) =
        isAssetEnabled(account, asset) && !isCurrentAssetSelected(asset, isSelectedOptionType)

    /**
     * True only for TURBO on the "real" account when the asset has a personal payment rate; this
     * switches the row to the accent background and inverted text.
     */
    private fun isTurboRealOption(
        account: String, binAsset: BinAsset, optionType: OptionType
    ): Boolean = optionType == OptionType.TURBO && binAsset.hasPersonalPaymentRate() && account == "real"

    /**
     * Same test as isTurboRealOption, for BIN.
     */
    private fun isBinRealOption(
        account: String, binAsset: BinAsset, optionType: OptionType
    ): Boolean = optionType == OptionType.BIN && binAsset.hasPersonalPaymentRate() && account == "real"

    /**
     * Prefers the turbo rate and falls back to the standard rate when turbo is 0; for example,
     * turbo 0 and standard 85 gives 85, which formatPayment shows as "85%".
     */
    private fun primaryPayment(binAsset: BinAsset, account: String): Int {
        return if (binAsset.getPaymentRateTurbo(account) != 0) {
            binAsset.getPaymentRateTurbo(account)
        } else {
            binAsset.getPaymentRateStandard(account)
        }
    }

    /**
     * Mirror of primaryPayment: standard first, with turbo as the fallback when standard is 0.
     */
    private fun secondaryPayment(binAsset: BinAsset, account: String): Int {
        return if (binAsset.getPaymentRateStandard(account) != 0) {
            binAsset.getPaymentRateStandard(account)
        } else {
            binAsset.getPaymentRateTurbo(account)
        }
    }

    /**
     * TURBO and FREE share the turbo-first rate and BIN uses standard-first, while BLITZ reads the
     * blitz rate directly and ignores the account. RANGE throws IllegalStateException, so callers
     * must map option types to one of the others first, as toBinItemWithOption does.
     */
    fun getPaymentText(binAsset: BinAsset, account: String, optionType: OptionType): String {
        val payment = when (optionType) {
            OptionType.BLITZ -> binAsset.paymentRateBlitz
            OptionType.TURBO, OptionType.FREE -> primaryPayment(binAsset, account)
            OptionType.BIN -> secondaryPayment(binAsset, account)
            OptionType.RANGE -> error("Unsupported optionType: $optionType")
        }
        return formatPayment(payment)
    }

    /**
     * Fades to 0.3 only when the asset is ineligible and the flag is true. An ineligible asset
     * under a false flag stays fully opaque.
     */
    private fun getAssetAlpha(
        account: String,
        asset: Asset,
        isSelectedOptionType: Boolean,
    ) = if (!isAssetEnabled(account, asset) && isSelectedOptionType) 0.3f else 1f

    /**
     * Returns the accent color when isTurboRealOption or isBinRealOption holds, otherwise the
     * highlight color. FREE and BLITZ therefore always get the highlight color.
     */
    fun getBackgroundColor(account: String, binAsset: BinAsset, optionType: OptionType): Int {
        val isRealSelected =
            isTurboRealOption(account, binAsset, optionType) || isBinRealOption(account, binAsset, optionType)
        return if (isRealSelected)
            R.color.backgroundAccentPositive
        else R.color.backgroundHighlight
    }

    /**
     * Eligible assets use primary text and ineligible ones use secondary text, whatever the option
     * type.
     */
    private fun getTextColor(account: String, asset: Asset): Int = if (isAssetEnabled(account, asset)) {
        R.color.textPrimary
    } else R.color.textSecondary


    /**
     * Adds a second reason to fade beyond getAssetAlpha: a user whose status ranks below the
     * asset's status sees it at 0.3 whatever the flag. The comparison uses the imported compareTo
     * operator for status types.
     */
    private fun getAlphaForStatus(
        account: String, userStatus: UserStatus, asset: Asset, isSelectedOptionType: Boolean
    ) = if ((!isAssetEnabled(account, asset) && isSelectedOptionType) || userStatus < asset.status) 0.3f else 1f

    /**
     * The label is empty for free-status assets and whenever the user's status is not below the
     * asset's. Otherwise the text comes from StatusResources for the asset's status name.
     */
    private fun getStatusLabel(asset: Asset, userStatus: UserStatus): String = if (asset.status.name != Status.Name.free && userStatus < asset.status) {
        statusMapper.getStatusLabel(asset.status.name)
    } else ""

    /**
     * Always builds the tinted drawable, even for unlocked assets; visibility is carried
     * separately in needShowStatusIcon.
     */
    private fun getStatusIcon(status: Status): Drawable = context.getTintedDrawable(StatusIconMapper.getStatusIcon40(status.name))

    /**
     * Selected rows get the static corner background and all others get the ripple background.
     */
    @DrawableRes
    private fun getBackgroundResId(asset: Asset, isSelectedOptionType: Boolean): Int = if (isCurrentAssetSelected(asset, isSelectedOptionType)) {
        R.drawable.background_corner_m
    } else R.drawable.ripple_corner_m


    /**
     * Builds a BlitzAssetVo. The selection flag is optionType == BLITZ, but both payment texts
     * always use BLITZ rates whatever optionType is. vipAsset only supplies paymentRateForVip. The
     * status icon and lock icon both follow userStatus < asset.status.
     */
    fun toBinItem(
        asset: BinAsset,
        vipAsset: BinAsset,
        optionType: OptionType,
        userStatus: UserStatus,
        account: String,
        isFavorite: Boolean,
        tradingStartTimeString: String?,
        isPaymentRateForVipVisible: Boolean,
    ) = BlitzAssetVo(
        id = asset.id.toString(),
        ric = asset.ric,
        name = asset.name,
        iconImageRequest = loadIcon(asset.icon.url),
        paymentRate = getPaymentText(asset,account, OptionType.BLITZ),
        paymentRateForVip = getPaymentText(vipAsset, account,OptionType.BLITZ),
        paymentRateBackgroundColorRes = R.color.backgroundHighlight,
        paymentRateTextColorRes = getTextColor(account, asset),
        backgroundRes = getBackgroundResId(asset, optionType == OptionType.BLITZ),
        needShowStatusIcon = userStatus < asset.status,
        statusIcon = getStatusIcon(asset.status),
        statusName = getStatusLabel(asset, userStatus),
        itemsAlpha = getAssetAlpha(account, asset, optionType == OptionType.BLITZ),
        isClickable = isEnabledUnselected(account, asset,optionType == OptionType.BLITZ),
        isFavorite = isFavorite,
        tradingStartTimeString = tradingStartTimeString,
        assetIconAlpha = getAlphaForStatus(account, userStatus, asset, optionType == OptionType.BLITZ),
        isAssetLockIconVisible = userStatus < asset.status,
        isPaymentRateForVipVisible = isPaymentRateForVipVisible,
    )

    /**
     * Positive values become, for example, "92%", while zero or negative values become an em dash.
     * String.format uses the default locale.
     */
    fun formatPayment(payment: Int) = if (payment > 0)
        String.format("%d%s", payment, "%")
    else
        "—"


    /**
     * Calls paymentRateRangeFor without a status name, unlike toDrtItem, which passes one
     * explicitly.
     */
    fun formatDrtPayment(drtAsset: DrtAsset): String = formatPayment(drtAsset.paymentRateRangeFor())

    /**
     * DRT rows pass true as the selection flag, so highlighting and fading depend only on
     * AssetSelector and eligibility. The payment text uses the user's status name and the VIP
     * column uses the vip status name.
     */
    fun toDrtItem(
        asset: DrtAsset,
        userStatus: UserStatus,
        account: String,
        isFavorite: Boolean,
        tradingStartTimeString: String?,
        isPaymentRateForVipVisible: Boolean,
    ) = DrtAssetVo(
        id = asset.id.toString(),
        ric = asset.ric,
        name = asset.name,
        iconImageRequest = loadIcon(asset.icon.url),
        paymentRate = formatPayment(asset.paymentRateRangeFor(userStatus.name)),
        paymentRateForVip = formatPayment(asset.paymentRateRangeFor(Status.Name.vip)),
        paymentRateBackgroundColorRes = R.color.backgroundHighlight,
        paymentRateTextColorRes = getTextColor(account, asset),
        backgroundRes = getBackgroundResId(asset, true),
        needShowStatusIcon = userStatus < asset.status,
        statusIcon = getStatusIcon(asset.status),
        statusName = getStatusLabel(asset, userStatus),
        itemsAlpha = getAssetAlpha(account, asset, true),
        isClickable = isEnabledUnselected(account, asset, true),
        isFavorite = isFavorite,
        tradingStartTimeString = tradingStartTimeString,
        assetIconAlpha = getAlphaForStatus(account, userStatus, asset, true),
        isAssetLockIconVisible = userStatus < asset.status,
        isPaymentRateForVipVisible = isPaymentRateForVipVisible
    )

    /**
     * ImageLoader receives the default asset background as its fallback drawable, and a null url
     * is passed through unchanged.
     */
    fun loadIcon(url: String?): ImageRequest = imageLoader.load(
        url,
        R.drawable.background_default_asset,
    )

    /**
     * VIP rows carry no payment rate or status lock. assetIconAlpha reuses getAssetAlpha, so
     * status rank never dims them, and both the VIP-rate and lock flags are fixed to false.
     */
    fun toVipItem(
        asset: CfdAsset,
        account: String,
        isFavorite: Boolean,
        tradingStartTimeString: String?,
    ) = VipAssetVo(
        id = asset.id.toString(),
        ric = asset.ric,
        name = asset.name,
        iconImageRequest = loadIcon(asset.icon.url),
        backgroundRes = getBackgroundResId(asset, true),
        itemsAlpha = getAssetAlpha(account, asset, true),
        isClickable = isEnabledUnselected(account, asset, true),
        isFavorite = isFavorite,
        tradingStartTimeString = tradingStartTimeString,
        assetIconAlpha = getAssetAlpha(account, asset, true),
        isPaymentRateForVipVisible = false,
        isAssetLockIconVisible = false
    )

    companion object

    /**
     * Ineligible assets always get secondary text. Eligible ones get inverted text exactly when
     * getBackgroundColor picks the accent background under the same real-account test.
     */
    fun getOptionTextColor(account: String, binAsset: BinAsset, optionType: OptionType): Int = when {
        isAssetEnabled(account, binAsset) -> {
            if (isTurboRealOption(account, binAsset, optionType) || isBinRealOption(account, binAsset, optionType))
                R.color.textInverted
            else
                R.color.textPrimary
        }

        else -> R.color.textSecondary
    }

    // Option types other than TURBO, BIN and FREE are shown with TURBO payment rates and colors.
    fun toBinItemWithOption(
        asset: BinAsset,
        vipAsset: BinAsset,
        optionType: OptionType,
        userStatus: UserStatus,
        account: String,
        isFavorite: Boolean,
        tradingStartTimeString: String?,
        isPaymentRateForVipVisible: Boolean,
    ): BinAssetVO = BinAssetVO(
        id = asset.id.toString(),
        ric = asset.ric,
        name = asset.name,
        iconImageRequest = loadIcon(asset.icon.url),
        paymentRate = getPaymentText(
            asset,
            account,
            optionType.takeIf {
                // Because of this mapping, BLITZ and RANGE both arrive at getPaymentText as TURBO,
                // so its RANGE error cannot be reached from this builder.
                it == OptionType.TURBO || it == OptionType.BIN || it == OptionType.FREE
            } ?: OptionType.TURBO),
        paymentRateForVip = getPaymentText(vipAsset,
            account,
            optionType.takeIf {
                it == OptionType.TURBO || it == OptionType.BIN || it == OptionType.FREE
            } ?: OptionType.TURBO,),
        paymentRateTextColorRes = getOptionTextColor(account, asset,optionType.takeIf {
            // Passing the same mapped type to both color calls keeps text color and background
            // color under one real-account test, so inverted text appears only on the accent
            // background.
            it == OptionType.TURBO || it == OptionType.BIN || it == OptionType.FREE
        } ?: OptionType.TURBO),
        paymentRateBackgroundColorRes = getBackgroundColor(account, asset,optionType.takeIf {
            it == OptionType.TURBO || it == OptionType.BIN || it == OptionType.FREE
        } ?: OptionType.TURBO),
        backgroundRes = getBackgroundResId(asset,
            optionType == OptionType.TURBO || optionType == OptionType.BIN || optionType == OptionType.FREE),
        needShowStatusIcon = userStatus < asset.status,
        statusIcon = getStatusIcon(asset.status),
        statusName = getStatusLabel(asset, userStatus),
        itemsAlpha = getAssetAlpha(account, asset,
            optionType == OptionType.TURBO || optionType == OptionType.BIN || optionType == OptionType.FREE),
        isClickable = isEnabledUnselected(account, asset,
            optionType == OptionType.TURBO || optionType == OptionType.BIN || optionType == OptionType.FREE),
        isFavorite = isFavorite,
        tradingStartTimeString = tradingStartTimeString,
        assetIconAlpha = getAlphaForStatus(account, userStatus, asset, (optionType == OptionType.TURBO || optionType == OptionType.BIN || optionType == OptionType.FREE)),
        isAssetLockIconVisible = userStatus < asset.status,
        isPaymentRateForVipVisible = isPaymentRateForVipVisible
    )
}
