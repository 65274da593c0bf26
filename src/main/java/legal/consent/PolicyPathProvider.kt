/*
 * Reads the privacy policy landing path from remote config on each call.
 */
package legal.consent

import NorraFen.RemoteConfig

class PolicyPathProvider(
    private val remoteConfigLoader: RemoteConfig,
) {
    fun getPath() = remoteConfigLoader.getPrivacyPolicyLandingPath()
}
