/*
 * Migration that clears all stored preferences when upgrading from versions 1 through 3.
 */
package app.indicator.config

import app.prefs.Migration
import app.prefs.PreferencesStore

class PrefsUpgrader : Migration {
  override fun migrate(prefs: PreferencesStore, oldVersion: Int) {
    if (oldVersion in 1..3) {
      prefs.clear()
    }
  }
}
