// Stand-in for the Zendesk SDK's logger (zendesk.logger.Logger, not served here): writes to android.util.Log.
// The scrambled member names are the ones the project's callers use (debug, info, warning, error).
package zendesk.logger

import android.util.Log

object Logger {
    @JvmStatic @JvmOverloads fun d(tag: String, message: String?, throwable: Throwable? = null) { Log.d(tag, message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun i(tag: String, message: String?, throwable: Throwable? = null) { Log.i(tag, message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun w(tag: String, message: String?, throwable: Throwable? = null) { Log.w(tag, message.orEmpty(), throwable) }
    @JvmStatic @JvmOverloads fun e(tag: String, message: String?, throwable: Throwable? = null) { Log.e(tag, message.orEmpty(), throwable) }

    /** debug */
    @JvmStatic @JvmOverloads fun BVZqDBHpDcDnJKe1Y1(tag: String, message: String?, throwable: Throwable? = null) = d(tag, message, throwable)
    /** info */
    @JvmStatic @JvmOverloads fun Fzyw78UOLvTDHnQzrwByDQq(tag: String, message: String?, throwable: Throwable? = null) = i(tag, message, throwable)
    /** warning */
    @JvmStatic @JvmOverloads fun xI4XZkYmTFIS(tag: String?, message: String?, throwable: Throwable? = null) = w(tag.orEmpty(), message, throwable)
    /** error */
    @JvmStatic @JvmOverloads fun evWq7ToOEBINw(tag: String, message: String?, throwable: Throwable? = null) = e(tag, message, throwable)
    /** error with its cause */
    @JvmStatic fun uWSCP9nNIvOv50z(tag: String, message: String?, throwable: Throwable?) = e(tag, message, throwable)
}

/** The same logger under its scrambled name. */
typealias LK4IOHuBqqYKTl1JGu2O2aS = Logger
