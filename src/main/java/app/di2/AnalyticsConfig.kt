/*
 * Declares a config exposing analytics settings, created by a single-method factory from an
 * Android context, settings and a coroutine scope.
 */
package app.di2

import android.content.Context
import app.conversation.AnalyticsSettings as AnalyticsConfigSettings
import app.conversation.AnalyticsSettings
import kotlinx.coroutines.CoroutineScope

interface AnalyticsConfig {

    /**
     * Through the import alias, this is the same type as the factory's analyticsSettings
     * parameter.
     */
    val settings: AnalyticsConfigSettings

    fun interface Factory {

        fun create(
            context: Context,
            analyticsSettings: AnalyticsSettings,
            coroutineScope: CoroutineScope
        ): AnalyticsConfig
    }
}
