/*
 * Maps edited form values onto a copy of the passport profile, and into a standalone country
 * record.
 */
package app.profile2

import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.ProfileCountry

fun ProfileEditingVO.applyEdits(profile: PassportProfile): PassportProfile =
    profile.copy(
        firstName = firstName,
        lastName = lastName,
        birthday = birthday.ifBlank { null }
    )

fun ProfileEditingVO.toProfileCountry(): ProfileCountry=
    ProfileCountry(
        countryIso = countryIso,
        countryName = countryName
    )
