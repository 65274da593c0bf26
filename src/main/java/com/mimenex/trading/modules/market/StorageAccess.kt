package com.mimenex.trading.modules.market

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import app.flow.mapping.SaveValueLambda
import kotlinx.coroutines.flow.first

/** Stores [value] as JSON text under [key] of this storage's file. */
internal suspend fun BaseStorage.withStorage(key: String, value: Any?) {
    dataStoreOf.edit(SaveValueLambda(stringPreferencesKey(key), this, value))
}

/** The value stored under [key] by [withStorage], or null when nothing is stored. */
internal suspend inline fun <reified T> BaseStorage.load(key: String): T? =
    dataStoreOf.data.first()[stringPreferencesKey(key)]?.let { gson.fromJson(it, T::class.java) }
