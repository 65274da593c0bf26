/*
 * Holds the current auth config and refreshes it from stored, bundled and remote sources. Readers
 * see it through authConfigFlow or authConfig, and only refreshAuthConfig sets it.
 */
package app.auth

import solbeVia.FlowDelegates
import com.mimenex.trading.data.types.AuthConfig
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthConfigRepository(
    private val apiAuthConfigLoader: AuthConfigLoader,
    private val resourcesAuthConfigLoader: ResourcesAuthConfigLoader,
    private val authConfigStorage: AuthConfigCache
) {
    /**
     * Stays null until the first refresh.
     */
    private val authConfigState = MutableStateFlow<AuthConfig?>(null)
    val authConfigFlow: StateFlow<AuthConfig?> = authConfigState
    var authConfig: AuthConfig? by FlowDelegates.stateFlowProperty(authConfigState)
        private set

    /**
     * Publishes the stored config (falling back to bundled resources), then replaces it
     * with the remote config and stores that.
     */
    suspend fun refreshAuthConfig() {
        val localConfig = authConfigStorage.load() ?: resourcesAuthConfigLoader.loadAuthConfig()
        authConfig = localConfig

        // If the remote load throws, the exception propagates, leaving the local config in place
        // and skipping the save.
        authConfig = apiAuthConfigLoader.loadAuthConfig()
        authConfigStorage.save(authConfig)
    }
}
