/*
 * Times app startup milestones: constructing a tracker starts one named stopwatch per milestone,
 * and each callback stops its milestone's stopwatch. The factory builds the stopwatch providers
 * from applicationInitTime and returns a tracker only when TraceEnabledCheck passes for the
 * context.
 */
package app.metrics

import android.content.Context
import app.core2.TraceEnabledCheck

class AppStartupTracker(stopwatchProviders: Set<StopwatchProvider>) : StopwatchRegistry(stopwatchProviders) {
    private enum class AppInitEvent(val eventName: String){
        APP_INIT_TO_ON_CREATE_APP_COMPLETED("app_init_to_on_create_app_completed_time"),
        APP_INIT_TO_SPLASH_SCREEN("app_init_to_splash_screen_time"),
        APP_INIT_TO_LANTEREL("app_init_to_lanterel_time"),
    }

    /**
     * These flags make the lanterel and splash stops one-shot, so repeated UI callbacks are
     * ignored. onCreateAppCompleted has no such guard and stops its stopwatch on every call.
     */
    private var lanteRelPending: Boolean = true
    private var splashScreenPending: Boolean = true
    init {
        // Every milestone starts at construction, so the tracker must be created before any
        // callback can fire.
        AppInitEvent.values().forEach { getStopwatch(it.eventName).start() }
    }

    fun onLanteRelShown() {
        if (lanteRelPending) {
            lanteRelPending = false
            stopStopwatch(AppInitEvent.APP_INIT_TO_LANTEREL.eventName)
        }
    }

    fun onSplashScreenShown() {
        if (splashScreenPending) {
            splashScreenPending = false
            stopStopwatch(AppInitEvent.APP_INIT_TO_SPLASH_SCREEN.eventName)
        }
    }

    fun onCreateAppCompleted() {
        stopStopwatch(AppInitEvent.APP_INIT_TO_ON_CREATE_APP_COMPLETED.eventName)
    }

    companion object Factory {
        private fun createNanoTimeStopwatch(initTime: Long, key: String): Stopwatch =
            NanoTimeStopwatch(key, initTime)

        private fun createKeyedStopwatch(initTime: Long, key: String): Stopwatch =
            FirebaseStopwatch(key, initTime)

        /**
         * Both providers get the same applicationInitTime, so every stopwatch they create measures
         * from one shared origin.
         */
        private fun createStopwatchProviders(applicationInitTime: Long): Set<StopwatchProvider> {
            return setOf<StopwatchProvider>(
                StopwatchProvider { key -> createKeyedStopwatch(applicationInitTime, key) },
                StopwatchProvider { key -> createNanoTimeStopwatch(applicationInitTime, key) },
            )
        }

        /**
         * Returns null when tracing is disabled, so callers must handle a missing tracker.
         */
        fun create(context: Context, applicationInitTime: Long): AppStartupTracker? {
            if (TraceEnabledCheck.isEnabled(context)) {
                return AppStartupTracker(createStopwatchProviders(applicationInitTime))
            }
            return null
        }
    }
}
