/*
 * Builds the profile menu's view object from the passport profile, the email-unverified state, the
 * user status and the invite-friend button state. It can build it once on demand or keep
 * rebuilding it as a flow. Both paths end in mapProfileVO, so the snapshot and the stream share
 * one mapping through ProfileViewObjectMapper. The flow emits nothing until the passport profile
 * is non-null, and it drops repeated equal user statuses. The class also handles invite-friend
 * taps: it logs analytics, pushes the invite screen onto the tab navigation, and hides the invite
 * badge.
 */
package app.profile.menu

import verification2.EmailVerificationGate
import invitefriend.badge.InviteFriendBadgesRepository
import app.invitefriend.button.InviteFriendProfileButtonProvider
import app.invitefriend.button.InviteFriendProfileButtonVO
import app.invitefriend3.InviteFriendFragmentFactory
import profile.ProfileRepository
import app.status.StatusUseCase
import app.tabs.TabNavigationController
import com.mimenex.trading.common.analitycs.InviteFriendAnalytics
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class AssetTabItem(
  private val profileRepository:ProfileRepository,
  private val emailConfirmationRequiredUseCase: EmailVerificationGate,
  private val statusUseCase:StatusUseCase,
  private val profileMapper:ProfileViewObjectMapper,
  private val tabNavigationController:TabNavigationController,
  private val inviteFriendProfileButtonUseCase: InviteFriendProfileButtonProvider,
  private val inviteFriendBadgesRepository: InviteFriendBadgesRepository,
  private val inviteFriendAnalytics: InviteFriendAnalytics
){
  fun createProfileVO():ProfileVO{
    // Reads each source's current value once instead of observing it, so the result goes stale;
    // callers that need updates should collect profileFlow.
    return mapProfileVO(
      profile = profileRepository.requirePassportProfile(),
      isEmailConfirmationRequired = emailConfirmationRequiredUseCase.isEmailUnverifiedNow(),
      userStatus = statusUseCase.requireUserStatus(),
      inviteFriendProfileButtonVO = inviteFriendProfileButtonUseCase.inviteFriendProfileButtonVO
    )
  }

  /**
   * The parameter order and types match the order of the flows passed to combine. That lets
   * profileFlow use this function by reference, so reordering either side breaks that call.
   */
  private fun mapProfileVO(
    profile: PassportProfile,
    isEmailConfirmationRequired: Boolean,
    userStatus: UserStatus,
    inviteFriendProfileButtonVO: InviteFriendProfileButtonVO
  ): ProfileVO {
    return profileMapper.toProfileViewObject(profile, isEmailConfirmationRequired, userStatus, inviteFriendProfileButtonVO)
  }

  fun onInviteFriendClick() {
    inviteFriendAnalytics.trackReferralInviteFriendClick()
    tabNavigationController.addScreen(InviteFriendFragmentFactory())
    // Clearing the flag here hides the badge once the user has opened the invite screen.
    inviteFriendBadgesRepository.isInviteFriendBadgeVisible = false
  }


  // Rebuilds the profile view object whenever any of its sources emits
  val profileFlow: Flow<ProfileVO> = combine(
    profileRepository.getPassportProfileState().filterNotNull(),
    emailConfirmationRequiredUseCase.observeEmailUnverified(),
    statusUseCase.getUserStatusFlow().distinctUntilChanged(),
    inviteFriendProfileButtonUseCase.buttonVOState,
    ::mapProfileVO
  )
}
