package app.auth3

import android.os.Build
import app.di7.ZendeskComponentConfig
import app.error3.ErrorInfo
import app.error3.WebUrlProvider
import app.error3.toOrigin
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

/**
 * Builds the SDK configuration from this channel key.
 */
@Throws(ErrorInfo.Missing::class)
internal fun ChannelKey.buildSdkInfo(): ZendeskComponentConfig =
    parseCredential(json = Json {
        // Lets the decoded JSON carry fields WebUrlProvider doesn't declare without failing the
        // parse.
        ignoreUnknownKeys = true
    })
        ?.toOrigin()
        ?.let { origin ->
            ZendeskComponentConfig(
                channelKey = this,
                baseUrl = origin,
                versionName = "3.17.0",
                osVersion = Build.VERSION.RELEASE.orEmpty()
            )
        } ?: throw ErrorInfo.Missing

/**
 * Decodes the Base64 [ChannelKey.baseUrl] and parses it as a [WebUrlProvider]; returns null on any failure.
 */
internal fun ChannelKey.parseCredential(json: Json): WebUrlProvider? =
    runCatching {
        // Bad Base64, bad JSON and the thrown Missing are all caught by runCatching, so any
        // failure yields null.
        baseUrl.decodeBase64()?.utf8()?.let { string ->
            json.decodeFromString<WebUrlProvider>(string)
        }
            ?: throw ErrorInfo.Missing
    }.getOrNull()
