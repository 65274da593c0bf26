/*
 * Builds the marathon's last-seen preferences and its remote-config-backed feature flag; each
 * function is one constructor call, so every call returns a new instance.
 */
package app.di5

import NorraFen.RemoteConfig
import com.mimenex.trading.modules.marathon.LastSeenMarathonPrefs
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag

internal object MarathonCoreFactory {


    fun newMarathonPreferences(): LastSeenMarathonPrefs {
        return LastSeenMarathonPrefs()
    }



    fun newMarathonAvailabilityConfig(
        remoteConfigLoader: RemoteConfig
    ): MarathonFeatureFlag {
        return MarathonFeatureFlag(remoteConfigLoader)
    }

}
