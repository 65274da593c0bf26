package app.indicator.config

import app.prefs.BadgePrefsMigrations

class PrefsUpgrader : BadgePrefsMigrations.PrefsMigration {
  override fun onUpgrade(prefs: BadgePrefsMigrations.PreferencesStore, oldVersion: Int) {
    // Versions 1 to 3 are wiped rather than migrated.
    if (oldVersion in 1..3) {
      prefs.clear()
    }
  }
}
