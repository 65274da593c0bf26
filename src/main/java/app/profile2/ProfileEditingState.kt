/*
 * Settings entry for profile editing that reports 1 while the passport profile's email is
 * unverified, else 0. It gives this both as a live count flow and as a one-off sort order.
 */
package app.profile2

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import profile.ProfileRepository
import com.mimenex.trading.data.types.PassportProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileEditingState(
    private val profileRepository: ProfileRepository
) : SettingsItem {

    override val type = SettingsSection.PROFILE_EDITING

    private val unverifiedCountFlow: Flow<Int> =
        profileRepository.getPassportProfileState()
            .map { unverifiedCount(it) }

    override fun getSortOrder(): Int =
        unverifiedCount(profileRepository.getPassportProfile())

    override fun observeCount(): Flow<Int> = unverifiedCountFlow

    /**
     * A null profile yields 0; only an explicit false counts as unverified.
     */
    private fun unverifiedCount(profile: PassportProfile?): Int =
        if (profile?.isEmailVerified == false) 1 else 0
}
