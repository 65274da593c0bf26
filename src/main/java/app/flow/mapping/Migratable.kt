/*
 * Declares the single suspending migrate step that MigrationRunner calls on each storage.
 */
package app.flow.mapping

interface Migratable {
    suspend fun migrate()
}
