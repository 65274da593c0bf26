/*
 * Loads app settings from Firebase Remote Config and serves them through the RemoteConfig getters.
 * At construction it picks the minimum fetch interval from a feature flag and registers XML
 * defaults. fetchConfig fetches and activates, turns every value into a string map and passes it
 * to applyConfig. The getters then read that map through getConfig. Loading progress is logged in
 * RequestLogStore under one label.
 */
package NorraFen

import app.startup.RequestLogStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mimenex.trading.R
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import firebaseconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [RemoteConfig] implementation with Firebase Remote Config library as the config source
 * @param featureFlagsUseCase [FeatureFlagsUseCase] that decides whether the default cache duration
 * or 10 seconds is used as the minimum fetch interval
 */
class RemoteConfigRepository(
    featureFlagsUseCase: FeatureFlagsUseCase,
    private val appLoadingLogger: RequestLogStore,
) : RemoteConfig() {

    companion object {
        /**
         * Built only so its cache duration can be read back during init.
         */
        private val DEFAULT = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(RemoteConfig.CACHE_TTL_SECONDS)
            .build()
    }

    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val useCache = featureFlagsUseCase.isEnabled(FeatureFlag.useRemoteConfigCache)
        // With the flag on, the interval comes from DEFAULT, which is CACHE_TTL_SECONDS. With it
        // off, the interval is 10 seconds, so fetches may reach the network far more often.
        val cacheDurationInSeconds = if (useCache) {
            val originalCacheDuration = DEFAULT.cacheDurationInSeconds
            originalCacheDuration
        } else {
            10 // Seconds
        }
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheDurationInSeconds)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // A present value other than "true" (any case) yields false, not defaultValue.
        return getConfig()[key]?.toBoolean() ?: defaultValue
    }

    /**
     * Reports Firebase's last fetch status code, not a config value.
     */
    override fun getInt(): Int {
        return firebaseRemoteConfig.info.lastFetchStatus
    }

    override suspend fun fetchConfig() {
        suspendCancellableCoroutine { continuation ->
            var requestStatus: RequestLogStore.RequestStatus? = null
            appLoadingLogger.markLoading("load remote config")
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    val isSuccess = task.isSuccessful
                    if (isSuccess) {
                        requestStatus = RequestLogStore.RequestStatus.SUCCESS
                        // Every value is stored as a string, and the typed getters parse it back.
                        val map = firebaseRemoteConfig.all.mapValues { (_, value) -> value.asString() }
                        applyConfig(map)
                        continuation.resume(Unit)
                    } else {
                        requestStatus = RequestLogStore.RequestStatus.FAILED
                    }
                    // Uses the same label as markLoading, so the logger can pair the two entries.
                    appLoadingLogger.updateStatus("load remote config", requestStatus!!)
                }.addOnFailureListener { throwable ->
                    continuation.resumeWithException(throwable)
                }
        }
    }

    override fun getString(key: String, defaultValue: String): String {
        return getConfig()[key] ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        // A present but non-numeric value makes toLong throw. defaultValue covers only a missing
        // key.
        return getConfig()[key]?.toLong() ?: defaultValue
    }

}
