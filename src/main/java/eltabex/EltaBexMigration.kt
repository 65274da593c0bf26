/*
 * Upgrades stored badge visibility by switching specific indicator keys on, according to the
 * stored schema version. The steps are cumulative and run in ascending order. For example,
 * oldVersion 7 runs all three steps, while oldVersion 11 runs only the last. Each step copies the
 * map, sets its keys to true and writes the whole map back.
 */
package eltabex

import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs
import app.indicator.IndicatorType
import app.prefs.Migration
import app.prefs.PreferencesStore

class EltaBexMigration : Migration {

    override fun migrate(prefs: PreferencesStore, oldVersion: Int) {
        if (oldVersion < 8) {
            (prefs as EltaBexPrefs).run {
                val badges = eltaBexVisibility.toMutableMap()
                badges[IndicatorType.FRACTALS.key] = true
                badges[IndicatorType.FRACTAL_CHAOS_BANDS.key] = true
                eltaBexVisibility = badges
            }
        }

        if (oldVersion < 10) {
            (prefs as EltaBexPrefs).run {
                val badges = eltaBexVisibility.toMutableMap()
                badges[IndicatorType.ADX.key] = true
                eltaBexVisibility = badges
            }
        }

        if (oldVersion < 12) {
            (prefs as EltaBexPrefs).run {
                val badges = eltaBexVisibility.toMutableMap()
                badges[IndicatorType.MOMENTUM.key] = true
                eltaBexVisibility = badges
            }
        }
    }

}
