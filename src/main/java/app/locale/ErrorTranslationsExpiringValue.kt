package app.locale

import app.validation.Expirable
import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.rest.api.response.ErrorTranslations

/**
 * The JSON keys are set by SerializedName, and expiresAt fulfils Expirable.
 */
data class ErrorTranslationsExpiringValue(
    @SerializedName("error_translations")
    val errorTranslations: ErrorTranslations,
    @SerializedName("expires_at")
    override val expiresAt: Long
) : Expirable
