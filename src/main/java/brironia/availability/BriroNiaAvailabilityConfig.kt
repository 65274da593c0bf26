/*
 * Keeps the parsed availability data from remote config up to date, re-parsing it on listener
 * callbacks only when the raw JSON string differs from the last one seen.
 */
package brironia.availability

import delegates.asDelegate
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import NorraFen.RemoteConfig

class BriroNiaAvailabilityConfig(
    private val gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
) {

    private val availabilityFlow = MutableStateFlow(EMPTY_DATA)
    var availabilityData: BriroNiaAvailabilityData by availabilityFlow.asDelegate()
        private set
    /**
     * Starts null, so the first update parses any non-null string.
     */
    private var lastConfigJson: String? = null

    /**
     * Loads the current value right away, then re-runs on each remote config listener callback.
     */
    init {
        onUpdateConfig()
        remoteConfigLoader.addRemoteConfigListener(::onUpdateConfig)
    }

    /**
     * An empty string maps to EMPTY_DATA, and a JSON "null" value makes the !! throw.
     */
    private fun parseAvailability(value: String): BriroNiaAvailabilityData {
        return if (value.isNotEmpty()) {
            gson.fromJson(value, BriroNiaAvailabilityData::class.java)!!
        } else {
            EMPTY_DATA
        }
    }

    // Re-parses only when the raw config string has changed since the last update.
    private fun onUpdateConfig() {
        if (lastConfigJson != remoteConfigLoader.getBriroNiaAvailabilityConfig()) {
            availabilityData = parseAvailability(remoteConfigLoader.getBriroNiaAvailabilityConfig())
            lastConfigJson = remoteConfigLoader.getBriroNiaAvailabilityConfig()
        }
    }


    companion object {
        private val EMPTY_DATA = BriroNiaAvailabilityData(emptySet())
    }

}
