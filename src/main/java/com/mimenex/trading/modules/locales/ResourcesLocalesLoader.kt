/*
 * Loads the locale list and the error-message translations from bundled JSON assets and parses
 * them with Gson, returning only the payload field of each response. Each call reads its fixed
 * asset file again, with no caching.
 */
package com.mimenex.trading.modules.locales

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.rest.api.response.ErrorTranslations
import com.mimenex.trading.data.rest.api.response.ErrorTranslationsResponse
import com.mimenex.trading.data.rest.api.response.LocalesResponse
import com.mimenex.trading.data.types.Locales
import contextutil.readAssetText

class ResourcesLocalesLoader(
    private val context: Context,
    private val gson: Gson
) {

    companion object {}

    suspend fun loadLocales(): Locales {
        val text = context.readAssetText(
            fileName = "default_values/locales_response.json",
        )
        // The anonymous TypeToken subclass passes the full response type to Gson, and malformed
        // JSON makes fromJson throw instead of returning a partial result.
        val response = gson.fromJson<LocalesResponse>(
            text,
            object : TypeToken<LocalesResponse>() {}.type
        )
        return response.data
    }

    suspend fun loadErrorTranslations(locale: String): ErrorTranslations {
        val text = context.readAssetText(
            fileName = "default_values/errors_messages_response.json",
        )

        val response = gson.fromJson<ErrorTranslationsResponse>(
            text,
            object : TypeToken<ErrorTranslationsResponse>() {}.type
        )

        return response.errors
    }
}
