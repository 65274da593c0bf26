/*
 * Calls a callback every 500 ms on the main thread between start and stop; a single background
 * scheduler only posts the work.
 */
package app.bonus3

import TaskQueue.MainThreadDispatcher
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class PeriodicUpdater(
    update: () -> Unit
) {
    private val updateTask = UpdateTask(update)

    private var executor: ScheduledExecutorService? = null

    fun start() {
        // Repeated start calls are ignored while running, so only one schedule exists.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor().apply {
                scheduleAtFixedRate(updateTask, 0, 500, TimeUnit.MILLISECONDS)
            }
        }
    }

    fun stop() {
        // Shutdown stops further ticks; posts already queued can still run.
        executor?.shutdown()
        executor = null
    }

    private class UpdateTask(private val update: () -> Unit) : TimerTask() {
        override fun run() {
            // call on Main Thread
            MainThreadDispatcher.post {
                update.invoke()
            }
        }
    }

    companion object
}
