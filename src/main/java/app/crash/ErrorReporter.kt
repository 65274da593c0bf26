package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.z9Dv4niie8ki
import diagnostics.AnrReport.ShieldReporter
import diagnostics.AnrReport.ShieldTarget
import diagnostics.ErrorLogger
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

        if (z9Dv4niie8ki.u2evYiD8NwCox1eB()) {
            ErrorLogger.log(e)
            ShieldReporter.create(
                e,
                ShieldTarget.CrashShield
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
