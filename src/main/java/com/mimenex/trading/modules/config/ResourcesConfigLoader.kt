/*
 * Builds the public Config from a bundled JSON asset: the file text is read, Gson parses it into a
 * ConfigResponse wrapper, and only its data is returned.
 */
package com.mimenex.trading.modules.config

import android.content.Context
import contextutil.readAssetText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.rest.api.response.ConfigResponse
import com.mimenex.trading.data.types.Config

class ResourcesConfigLoader(
    private val context: Context,
    private val gson: Gson,
) {

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun loadPublicConfig(): Config {
        val publicConfigResponseJson = context.readAssetText(
            fileName = "default_values/public_config_response.json",
        )
        val configResponse = gson.fromJson<ConfigResponse>(
            publicConfigResponseJson,
            object : TypeToken<ConfigResponse>() {}.type,
        )
        return configResponse.data
    }

    companion object
}
