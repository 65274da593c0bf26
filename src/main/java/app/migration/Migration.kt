package app.migration

import android.database.sqlite.SQLiteDatabase

/**
 * Clase base para definir una migración de la base de datos desde [startVersion] hasta [endVersion].
 */
abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    /**
     * Aplica sobre [db] los cambios de esta migración.
     */
    abstract fun migrate(db: SQLiteDatabase)
}
