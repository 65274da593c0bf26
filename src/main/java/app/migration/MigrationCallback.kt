package app.migration

import android.database.sqlite.SQLiteDatabase

/**
 * Callback que se invoca después de migrar la base de datos.
 */
interface MigrationCallback {
    /**
     * Empty default body, so implementers override it only when they need post-migration work.
     */
    fun onPostMigrate(db: SQLiteDatabase) { }
}
