/*
 * Maps deal error keys to localized message strings, resolved once on first lookup. Only the
 * too-many-deals message depends on configuration, choosing its text by whether payments are
 * restricted.
 */
package app.locale

import android.content.Context
import com.mimenex.trading.R
import app.payments2.PaymentAvailabilityConfig

class DealErrorMessages(
    private val context: Context,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig
) {

    // Localized messages by deal error key
    private val messages by lazy {
        // Any key not listed here makes getMessage return null, so callers must supply their own
        // fallback text.
        mapOf(
            "too_much_deals" to getTradesAtTimeMessage(),
            "overlimit_free_deals" to context.getString(R.string.overlimit_free_deals),
            "deal_creation_unavailable" to
                    context.getString(R.string.this_trade_cannot_be_created_right_now),
            "deal_amount_min" to context.getString(R.string.deal_amount_min),
            "slow_internet_connection" to
                    context.getString(R.string.low_internet_connection_open_trade_again),
        )
    }

    private fun getTradesAtTimeMessage() = context.getString(
        if (paymentsAvailabilityConfig.isRestricted) {
            R.string.trades_at_time_new_limit
        } else {
            R.string.trades_at_time_limit_nocashier
        }
    )

    fun getMessage(key: String): String? = messages[key]

    companion object
}
