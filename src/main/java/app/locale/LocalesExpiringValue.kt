/*
 * Pairs a Locales value with an expires_at timestamp, mapped by Gson field names, to satisfy
 * Expirable.
 */
package app.locale

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Locales

data class LocalesExpiringValue(
    @field:SerializedName("locales") val locales: Locales,
    @field:SerializedName("expires_at") override val expiresAt: Long
) : app.validation.Expirable
