/*
 * Hooks the click-stream metric sources into app startup: it starts foreground-state watching,
 * installs the crash handler, then starts the super-user, scheduled and active-session senders, in
 * that order.
 */
package com.mimenex.trading.modules.clickstream.metric

import android.app.Application
import app.crash2.CrashHandler
import app.init.AppInitializer

internal class ClickStreamMetricInitializer(
    private val anrWatchdog: MainThreadWatchdog,
    private val crashObserver: CrashHandler,
    private val superUserObserver: SuperUserMetricSender,
    private val periodicMetricSender: ClickStreamMetricScheduler,
    private val activeSessionMetricProducer: ActiveSessionMetricProducer
) : AppInitializer {
    override fun initialize(application: Application) {
        anrWatchdog.observeForegroundState()
        crashObserver.install()
        superUserObserver.start()
        periodicMetricSender.start()
        // This only launches a coroutine in the producer's scope and returns at once.
        activeSessionMetricProducer.start()
    }
}
