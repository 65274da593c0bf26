package app.auth

import solbeVia.FlowDelegates
import app.loading.LoadingStateRepository
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.modules.config.ResourcesConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

class ConfigRepositories(
    /**
     * Scope passed to the underlying [LoadingStateRepository].
     */
    scope: CoroutineScope,
    private val apiConfigLoader: ConfigLoader,
    /**
     * An object for loading configs from static source
     * (e.g. raw resources).
     */
    private val resourcesConfigLoader: ResourcesConfigLoader,
    private val privateConfigStorage: ConfigCache,
) : LoadingStateRepository(scope),
    Resettable {

    /**
     * Null until a load or restore; requireConfig and matchesGeo throw until then.
     */
    private val configState = MutableStateFlow<Config?>(null)

    /**
     * Read-only view of [configState].
     */
    @get:JvmName("configStateFlow")
    val configFlow = configState.asStateFlow()

    /**
     * A copy of the currently stored configuration.
     */
    @get:JvmName("currentConfig")
    var config by FlowDelegates.stateFlowProperty(configState)
        private set

    /**
     * Replaces the stored configuration.
     */
    private fun updateConfig(config: Config) {
        this.config = config
    }

    /**
     * Loads the API configuration data and saves it to the private storage.
     */
    private suspend fun refreshPrivateConfig() {
        updateConfig(apiConfigLoader.loadConfig())
        // Runs after updateConfig, so the freshly loaded config is what gets written to storage.
        privateConfigStorage.save(getConfig())
    }

    override fun doLoad() {
        // A load starts only from a retryable state, so repeated doLoad calls while loading or
        // loaded launch nothing.
        if (loadingState in retryableStates) {
            launchLoading {
                refreshPrivateConfig()
            }
        }
    }

    /**
     * Provides nullable config.
     */
    fun getConfig(): Config? = config

    /**
     * Returns the smart cast version of nullable config.
     */
    fun requireConfig(): Config = config ?: throw NullPointerException("ConfigLoader.config must not be null")

    /**
     * Loads the API configuration data and saves it for further use.
     */
    suspend fun fetchConfig() {
        updateConfig(apiConfigLoader.loadConfigAlt())
    }

    override suspend fun reset() {
        try {
            // Set before migrate, so the state stays INITIAL even if migration fails; failures are
            // logged, not rethrown.
            loadingState = LoadingState.INITIAL
            privateConfigStorage.migrate()
        } catch (ex: CancellationException) {
            // Cancellation must propagate; otherwise the Throwable catch below would swallow it
            // and log it as a reset failure.
            throw ex
        } catch (throwable: Throwable) {
            ErrorReporter.log(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    throwable,
                ),
            )
        }
    }

    /**
     * Checks whether the app's geo matches the provided [geo].
     */
    fun matchesGeo(geo: String): Boolean = requireConfig().geo == geo

    /**
     * Restores the config from the private storage, or loads it from the API
     * when nothing is stored yet.
     */
    suspend fun refreshConfigState() {
        val cachedConfig = privateConfigStorage.load()
        if (cachedConfig != null) {
            updateConfig(cachedConfig)
            // A cached config skips the API load and leaves the loading state unchanged.
            return
        }
        refreshPrivateConfig()
        loadingState = LoadingState.SUCCESS
    }

    /**
     * Loads the configuration from resources when none is stored yet
     * or the stored one is authorized.
     */
    suspend fun loadIfAuthorized() {
        // An unauthorized stored config is kept; the public one replaces only a missing or
        // authorized config.
        if (getConfig() == null || getConfig()?.isAuthorized == true) {
            updateConfig(resourcesConfigLoader.loadPublicConfig())
        }
    }

    /**
     * A flow of the currently stored configuration.
     */
    fun getConfigFlow(): StateFlow<Config?> = configFlow
}

/** The name most callers use for the app config repository. */
typealias ConfigRepository = ConfigRepositories
