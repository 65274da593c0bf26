/*
 * Holds one Trend setting, under the key "trend", in the preferences store named
 * "preferences.cfd.trend".
 */
package app.trading.cfd2

import app.prefs.PreferencesStore
import app.prefs2.EnumPreference
import com.mimenex.trading.data.types.Trend

class CaldeRiaPreference : PreferencesStore("preferences.cfd.trend") {

    var trend: Trend by EnumPreference("trend", Trend.CALL, Trend.values().toSet())

    companion object

}
