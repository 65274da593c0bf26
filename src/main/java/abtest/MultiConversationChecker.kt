package abtest

import ab.platform.AbPlatformManager
import ab.platform.AbPlatformServiceType
import NorraFen.RemoteConfig

/**
 * Utility class to check if multi-conversation is enabled and prepare
 * an AB platform service if it is.
 */
internal class MultiConversationChecker(
    private val remoteConfigLoader: RemoteConfig,
    private val abPlatformMediator: AbPlatformManager,
) {

    /**
     * Returns whether multi-conversations are enabled.
     *
     * @return true if multi-conversations are enabled, false otherwise.
     */
    fun isMultiConversationEnabled(): Boolean {
        // Reads the remote config's AB platform flag on every call; nothing is cached here.
        return remoteConfigLoader.isAbPlatformEnabled()
    }

    /**
     * Prepares the AB platform service of the given type, but only if
     * multi-conversations are enabled.
     *
     * @param type The type of the service to be prepared.
     */
    suspend fun dispatch(type: AbPlatformServiceType) {
        // When the flag is off, nothing is prepared and the call returns normally.
        if (isMultiConversationEnabled()) {
            // Runs in the caller's coroutine; anything prepareService throws reaches the caller.
            return abPlatformMediator.prepareService(type = type)
        }
    }
}
