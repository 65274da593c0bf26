package blitz

import NorraFen.RemoteConfig
import app.flags.FeatureFlags
import app.misarex.restriction.MisaRexAvailability

/** Blitz options (5-second deals) are offered where options are and remote config turns them on. */
class BlitzAvailabilityChecker(
    private val featureFlags: FeatureFlags,
    private val misaRexAvailability: MisaRexAvailability,
    private val remoteConfig: RemoteConfig,
) {
    fun isAvailable(): Boolean =
        featureFlags.isOptionFeatureEnabled && misaRexAvailability.isOptionAvailable() && remoteConfig.isBlitzEnabled()
}

/** Whether blitz can be picked now (the option types and meta groups ask it). */
class BlitzAvailabilityUseCase(private val blitzAvailabilityChecker: BlitzAvailabilityChecker) {
    fun isAvailable(): Boolean = blitzAvailabilityChecker.isAvailable()
}
