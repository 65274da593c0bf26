/*
 * Keeps three Zendesk credentials taken from a JSON string in remote config. It parses them once
 * at construction and again each time remote config notifies its listeners. A key that is missing
 * from the JSON is reported to ErrorReporter and stored as an empty string. isConfigured is true
 * only when all three values hold non-blank text.
 */
package app.support.zendesk

import NorraFen.RemoteConfig
import reporting.ErrorReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import license.LicenseException

class ZendeskConfig(private val gson: Gson, private val remoteConfigLoader: RemoteConfig) {

    var zendeskUrl = ""
        private set
    var zendeskAppId = ""
        private set
    var zendeskClientId = ""
        private set

    init {
        // Listening for changes keeps the values current after construction, and the direct call
        // fills them right away.
        remoteConfigLoader.addRemoteConfigListener(::parseConfig)
        parseConfig()
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseConfig() {
        val credentialsType =
            TypeToken.getParameterized(Map::class.java, String::class.java, String::class.java).type
        val credentials: Map<String, String> =
            if (remoteConfigLoader.getZendeskConfig().isEmpty()) emptyMap() else gson.fromJson(remoteConfigLoader.getZendeskConfig(), credentialsType)
        zendeskUrl = getCredential(credentials, "zendesk_url")
        zendeskAppId = getCredential(credentials, "zendesk_app_id")
        zendeskClientId = getCredential(credentials, "zendesk_client_id")
    }

    private fun getCredential(map: Map<String, String>, key: String): String {
        return map[key].let { credential ->
            if (credential != null) {
                credential
            } else {
                // Returning an empty string makes isConfigured false instead of failing the parse.
                ErrorReporter.log(LicenseException("Zendesk Tickets credentials $key is empty."))
                ""
            }
        }
    }

    fun isConfigured(): Boolean {
        // isNotBlank also rejects values that hold only whitespace.
        return zendeskUrl.isNotBlank() && zendeskAppId.isNotBlank() && zendeskClientId.isNotBlank()
    }

    companion object
}
