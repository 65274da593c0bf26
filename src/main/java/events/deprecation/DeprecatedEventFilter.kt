/*
 * Removes analytics events and event parameters that the Facebook SDK's fetched app settings mark
 * as deprecated. init turns filtering on and loads rules from the restrictive-data setting, keyed
 * by event name. Events flagged as deprecated go into a set of names to drop, and the others keep
 * a list of parameter names to strip. removeDeprecatedEvents and removeDeprecatedParams edit the
 * caller's collections in place and do nothing until init has run. Each entry point catches its
 * own failures and hands them to ErrorReporter instead of throwing.
 */
package events.deprecation

import com.facebook.appevents.AppEvent
import com.facebook.FacebookSdk
import app.crash.ErrorReporter
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

object DeprecatedEventFilter {

    /**
     * init sets this before loading, so filtering stays on even when the load finds no rules.
     */
    private var enabled = false

    class DeprecatedEvent(
        val eventName: String,
        deprecateParams: List<String>,
    ) {
        var deprecatedParams = deprecateParams
    }

    /**
     * Events whose listed parameters removeDeprecatedParams strips.
     */
    private val deprecatedEvents: MutableList<DeprecatedEvent> = ArrayList()

    /**
     * Event names that removeDeprecatedEvents drops whole.
     */
    private val deprecatedEventNames: MutableSet<String> = HashSet()

    @JvmStatic
    fun init() {
        // Skips all work when ErrorReporter.isReported returns true for this class, and the other
        // entry points run the same check.
        if (ErrorReporter.isReported(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            enabled = true
            loadConfig()
        } catch (e: Throwable) {
            ErrorReporter.report(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    private fun loadConfig() {
        if (ErrorReporter.isReported(this)) {
            return
        }
        try {
            // A null result leaves the current rules unchanged.
            val settings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (settings != null) {
                val config = settings.restrictiveDataSetting
                if (config == null || config.length <= 0) {
                    return
                }
                val dict = JSONObject(config)
                deprecatedEvents.clear()
                val keys: Iterator<String> = dict.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val eventJSON = dict.getJSONObject(key)
                    if (eventJSON != null) {
                        // A deprecated event is dropped entirely; otherwise only its listed params are dropped
                        val isEventDeprecated = eventJSON.optBoolean("is_deprecated_event")
                        if (isEventDeprecated) {
                            deprecatedEventNames.add(key)
                        } else {
                            val deprecatedParamJsonArray = eventJSON.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            // An event without a deprecated_param array keeps an empty list, so
                            // none of its parameters are removed.
                            val deprecatedEvent = DeprecatedEvent(key, deprecatedParams)
                            if (deprecatedParamJsonArray != null) {
                                deprecatedEvent.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamJsonArray)
                            }
                            deprecatedEvents.add(deprecatedEvent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Unreadable settings are ignored
        } catch (t: Throwable) {
            // Throwables that are not Exceptions, such as errors, are reported instead of being
            // ignored.
            ErrorReporter.report(t, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (ErrorReporter.isReported(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(t, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (ErrorReporter.isReported(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Both are copies, so removing keys from parameters cannot disturb the loops. For
            // example, parameters {a, b} for event x under the rule [a] become {b}.
            val keySet: MutableList<String> = ArrayList(parameters.keys)
            val list: MutableList<DeprecatedEvent> = ArrayList(deprecatedEvents)
            for (event in list) {
                if (event.eventName != eventName) {
                    continue
                }
                for (key in keySet) {
                    if (event.deprecatedParams.contains(key)) {
                        parameters.remove(key)
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter.report(t, DeprecatedEventFilter::class.java)
        }
    }
}
