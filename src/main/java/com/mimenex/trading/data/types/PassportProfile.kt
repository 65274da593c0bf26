/*
 * Holds a user profile that Gson reads from JSON, binding each field to its snake_case key through
 * @field:SerializedName. The registered_at value becomes a Date, and the Gson date settings decide
 * how it is parsed. Nullable fields such as avatar, phone and docs_verified mark values the JSON
 * may leave out.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PassportProfile(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("avatar") val avatar: String?,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String?,
    @field:SerializedName("nickname") val nickname: String?,
    @field:SerializedName("registered_at") val registeredAt: Date,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("email_verified") val isEmailVerified: Boolean,
    @field:SerializedName("phone") val phone: String?,
    @field:SerializedName("phone_verified") val isPhoneVerified: Boolean,
    @field:SerializedName("docs_verified") val isDocsVerified: Boolean?,
    @field:SerializedName("personal_data_locked") val isPersonalDataLocked: Boolean,
    @field:SerializedName("birthday") val birthday: String?,
    @field:SerializedName("registration_country_iso") val registrationCountryIso: String,
    @field:SerializedName("mode") val mode: Int
)

/**
 * This is computed on every read and not stored, so the raw mode integer stays the serialized
 * value. ProfileModeType.valueOfMode maps it to the enum.
 */
val PassportProfile.modeType: ProfileModeType get() = ProfileModeType.valueOfMode(mode)
