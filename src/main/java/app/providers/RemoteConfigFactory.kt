/*
 * Constructs a new ReviewerModeChecker from a RemoteConfigLoader and a UserProfileManager on each
 * call, holding no state between calls.
 */
package app.providers

import app.profile.UserProfileManager
import app.providers.RemoteConfigLoader
import app.reviewmode.ReviewerModeChecker

object RemoteConfigFactory {
    fun provideRemoteConfigRepository(
        remoteConfigLoader: RemoteConfigLoader,
        profileRepository: UserProfileManager,
    ): ReviewerModeChecker {
        return ReviewerModeChecker(remoteConfigLoader, profileRepository)
    }
}
