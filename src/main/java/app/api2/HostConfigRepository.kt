/*
 * Keeps the current HostConfig in a state flow, which is refreshed when the remote config loader
 * reports updates once initialize has registered the callback. Changed JSON is parsed with Gson,
 * stored, and passed to the single listener.
 */
package app.api2

import delegates.stateFlowDelegate
import android.app.Application
import app.init.AppInitializer
import com.google.gson.Gson
import NorraFen.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

class HostConfigRepository(private val gson: Gson, private val remoteConfigLoader: RemoteConfig) :
    AppInitializer {

    /**
     * The initial value has an empty host, so getHostUrl returns an empty string and
     * waitForValidHostConfig keeps suspending until a parsed config arrives.
     */
    private val hostConfigState: MutableStateFlow<HostConfig> =
        MutableStateFlow(HostConfig("", ""))
    private val hostConfigFlow: StateFlow<HostConfig> = hostConfigState
    private var hostConfig by stateFlowDelegate(hostConfigState)
    private var lastLoadedJson: String? = null
    private var listener: HostConfigListener? = null

    // Re-parses the host config only when the remote JSON has changed.
    private fun onUpdateConfig() {
        if (lastLoadedJson != remoteConfigLoader.getApiHostConfig()) {
            val config: HostConfig =
                gson.fromJson(remoteConfigLoader.getApiHostConfig(), HostConfig::class.java) ?: return
            storeHostConfig(config)
            lastLoadedJson = remoteConfigLoader.getApiHostConfig()
            listener?.onHostConfigChanged(hostConfig)
        }
    }

    private fun storeHostConfig(config: HostConfig) {
        hostConfig = config
    }

    // Suspends until a host config with a non-empty host is available.
    suspend fun waitForValidHostConfig() {
        hostConfigFlow.first { hostConfig ->
            hostConfig.host.isNotEmpty()
        }
    }

    override fun initialize(application: Application) {
        remoteConfigLoader.addRemoteConfigListener(::onUpdateConfig)
    }

    fun getHostUrl(): String { return hostConfig.host }

    fun setConfigListener(listener: HostConfigListener) {
        this.listener = listener
    }
}
