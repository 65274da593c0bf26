package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * Reports exceptions that were caught and remembers the objects they came from.
 * usage:
 * try {
 *      //potentially crashing code
 * } catch (e: Throwable) {
 *      ErrorReporter.report(e, this)
 * }
 */

object ErrorReporter {

    private var enabled = false

    /**
     * Weak keys let reported objects be garbage collected, so this set never keeps them alive.
     * Matching uses each object's equals and hashCode.
     */
    private val reportedObjects = Collections.newSetFromMap<Any>(WeakHashMap())

    /**
     * Does nothing until [enable] has been called. Otherwise remembers [obj] as reported,
     * logs [e] and saves a crash shield report when the SDK flag allows it, and finally
     * hands [e] to [rethrowOnMainThread].
     */
    @JvmStatic
    fun report(e: Throwable?, obj: Any) {
        // Before enable, nothing is recorded, so isReported stays false for everything.
        if (!enabled) {
            return
        }

        // Recorded even when the SDK flag below blocks logging.
        reportedObjects.add(obj)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(
                e,
                InstrumentData.Type.CrashShield
            ).save()
        }

        rethrowOnMainThread(e)
    }

    /**
     * Whether reported errors are rethrown on the main thread; always false.
     */
    @JvmStatic
    fun shouldRethrow(): Boolean = false


    @JvmStatic
    fun rethrowOnMainThread(
        e: Throwable?
    ) {
        // shouldRethrow always returns false, so nothing is ever posted.
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(e)
            }
        }
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isReported(obj: Any): Boolean = reportedObjects.contains(obj)
}
