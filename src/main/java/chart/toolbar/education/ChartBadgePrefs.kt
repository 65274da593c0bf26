/*
 * Stores whether the chart toolbar shows its education badge in one preferences store; the badge
 * is off by default.
 */
package chart.toolbar.education

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

internal class ChartBadgePrefs : PreferencesStore("preferences.chart.badges") {
    var displayEducationBadge: Boolean by PrimitivePreference("display_education_badge", false, Boolean::class)

    companion object
}
