/*
 * Reads a push payload's target_data JSON and builds a tradingapp deep link from target plus those
 * parameters.
 */
package com.mimenex.trading.models.push

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun parseTargetData(remoteData: Map<String, String>?): Map<String, String> {
    // A null map, a missing key or a null parse result all give an empty map.
    val json = remoteData?.get("target_data") ?: return emptyMap()
    return Gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
}

fun buildDeepLink(remoteData: Map<String, String>): String {
    return Uri.Builder()
        .scheme("tradingapp")
        .authority(remoteData["target"])
        .apply {
            parseTargetData(remoteData).forEach {
                appendQueryParameter(it.key, it.value)
            }
        }
        .build()
        .toString()
}
