// Stand-in for Firebase Remote Config (firebase-config is not served here): it keeps the defaults and the values
// set locally; fetchAndActivate activates the values that this project's console holds, read from the values file
// (remote_config_values.json beside this file, or the file the system property firebase.remoteconfig.values names).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import firebaseconfig.FirebaseRemoteConfigSettings
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val values = LinkedHashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    val info: FirebaseRemoteConfigInfo = FirebaseRemoteConfigInfo()

    /** Every key with its value, as the app reads them after an activation. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(values) { values.mapValues { (_, value) -> FirebaseRemoteConfigValue(value) } }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the `<entry><key/><value/></entry>` pairs of an XML resource as the defaults. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = applicationContext() ?: return Tasks.forResult(null)
        val defaults = LinkedHashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { defaults[it] = parser.text.trim(); key = null }
                    }
                }
            }
        }
        return setDefaultsAsync(defaults)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) { defaults.forEach { (key, value) -> values.putIfAbsent(key, value.toString()) } }
        return Tasks.forResult(null)
    }

    /** The console's values, from the values file: true when they change an active value. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = consoleValues()
        val changed = synchronized(values) { fetched.filter { (key, value) -> values.put(key, value) != value }.isNotEmpty() }
        info.lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        return Tasks.forResult(changed)
    }

    /** A JSON object of key to value; object and array values stand for their JSON text. No file: no values. */
    private fun consoleValues(): Map<String, String> {
        val file = java.io.File(System.getProperty("firebase.remoteconfig.values", VALUES_FILE))
        if (!file.isFile) return emptyMap()
        val json = org.json.JSONObject(file.readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    private fun applicationContext(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()

    companion object {
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        private const val VALUES_FILE = "stubs/com/google/firebase/remoteconfig/remote_config_values.json"

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigInfo {
    var lastFetchStatus: Int = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        internal set
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}
