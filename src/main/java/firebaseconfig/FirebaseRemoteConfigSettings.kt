package firebaseconfig

/** How often the remote config may be fetched again, given to FirebaseRemoteConfig.setConfigSettingsAsync. */
class FirebaseRemoteConfigSettings private constructor(val cacheDurationInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = DEFAULT_FETCH_INTERVAL_SECONDS

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }

    companion object {
        /** Twelve hours, the fetch interval when none is set. */
        const val DEFAULT_FETCH_INTERVAL_SECONDS = 12 * 60 * 60L
    }
}
