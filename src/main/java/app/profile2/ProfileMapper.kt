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
            accountId = id.toString(),
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            birthday = birthday ?: "",
            email = email,
            countryCode = monolithProfile.countryIso,
            countryName = monolithProfile.countryName,
            isEmailConfirmed = isEmailVerified,
            isConfirmationAvailable = !isEmailVerified && isEmailConfirmationAvailable,
            isEditingAvailable = isPersonalDataLocked || isDocsVerified == true
        )
    }
}
