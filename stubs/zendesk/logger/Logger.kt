// Stand-in for the Zendesk SDK's logger (zendesk.logger.Logger, not served here): writes to android.util.Log.
package zendesk.logger

import android.util.Log

/**
 * Every call is written to Log here, unlike the SDK's Logger, which stays silent until
 * Logger.setLoggable(true).
 */
object Logger {
    @JvmStatic @JvmOverloads fun d(tag: String, message: String?, throwable: Throwable? = null) { Log.d(tag, message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun i(tag: String, message: String?, throwable: Throwable? = null) { Log.i(tag, message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun w(tag: String?, message: String?, throwable: Throwable? = null) { Log.w(tag.orEmpty(), message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun e(tag: String, message: String?, throwable: Throwable? = null) { Log.e(tag, message.orEmpty(), throwable) }
}
