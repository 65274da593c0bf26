/*
 * Keeps the timestamp of the last saved active-session metric as a nullable Long, in its own
 * preference file.
 */
package com.mimenex.trading.modules.clickstream.metric

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class ClickStreamPreferences : PreferencesStore(sharedPreferencesName = "preferences.clickstream_metrics") {

    var lastActiveSessionMetricSavedTimestamp: Long? by PrimitivePreference("last_active_session", null, Long::class)

    companion object
}
