package app.di2

import android.content.Context
import app.conversation.AnalyticsSettings as AnalyticsConfigSettings
import app.conversation.AnalyticsSettings
import iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U

interface AnalyticsConfig {

    val settings: AnalyticsConfigSettings

    fun interface Factory {

        /**
         * A fun interface, so a single lambda can serve as the factory.
         */
        fun create(
            context: Context,
            analyticsSettings: AnalyticsSettings,
            coroutineScope: kY5Lq5qkib6Mv9xiO89cUJ5I8c1U
        ): AnalyticsConfig
    }
}
