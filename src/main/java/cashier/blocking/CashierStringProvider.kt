package cashier.blocking

import android.content.Context
import androidx.annotation.StringRes
import com.mimenex.trading.R

/**
 * Provides string resources related to blocking.
 */
class CashierStringProvider(
    private val context: Context
) {

    /**
     * Resolved once on first access and cached, so later locale changes on the context are not
     * picked up.
     */
    private val notAvailableMessage: String by lazy { R.string.deposit_not_availiable1.getMessage() }
    private val supportEmail: String by lazy { R.string.support_email.getMessage() }
    private val depositDetailMessage: String by lazy { R.string.deposit_not_availiable2.getMessage(supportEmail) }

    /**
     * Builds information for blocked cashier.
     *
     * @return [CashierBlockedVO] for blocked cashier
     */
    fun buildBlockedInfo(): CashierBlockedVO {
        return CashierBlockedVO(
            title = notAvailableMessage,
            description = depositDetailMessage
        )
    }

    /**
     * Helper extension to resolve a string resource id with the context.
     *
     * @param formatArgs optional format arguments for composing message; without them the string is not formatted
     *
     * @return string from resources
     */
    private fun @receiver:StringRes Int.getMessage(vararg formatArgs: Any): String {
        // With no arguments the raw string is returned, so a literal percent sign in it is not
        // parsed as a format specifier.
        return if (formatArgs.isEmpty()) context.getString(this) else context.getString(this, *formatArgs)
    }
}
