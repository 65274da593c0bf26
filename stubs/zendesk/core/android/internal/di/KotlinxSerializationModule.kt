// Stand-in for the Zendesk SDK's JSON module (not served here): one lenient Json for its storage and network.
package zendesk.core.android.internal.di

import kotlinx.serialization.json.Json

object KotlinxSerializationModule {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    @JvmStatic
    fun provideJson(): Json = json
}
