/*
 * Runs the preference migrations through the injected runner as one startup step.
 */
package app.init

import android.app.Application
import app.prefs.MigrationRunner

class PreferencesInitializer(
    private val preferencesController: MigrationRunner,
) : Initializer {
    override fun initialize(application: Application) {
        preferencesController.runMigrations()
    }
}
