/*
 * Allows FTT only when the restriction config enables it and remote config has tournaments
 * enabled.
 */
package app.tournament4

import app.misarex.restriction.FttRestriction
import NorraFen.RemoteConfig

class FttAvailabilityChecker(
    private val remoteConfigLoader: RemoteConfig,
    private val fttRestrictionConfig: FttRestriction,
) {

    fun isFttAllowed(): Boolean {
        return fttRestrictionConfig.isFttEnabled && remoteConfigLoader.isTournamentsEnabled()
    }

}
