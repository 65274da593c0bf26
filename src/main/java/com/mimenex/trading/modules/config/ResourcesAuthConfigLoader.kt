/*
 * Reads a bundled JSON asset holding a default auth config response, parses it with Gson and
 * returns its data as the AuthConfig, with no network call.
 */
package com.mimenex.trading.modules.config

import android.content.Context
import contextutil.readAssetText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.rest.api.response.AuthConfigResponse
import com.mimenex.trading.data.types.AuthConfig

class ResourcesAuthConfigLoader(
    private val context: Context,
    private val gson: Gson,
) {

    suspend fun loadAuthConfig(): AuthConfig {
        val authConfigResponseJson = context.readAssetText(
            fileName = "default_values/auth_config_response.json",
        )
        // The anonymous TypeToken subclass gives Gson the full AuthConfigResponse type; malformed
        // JSON makes fromJson throw.
        val authConfigResponse = gson.fromJson<AuthConfigResponse>(
            authConfigResponseJson,
            object : TypeToken<AuthConfigResponse>() {}.type,
        )
        return authConfigResponse.data
    }

    companion object
}
