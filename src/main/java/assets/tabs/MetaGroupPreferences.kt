/*
 * Persists meta-group choices in one named preference store: a string set of selected meta groups
 * and a single meta group id, which falls back to the caller's default when unset.
 */
package assets.tabs

import app.prefs.PreferencesStore
import app.prefs2.stringSetPreference

class MetaGroupPreferences : PreferencesStore("preferences.assets.metagroups") {
    companion object

    var selectedMetaGroups by stringSetPreference("selected_meta_groups")

    fun getMetaGroup(defaultMetaGroupId: Int): Int =
        preferences.getInt("meta_group", defaultMetaGroupId)

    fun setMetaGroup(metaGroupId: Int) {
        preferences.edit().putInt("meta_group", metaGroupId).apply()
    }
}
