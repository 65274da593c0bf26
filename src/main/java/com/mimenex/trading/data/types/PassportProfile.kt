package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * Each property reads and writes the JSON key named in its annotation. Only avatar, names,
 * nickname, phone, birthday and isDocsVerified may be null.
 */
data class PassportProfile(
    @field:JsonKey("id") val id: Long,
    @field:JsonKey("avatar") val avatar: String?,
    @field:JsonKey("first_name") val firstName: String?,
    @field:JsonKey("last_name") val lastName: String?,
    @field:JsonKey("nickname") val nickname: String?,
    @field:JsonKey("registered_at") val registeredAt: Date,
    @field:JsonKey("email") val email: String,
    @field:JsonKey("email_verified") val isEmailVerified: Boolean,
    @field:JsonKey("phone") val phone: String?,
    @field:JsonKey("phone_verified") val isPhoneVerified: Boolean,
    @field:JsonKey("docs_verified") val isDocsVerified: Boolean?,
    @field:JsonKey("personal_data_locked") val isPersonalDataLocked: Boolean,
    @field:JsonKey("birthday") val birthday: String?,
    @field:JsonKey("registration_country_iso") val registrationCountryIso: String,
    @field:JsonKey("mode") val mode: Int
)

/**
 * Computed from mode on every read, so it always matches the stored mode.
 */
val PassportProfile.modeType: ProfileModeType get() = ProfileModeType.valueOfMode(mode)
