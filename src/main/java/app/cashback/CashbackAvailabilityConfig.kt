package app.cashback

import NorraFen.RemoteConfig

/** The remote switch of the daily cashback, read anew on each access. */
class CashbackAvailabilityConfig(private val remoteConfig: RemoteConfig) {
    val isEnabled: Boolean
        get() = remoteConfig.isDailyCashbackEnabled()
}
