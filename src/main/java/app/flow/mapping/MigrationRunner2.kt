/*
 * Runs each BaseStorage's own migration once, then records storageVersion 1 so that later calls
 * return false without migrating.
 */
package app.flow.mapping

import app.browser.tabs.MigrationPreferences

class MigrationRunner2(
    private val storagesController: MigrationRunner,
    private val migrationPrefs: MigrationPreferences
) {
    suspend fun runMigrations(): Boolean {
        val version = migrationPrefs.storageVersion
        // Version 1 means the storages are already migrated
        if (version == 1) {
            return false
        }
        // Entries of storages that are not BaseStorage are skipped.
        val storages = storagesController.storages.filterIsInstance<BaseStorage>()
        storages.forEach {
            it.createMigration().migrate(it, version)
        }
        // This is set only after every migration returns, so if one throws, the next run migrates
        // all storages again.
        migrationPrefs.storageVersion = 1
        return true
    }
}
