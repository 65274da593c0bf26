/*
 * Detects stalls of the main thread and reports each one as an ANR metric with memory figures and
 * an app stack frame. When the availability flow emits true, one background loop starts on the
 * executor. Each pass posts a task to the main handler that refreshes a shared timestamp, then
 * sleeps and checks how old that timestamp is. A true emission after the loop is running only
 * resets the timestamp, and the loop never stops.
 */
package com.mimenex.trading.modules.clickstream.metric

import android.os.Handler
import app.browser.tabs.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core2.SystemTimeProvider
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class MainThreadWatchdog(
    private val scope: CoroutineScope,
    private val mainHandler: Handler,
    private val daemonExecutor: Executor,
    private val deviceInfoProvider: DeviceInfo,
    private val systemTimeProvider: SystemTimeProvider,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
) {
    /**
     * Written by the main thread and the daemon loop, read by the loop. Reset on each true
     * emission and after each report.
     */
    private val lastHeartbeatMs = AtomicLong(0L)
    /**
     * compareAndSet keeps repeated true emissions from starting a second loop.
     */
    private val isWatchdogStarted = AtomicBoolean(false)

    fun observeForegroundState() {
        scope.launch {
            clickStreamMetricAvailabilityUseCase.availabilityFlow.collectLatest { isForeground ->
                if (isForeground) {
                    scheduleWatchdog()
                }
            }
        }
    }

    private fun scheduleWatchdog() {
        // Without this reset the initial value of 0 would make the first check see a huge gap and
        // report at once.
        lastHeartbeatMs.set(systemTimeProvider.currentTimeMillis())
        // A daemon thread posts a heartbeat to the main thread every 500ms and
        // reports an ANR when the heartbeat has stalled for more than 4s.
        if (isWatchdogStarted.compareAndSet(false, true)) {
            daemonExecutor.execute { runWatchdogLoop() }
        }
    }

    private fun runWatchdogLoop() {
        while (true) {
            updateHeartbeat()
            Thread.sleep(SAMPLE_INTERVAL_MS)
            // A blocked main thread never runs the posted task, so the gap grows by about 500ms
            // per pass and first exceeds 4000 at about 4500ms.
            if (isAnrDetected()) {
                reportAnr()
                // Restarts the window, so a stall that continues produces another report only
                // after another full threshold.
                lastHeartbeatMs.set(systemTimeProvider.currentTimeMillis())
            }
        }
    }

    private fun updateHeartbeat() {
        mainHandler.post { lastHeartbeatMs.set(systemTimeProvider.currentTimeMillis()) }
    }

    private fun isAnrDetected(): Boolean {
        val elapsed = systemTimeProvider.currentTimeMillis() - lastHeartbeatMs.get()
        return elapsed > ANR_THRESHOLD_MS
    }

    private fun reportAnr() {
        // If no thread is named "main", the stack is null and entry_point becomes empty.
        val mainThread = Thread.getAllStackTraces().keys.firstOrNull { it.name == "main" }
        val mainStack = mainThread?.stackTrace
        val runtime = Runtime.getRuntime()
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val usedMemory = totalMemory - freeMemory

        val metaData = mapOf(
            "used_memory_mb" to usedMemory.bytesToMb().toString(),
            "free_memory_mb" to freeMemory.bytesToMb().toString(),
            "entry_point" to findAppStackFrame(mainStack),
        )
        clickStreamMetricUseCase.reportMetric(MetricLabel.ANR, metricExtras = metaData)
    }

    /**
     * Takes the first frame whose class name contains the app package, formatted as
     * class.method:line.
     */
    private fun findAppStackFrame(stackTrace: Array<StackTraceElement>?): String = stackTrace
        ?.firstOrNull { it.className.contains(deviceInfoProvider.packageName) }
        ?.let { "${it.className}.${it.methodName}:${it.lineNumber}" }
        .orEmpty()

    /**
     * Integer division truncates, e.g. 1572864 bytes gives 1.
     */
    private fun Long.bytesToMb(): Long = this / (1024 * 1024)

    companion object {
        private const val ANR_THRESHOLD_MS = 4000L
        private const val SAMPLE_INTERVAL_MS = 500L
    }
}
