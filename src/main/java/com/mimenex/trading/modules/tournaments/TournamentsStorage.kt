/*
 * Saves the tournament list in a preferences store under one string key and reads it back as a
 * flow. Both methods use the key "tournaments" and the private holder type, so each reads what the
 * other writes.
 */
package com.mimenex.trading.modules.tournaments

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Tournament
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TournamentsStorage(context: Context, gson: Gson): BaseStorage(context,"tournaments", gson) {
    companion object {}

    suspend fun saveTournaments(tournaments: List<Tournament>) = (::Tournaments withValue tournaments) into stringPreferencesKey("tournaments")
    /**
     * The flow gives null when no holder is read, and otherwise the holder's list.
     */
    fun getTournaments(): Flow<List<Tournament>?> = from(stringPreferencesKey("tournaments"), token<Tournaments>())
        .map { it?.data }

    /**
     * Gson maps the list to and from a field named "data".
     */
    private data class Tournaments(
        @SerializedName("data") val data: List<Tournament>
    )
}
