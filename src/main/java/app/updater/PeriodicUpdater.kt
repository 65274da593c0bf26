/*
 * Runs a callback repeatedly, every 500 ms and starting at once, on a single background scheduler
 * that hands each call to MainThreadDispatcher.
 */
package app.updater

import TaskQueue.MainThreadDispatcher
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PeriodicUpdater(update: () -> Unit) {

    private val updateTask = UpdateTask(update)
    private var scheduler: ScheduledExecutorService? = null

    fun start() {
        // Calling start while already running does nothing, so only one scheduler exists at a
        // time.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(updateTask, 0, APP_LIFETIME_UPDATE_PERIOD_MILLIS, TimeUnit.MILLISECONDS)
        }
    }

    fun stop() {
        scheduler?.shutdown()
        // Clearing the field lets a later start create a fresh executor, since a shut-down one
        // cannot be reused.
        scheduler = null
    }

    class UpdateTask(private val update: () -> Unit) : TimerTask() {

        override fun run() {
            MainThreadDispatcher.post { update() }
        }
    }

    companion object {
        private const val APP_LIFETIME_UPDATE_PERIOD_MILLIS = 500L
    }
}
