package app.marathon2

import android.content.Context
import com.mimenex.trading.R

/**
 * Provides the message shown when the marathon is not available.
 *
 * @param context context used for resource access.
 */
class UnavailableMessageProvider(
    private val context: Context,
) {

    /**
     * Returns the localized message saying that the marathon final
     * is not available.
     */
    fun getUnavailableMessage(): String {
        // Reads the string on each call, so the result follows the context's current locale.
        return context.getString(R.string.marathon_final_not_available_bs)
    }
}
