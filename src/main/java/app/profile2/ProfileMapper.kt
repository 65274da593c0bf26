/*
 * Merges a passport profile with country data from a monolith profile into an editing view object,
 * replacing missing names and birthday with empty strings.
 */
package app.profile2

import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile

class ProfileMapper {

    fun map(
        profile: PassportProfile,
        monolithProfile: MonolithProfile,
        isEmailConfirmationAvailable: Boolean
    ) = with(profile) {
        ProfileEditingVO(
            id = id.toString(),
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            birthday = birthday ?: "",
            email = email,
            countryIso = monolithProfile.countryIso,
            countryName = monolithProfile.countryName,
            isEmailFieldBlocked = isEmailVerified,
            isConfirmEmailButtonEnabled = !isEmailVerified && isEmailConfirmationAvailable,
            isProfileFieldsBlocked = isPersonalDataLocked || isDocsVerified == true
        )
    }
}
