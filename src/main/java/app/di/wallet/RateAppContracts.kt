/*
 * Holds rate-app widget state in the store named preferences.rate_app. Each property's reads and
 * writes go through a PrimitivePreference delegate under its own key.
 */
package app.di.wallet

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class RateAppPreferences : PreferencesStore("preferences.rate_app") {
  var nextRateAppWidgetShowTime: Long? by PrimitivePreference("next_rate_app_widget_show", defaultValue = null, Long::class)

  var rating: Int by PrimitivePreference("rating", defaultValue = null, Int::class)
  var closeCount: Int by PrimitivePreference("close_count", defaultValue = null, Int::class)

  companion object {}
}
