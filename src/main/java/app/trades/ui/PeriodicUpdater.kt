/*
 * Runs a callback on the main thread every 500 ms, the first time after 500 ms: a single-thread
 * scheduler ticks, and each tick posts the callback to the main dispatcher.
 */
package app.trades.ui

import TaskQueue.MainThreadDispatcher
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PeriodicUpdater(update: () -> Unit) {

    private val updateTask = UpdateTask(update)
    private var scheduler: ScheduledExecutorService? = null

    fun start() {
        // A start while already running is ignored, so only one schedule exists.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor().also {
                it.scheduleAtFixedRate(updateTask, 500L, 500L, TimeUnit.MILLISECONDS)
            }
        }
    }

    fun stop() {
        scheduler?.shutdown()
        // A later start then builds a new executor, since a shut-down one can't be reused.
        scheduler = null
    }

    companion object {}

    // Runs on the scheduler thread and hands the update over to the main thread
    private class UpdateTask(private val update: () -> Unit) : TimerTask() {
        override fun run() {
            MainThreadDispatcher.schedule {
                update()
            }
        }
    }
}
