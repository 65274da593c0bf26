package app.database

/** The SQLite database that schema migrations run on. */
typealias SqlDatabase = android.database.sqlite.SQLiteDatabase
