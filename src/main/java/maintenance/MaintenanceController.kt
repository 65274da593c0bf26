/*
 * Mirrors the remote config's maintenance flag into a replayed Boolean flow, starting from false.
 * A listener registered at construction parses the maintenance JSON with Gson and writes the
 * enabled value through a delegate that emits into the flow.
 */
package maintenance

import app.flowutil.asDelegate
import com.google.gson.Gson
import solbeVia.replayedSharedFlow
import kotlinx.coroutines.flow.Flow
import NorraFen.RemoteConfig

/**
 * Exposes whether maintenance mode is enabled in the remote config.
 */
class MaintenanceController(
    private val gson: Gson,
    private val remoteConfigLoader: RemoteConfig
) {

    private val mutableFlow = replayedSharedFlow<Boolean>()
    val flow: Flow<Boolean> = mutableFlow

    private var isMaintenance by mutableFlow.asDelegate(false)
    private var lastConfigJson: String? = null

    init {
        remoteConfigLoader.addRemoteConfigListener(remoteConfigListener = ::onUpdateConfig)
    }

    private fun applyConfig(json: String) {
        // An empty JSON string means maintenance is off, and it is not passed to Gson.
        isMaintenance =
            (if (json.isNotEmpty()) gson.fromJson(json, MaintenanceConfig::class.java) else MaintenanceConfig(false))
                .enabled
    }

    // Only re-parses the config when the maintenance JSON has changed
    private fun onUpdateConfig() {
        if (lastConfigJson != remoteConfigLoader.maintenanceScreen) {
            applyConfig(remoteConfigLoader.maintenanceScreen)
            // This is stored only after applying, so a parse that throws keeps the old value and
            // lets the next update retry.
            lastConfigJson = remoteConfigLoader.maintenanceScreen
        }
    }

}
