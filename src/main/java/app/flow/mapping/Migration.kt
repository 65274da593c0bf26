/*
 * One migration step, run on a storage from the stored version it starts at.
 */
package app.flow.mapping

interface Migration {
    suspend fun migrate(storage: BaseStorage, oldVersion: Int)
}
