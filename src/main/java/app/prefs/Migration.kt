/*
 * Contract for one migration step, given the store and the previous settings version.
 */
package app.prefs

interface Migration {
    fun migrate(
        prefs: PreferencesStore,
        oldVersion: Int,
    )

}
