package datastore

/** The DataStore file could not be read as valid data. */
typealias SheetController = androidx.datastore.core.CorruptionException
