/*
 * Runs a callback repeatedly while started. start creates a single-thread scheduled executor that
 * fires an UpdateTask at once and then every UPDATE_RATE ms. Each tick hands the callback to
 * MainThreadDispatcher.post instead of running it on the executor thread. stop shuts the executor
 * down and clears it, so a later start builds a new one.
 */
package app.tournament3

import TaskQueue.MainThreadDispatcher
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class PeriodicUpdater(
    update: () -> Unit
) {
    private var executor: ScheduledExecutorService? = null
    private val updateTask = UpdateTask(update)

    /**
     * Does nothing while an executor exists, so repeated calls never schedule a second task.
     */
    fun start() {
        val executor = executor

        if (executor == null) {
            this.executor = Executors.newSingleThreadScheduledExecutor()
            this.executor?.scheduleAtFixedRate(
                updateTask, 0, UPDATE_RATE, TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Clearing the field after shutdown is what lets start schedule again.
     */
    fun stop() {
        executor?.shutdown()
        executor = null
    }

    private class UpdateTask(
        private val update: () -> Unit
    ) : TimerTask() {
        override fun run() {
            MainThreadDispatcher.post { update() }
        }
    }

    companion object {
        private const val UPDATE_RATE = 500L // in ms.
    }
}
