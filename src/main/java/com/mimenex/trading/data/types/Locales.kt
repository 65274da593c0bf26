/*
 * Gson-parsed list of available locale codes, plus the default locale.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Locales(
    @SerializedName("available_locales") val availableLocales: List<String>,
    @SerializedName("default_locale") val defaultLocale: String
)
