/*
 * Forwards the stories switch from remote config on each call, adding no logic of its own.
 */
package app.stories2

import NorraFen.RemoteConfig

class StoriesAvailabilityConfig(
    private val remoteConfigLoader: RemoteConfig
) {
    fun isStoriesEnabled(): Boolean {
        return remoteConfigLoader.isStoriesEnabled()
    }
}
