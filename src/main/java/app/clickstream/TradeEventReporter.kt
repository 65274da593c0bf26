/*
 * Builds and sends a trade click-stream event. The event name comes from the account type.
 * Parameters start with amount, account type and lowercase direction, then the extensions add
 * asset, expiration and currency fields in that order. Each extension mutates and returns the same
 * map, which lets them chain.
 */
package app.clickstream

import RenbeTo.AccountManager
import app.auth.popup.TabManager
import app.core2.isOption
import app.datetime.TimeZoneDateFormatter
import app.trading.expirations.ExpirationsManager
import com.mimenex.trading.data.types.Trend

class TradeEventReporter(
    private val tabManager: TabManager,
    private val accountTypeManager: AccountManager,
    private val clickStreamEventRepository: ClickStreamEventRepository,
    private val expirationsManager: ExpirationsManager,
    private val timeZoneDateFormatter: TimeZoneDateFormatter
) {

    /**
     * Adds nothing when there is no current asset.
     */
    private fun MutableMap<String, Any?>.addAssetParams(): MutableMap<String, Any?> {
        tabManager.currentAsset2?.let { asset ->
            this["asset_ric"] = asset.ric
            this["trading_tool"] = asset.misaRex.value
        }
        return this
    }

    /**
     * Amount is sent as a string, for example 500 becomes "500".
     */
    private fun buildTradeParams(direction: Trend, amount: Long) =
        mutableMapOf<String, Any?>("amount" to amount.toString(),
            "account_type" to accountTypeManager.accountType,
            "direction" to direction.name.lowercase()).addAssetParams()
                .addExpirationParams().addCurrencyParam()

    /**
     * currency_iso is left out when getCurrency returns null.
     */
    private fun MutableMap<String, Any?>.addCurrencyParam() : MutableMap<String, Any?> {
        accountTypeManager.getCurrency()?.also { this["currency_iso"] = it  }
        return this
    }

    /**
     * Any other value, such as "practice", throws IllegalStateException. reportTrade then fails
     * before anything is sent.
     */
    private fun getEventName(accountType: String): String = when (accountType) {
            "real" -> "trade_real"
            "demo" -> "trade_demo"
            "tournament" -> "trade_tournament"
            else -> error("Trade type is undefined.")
        }

    private fun MutableMap<String, Any?>.addExpirationParams(): MutableMap<String, Any?> {
        with(tabManager.currentAsset2) {
            // Expiration fields are added only when isOption is true for the asset's misaRex. That
            // value is null when there is no asset.
            if (this?.misaRex.isOption()) {
                with(expirationsManager) {
                    val expirationDate = earliestExpiration.expireAt
                    val expirationDateStr = timeZoneDateFormatter.format(expirationDate)
                    // The label is needed because inside these with blocks, this refers to the
                    // asset or the manager, not the map.
                    this@addExpirationParams["expire_at"] = expirationDateStr
                    val optionType = currentOptionType.name.lowercase()
                    this@addExpirationParams["option_type"] = optionType
                }
            }
        }
        return this
    }

    fun reportTrade(trend: Trend, amount: Long) {
        // The name is resolved first, so an unknown account type throws before the parameters are
        // built.
        val eventName = getEventName(accountTypeManager.accountType)
        val eventParams = buildTradeParams(trend, amount)
        clickStreamEventRepository.sendEvent(eventName, eventParams)
    }

    companion object
}
