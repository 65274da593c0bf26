/*
 * Caches the passport and monolith profiles as Gson JSON strings in the "profile" preference store
 * and exposes each as a Flow. Each save and observe pair shares one key, so what a save writes is
 * what its observer emits next.
 */
package app.profile.menu

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileCache(
    context: Context,
    gson: Gson
) : BaseStorage(context, "profile", gson) {

    /**
     * Passing null writes JSON null under the key rather than removing it, so observers see null.
     */
    suspend fun saveProfile(profile: PassportProfile?) {
        saveObject(stringPreferencesKey(PASSPORT_PROFILE_KEY), profile)
    }

    fun observePassportProfile(): Flow<PassportProfile?> {
        return observeObject<PassportProfile>(stringPreferencesKey(PASSPORT_PROFILE_KEY))
    }

    /**
     * Null is handled the same way as in saveProfile, under the monolith key.
     */
    suspend fun saveMonolithProfile(monolithProfile: MonolithProfile?) {
        saveObject(stringPreferencesKey(MONOLITH_PROFILE_KEY), monolithProfile)
    }

    fun observeMonolithProfile(): Flow<MonolithProfile?> {
        return observeObject<MonolithProfile>(stringPreferencesKey(MONOLITH_PROFILE_KEY))
    }

    // A null value is stored as JSON null, so observers get null back after a reset.
    private suspend fun saveObject(key: Preferences.Key<String>, value: Any?) {
        dataStore.edit { it[key] = gson.toJson(value) }
    }

    /**
     * Reified T lets fromJson get the target class; a key never written yields null without
     * calling Gson.
     */
    private inline fun <reified T> observeObject(key: Preferences.Key<String>): Flow<T?> =
        dataStore.data.map { prefs -> prefs[key]?.let { gson.fromJson(it, T::class.java) } }

    companion object {

        private const val PASSPORT_PROFILE_KEY = "passport_profile"
        private const val MONOLITH_PROFILE_KEY = "monolith_profile"
    }

}
