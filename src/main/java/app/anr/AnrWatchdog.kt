/*
 * Polls the system every 500 ms for an ANR in this app's own process, and saves a report when the
 * main thread is stuck in SDK code. start schedules runCheck on a single background thread.
 * runCheck fetches ActivityManager and passes it to checkProcessErrors, which builds and saves an
 * InstrumentData that AnrReportManager later uploads. lastMessage holds the last saved stack, so a
 * hang seen on successive polls with the same stack is saved once.
 */
package app.anr

import app.crash.ErrorReporter
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

object AnrWatchdog {
    private const val CHECK_INTERVAL_MS = 500L
    private val processUid = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private var lastMessage: String? = ""

    private val checkTask = Runnable { runCheck() }

    @JvmStatic
    fun start() {
        if (ErrorReporter.isReported(AnrWatchdog::class.java)) {
            return
        }
        try {
            // An initial delay of 0 runs the first check at once. With a fixed delay, each later
            // check starts 500 ms after the previous one ends.
            scheduler.scheduleWithFixedDelay(checkTask, 0, CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrWatchdog::class.java)
        }
    }

    private fun runCheck() {
        if (ErrorReporter.isReported(AnrWatchdog::class.java)) {
            return
        }
        try {
            // Ordinary Exceptions here are dropped silently, and only other Throwables reach
            // ErrorReporter. A failed cast leaves null, which checkProcessErrors ignores.
            val activityManager =
                FacebookSdk
                    .getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            checkProcessErrors(activityManager)
        } catch (ignored: Exception) {
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun checkProcessErrors(activityManager: ActivityManager?) {
        if (ErrorReporter.isReported(AnrWatchdog::class.java) || activityManager == null) {
            return
        }
        try {
            // The list is null when no process is in an error state.
            val processesInError = activityManager.processesInErrorState ?: return
            for (info in processesInError) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    info.uid == processUid
                ) {
                    val thread = Looper.getMainLooper().thread
                    val threadStackTrace = InstrumentUtility.getStackTrace(thread)
                    // Each distinct main thread stack is reported only once
                    if (threadStackTrace != lastMessage && InstrumentUtility.isSDKRelatedThread(thread)) {
                        lastMessage = threadStackTrace
                        val anrReport =
                            InstrumentData.Builder.build(info.shortMsg, threadStackTrace)
                        anrReport.save()
                    }
                }
            }
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrWatchdog::class.java)
        }
    }
}
