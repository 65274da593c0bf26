/*
 * Converts server asset data into three tool-specific asset models. Each mapper resolves the icon
 * URL against a host and keeps only the account types its tool allows. Each one reads a single
 * settings block plus a status-based rate lookup, and the status passed in is also stored on the
 * result. The option mapper also builds per-account rate maps and keeps a personal rate only while
 * it is unexpired.
 */
package app.trading.assets

import app.core2.isBalanceTypeAllowed
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.asset.UserStatusFttPaymentRates
import com.mimenex.trading.data.types.asset.getFttPaymentRatesForStatus
import com.mimenex.trading.data.types.asset.getPersonalPaymentRate
import com.mimenex.trading.data.types.asset.getRoPaymentRatesForStatus
import com.mimenex.trading.data.types.asset.takeIfNotExpired
import com.mimenex.trading.data.types.status.Status
import okhttp3.HttpUrl

/**
 * Returns null when the icon has no path. Otherwise it builds an https URL on the given host, and
 * OkHttp rejects an encoded path that does not start with a slash.
 */
private fun AssetData.Icon.iconUrl(host: String) = url?.let {
    HttpUrl.Builder().scheme("https").host(host).encodedPath(it).build().toString()
}

/*ktlint-disable max-line-length*/
fun AssetData.toFixedAsset(host: String, status: Status) = CfdAsset(
    id,
    name,
    ric,
    getFttPaymentRatesForStatus(status).isActive,
    type,
    icon = Asset.Icon(icon?.iconUrl(host)),
    schedule = tradingToolsSettings.ftt.schedule,
    balanceTypeSet = tradingToolsSettings.ftt.enabledAccountTypes.filter {
        // The active flag, schedule and account types for this model all come from the ftt
        // settings. This filter keeps only the account types the CFD tool allows.
        Config.MisaRex.CFD.isBalanceTypeAllowed(it)
    }.toSet(),
    status = status
)

/**
 * The personal rate is kept only if one exists and has not expired at currentTimeMs; otherwise the
 * field is null.
 */
fun AssetData.toFttAsset(host: String, status: Status, currentTimeMs: Long) = BinAsset(
    id,
    name,
    ric,
    getFttPaymentRatesForStatus(status).isActive,
    type,
    icon = Asset.Icon(icon?.iconUrl(host)),
    schedule = tradingToolsSettings.ftt.schedule,
    balanceTypeSet = tradingToolsSettings.ftt.enabledAccountTypes.filter {
        Config.MisaRex.OPTION.isBalanceTypeAllowed(it)
    }.toSet(),
    status = status,
    enabledTradingTypes = tradingToolsSettings.ftt.enabledTradingTypes.toSet(),
    paymentRateBlitz = getFttPaymentRatesForStatus(status).paymentRateBlitz,
    personalPaymentRate = getPersonalPaymentRate(currentTimeMs)?.takeIfNotExpired(currentTimeMs),
    paymentRatesTurbo = turboPaymentRates(getFttPaymentRatesForStatus(status)),
    paymentRatesStandard = standardPaymentRates(getFttPaymentRatesForStatus(status))
)

/**
 * Payment rates are passed as the whole per-status table rather than resolved for the given
 * status. Here the status only picks the active flag.
 */
fun AssetData.toRoAsset(host: String, status: Status) = DrtAsset(
    id,
    name,
    ric,
    getRoPaymentRatesForStatus(status).isActive,
    type,
    icon = Asset.Icon(icon?.iconUrl(host)),
    schedule = tradingToolsSettings.ro.schedule,
    balanceTypeSet = tradingToolsSettings.ro.enabledAccountTypes.filter {
        Config.MisaRex.DRT.isBalanceTypeAllowed(it)
    }.toSet(),
    status = status,
    enabledTradingTypes = tradingToolsSettings.ro.enabledTradingTypes.toSet(),
    userStatusesPaymentRates = tradingToolsSettings.ro.userStatusesPaymentRates
)
/*ktlint-enable max-line-length*/

private fun AssetData.turboPaymentRates(userStatusFttPaymentRates: UserStatusFttPaymentRates) = mapOf(
    "demo" to userStatusFttPaymentRates.paymentRateTurbo,
    "real" to userStatusFttPaymentRates.paymentRateTurbo,
    "tournament" to tradingToolsSettings.ftt.basePaymentRateTurbo
)

/**
 * Demo and real accounts get the status-specific rate, while tournament gets the base rate from
 * settings. turboPaymentRates above uses the same split.
 */
private fun AssetData.standardPaymentRates(userStatusFttPaymentRates: UserStatusFttPaymentRates) = mapOf(
    "demo" to userStatusFttPaymentRates.paymentRateStandard,
    "real" to userStatusFttPaymentRates.paymentRateStandard,
    "tournament" to tradingToolsSettings.ftt.basePaymentRateStandard
)
