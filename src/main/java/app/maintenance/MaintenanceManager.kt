/*
 * Polls the maintenance check every 30 minutes and reacts to each distinct state by switching app
 * components on or off. Once initialize has started both coroutines in the given scope, the
 * polling loop calls checkMaintenance while a collector reads getState. Each new state turns on
 * the maintenance activity, the force-update component or the app icon, matching its type, and
 * turns off the other components.
 */
package app.maintenance

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.init.AppInitializer
import app.loadingscreen.MaintenanceStateUseCase
import appicon.AppIconManager
import appicon.AppIconPreferences
import appicon.setEnabled
import app.contextutil.setComponentEnabled
import com.mimenex.trading.modules.maintenance.MaintenanceActivity
import app.loading.state.ForceUpdateState
import app.loading.state.MaintenanceState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MaintenanceManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val maintenanceStateUseCase: MaintenanceStateUseCase,
    private val appIconPrefs: AppIconPreferences,
) : AppInitializer {

    /**
     * Saves the enabled icon, if one is found, so a later re-enable restores it; if none is found,
     * the icon saved earlier is the one re-enabled.
     */
    private fun updateAppIcon(isEnabled: Boolean) {
        val appIcon = AppIconManager.findEnabledIcon(context)
        if (appIcon != null) {
            appIconPrefs.selectedAppIcon = appIcon
        }
        // Only TradingAvailabilityState turns the icon on; any other state disables just the icon
        // found enabled.
        if (isEnabled) {
            appIconPrefs.selectedAppIcon.setEnabled(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context)
        } else {
            if (appIcon != null) {
                appIcon.setEnabled(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context)
            }
        }
    }

    private fun observeMaintenanceState() {
        // distinctUntilChanged drops repeated equal states, so components are not switched again
        // after every poll.
        maintenanceStateUseCase.getState()
            .distinctUntilChanged()
            .onEach(::setMaintenanceState)
            .launchIn(scope)
    }

    private fun launchStateObserver() {
        scope.launch {
            // Runs until the scope is cancelled; the first check happens at once, then every
            // refreshInterval.
            while (true) {
                maintenanceStateUseCase.checkMaintenance()
                delay(refreshInterval)
            }
        }
    }

    private fun setMaintenanceState(maintenanceState: MaintenanceState) {
        updateAppIcon(maintenanceState is TradingAvailabilityState)
        // Example: a TradingHaltState enables the maintenance activity and disables the
        // force-update component, and a ForceUpdateState does the reverse.
        context.setComponentEnabled(maintenanceState is TradingHaltState, activityName)
        context.setComponentEnabled(maintenanceState is ForceUpdateState, forceUpdateKey)
    }

    override fun initialize(application: Application) {
        launchStateObserver()
        observeMaintenanceState()
    }

    companion object {
        private val refreshInterval: Duration = 30.minutes
        private val activityName = requireNotNull(MaintenanceActivity::class.java.canonicalName)
        /**
         * For example, "com.mimenex.trading.modules.maintenance.MaintenanceActivity" becomes
         * "com.mimenex.trading.modules.maintenance.MaintenanceActivityForceUpdate".
         */
        private val forceUpdateKey = "${activityName}ForceUpdate"
    }
}
