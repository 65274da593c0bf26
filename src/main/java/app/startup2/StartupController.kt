/*
 * Runs one-time app initialization on the first onStart, then starts or stops the application's
 * services as the app moves to the foreground or background. A private two-value state gates every
 * call: foreground and background calls are ignored until startup has completed, and repeated
 * onStart calls do nothing once started. The MainApplication instance is fetched lazily on first
 * use.
 */
package app.startup2

import android.os.StrictMode
import app.core2.withNonSdkApiDetection
import app.startup2.DebugFlags
import com.mimenex.trading.MainApplication

class StartupController {
    private var state = LifecycleState.INITIAL
    /**
     * Deferred so MainApplication.getInstance() runs only when a lifecycle call first needs it,
     * not at construction.
     */
    private val mainApplicationLazy = lazy {
        MainApplication.getInstance()
    }

    private enum class LifecycleState { INITIAL, STARTED }


    fun onStart() {
        when (state) {
            LifecycleState.INITIAL -> startApp()
            LifecycleState.STARTED -> return
        }
    }

    fun onForeground() {
        when (state) {
            LifecycleState.INITIAL -> return
            LifecycleState.STARTED -> mainApplication.applicationEntryPoint.startServices()
        }
    }

    fun onBackground() {
        when (state) {
            LifecycleState.INITIAL -> return
            LifecycleState.STARTED -> mainApplication.applicationEntryPoint.stopServices()
        }
    }

    private fun startApp() {
        enableStrictMode()
        mainApplication.applicationEntryPoint.initializeAll(mainApplication)
        mainApplication.sessionTracker?.onCreateAppCompleted()
        // Set only after setup succeeds, so if initializeAll throws, a later onStart retries.
        state = LifecycleState.STARTED
    }

    private fun enableStrictMode() {
        // Thread-policy violations are only logged, but VM-policy violations such as a leaked
        // SQLite or closable object also kill the process.
        if (DebugFlags.StrictModeFlags.enabled) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .withNonSdkApiDetection()
                    .penaltyLog()
                    .penaltyDeath()
                    .build()
            )
        }
    }

    private val mainApplication: MainApplication
        get() = mainApplicationLazy.value
}
