/*
 * OkHttp builder extensions that each set one request header, either a fixed value or one the
 * caller supplies; header() replaces any earlier value with that name, so the last call wins.
 */
package app.network

import okhttp3.Request

fun Request.Builder.addAuthorizationVersion(): Request.Builder = header("Authorization-Version", "2")

fun Request.Builder.addUserAgent(): Request.Builder = header("User-Agent", "6240000")

fun Request.Builder.addAuthorizationToken(token: String): Request.Builder = header("Authorization-Token", token)

fun Request.Builder.addDeviceType(): Request.Builder = header("Device-Type", "android")

fun Request.Builder.addDeviceId(deviceId: String): Request.Builder = header("Device-Id", deviceId)
