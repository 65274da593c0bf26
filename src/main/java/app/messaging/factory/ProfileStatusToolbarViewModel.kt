/*
 * Holds the state for a toolbar that shows the passport profile, support availability and badge
 * counts, and turns toolbar clicks into navigation or a support chat. The first state is built
 * from current snapshot values. The store's start block then combines three flows through mapState
 * and writes each result into the store. The snapshot and the flow both ask for badges of the same
 * VISIBLE_BADGES sections.
 */
package app.messaging.factory

import androidx.lifecycle.ViewModel
import app.badge2.ProfileStatusBadge
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics
import com.mimenex.trading.data.types.PassportProfile
import kotlinx.coroutines.flow.combine
import profile.ProfileRepository
import app.profilemenu.ProfileMenuFragmentProvider
import app.flow.reduce.updateState
import app.badge3.SettingsSection
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import appicon.store.createStore
import support.chat.SupportChatLauncher
import support.chat.TradingGate
import tabs.TabNavigationController
import profile.toolbar.ProfileStatusToolbarMapper
import profile.toolbar.ProfileStatusToolbarState
import profile.toolbar.ProfileToolbarAction

class ProfileStatusToolbarViewModel internal constructor(
    val uiStateMapper: ProfileStatusToolbarMapper,
    private val chatLauncher: SupportChatLauncher,
    private val profileRepository: ProfileRepository,
    private val profileStatusBadgeCounter: ProfileStatusBadge,
    private val supportAvailabilityUseCase: TradingGate,
    private val tabNavigationController: TabNavigationController,
    private val profileStatusesAnalytics: ProfileStatusAnalytics
) : ViewModel(), ContainerHost<ProfileStatusToolbarState, Nothing> {

    // Status collection starts as soon as the store is created
    override val container: Container<ProfileStatusToolbarState, Nothing> = createStore(initialState()) {
        collectStatus()
    }

    /**
     * Reading snapshot values gives the store a filled first state without waiting for any flow to
     * emit.
     */
    private fun initialState() = mapState(
        profile = profileRepository.getPassportProfile(),
        isSupportAvailable = supportAvailabilityUseCase.isAvailable(),
        badgeCounts = profileStatusBadgeCounter.getCountsByType(VISIBLE_BADGES)
    )

    // Keeps the state in sync with profile, support availability and badge counts
    private fun collectStatus() {
        intent {
            // combine emits only after each of the three flows has emitted once, then again on any
            // later change. Until then the state stays the snapshot from initialState.
            combine(
                profileRepository.getPassportProfileState(),
                supportAvailabilityUseCase.getAvailabilityFlow(),
                profileStatusBadgeCounter.getCountFlowByType(VISIBLE_BADGES),
                ::mapState
            ).updateState(this)
        }
    }

    fun onIntent(intent: ProfileToolbarAction) {
        when (intent) {
            is ProfileToolbarAction.ProfileClick -> {
                // The click is tracked before the profile menu screen is pushed onto the current
                // tab.
                profileStatusesAnalytics.trackProfileMenuClick()
                tabNavigationController.addScreen(
                    ProfileMenuFragmentProvider()
                )
            }
            is ProfileToolbarAction.SupportClick -> chatLauncher.openSupportChat(
                "profile_status"
            )
        }
    }

    /**
     * Because ::mapState is the combine transform, its parameter order must match the order of the
     * three flows above.
     */
    private fun mapState(
        profile: PassportProfile?,
        isSupportAvailable: Boolean,
        badgeCounts: Map<SettingsSection, Int>
    ) = ProfileStatusToolbarState(
        profile = profile,
        isSupportAvailable = isSupportAvailable,
        badgeCounts = badgeCounts
    )

    companion object {
        // Only these two sections are counted, both for the first state and for the live flow.
        private val VISIBLE_BADGES: List<SettingsSection> = listOf(
            SettingsSection.ZENDESK_MESSAGING,
            SettingsSection.PROFILE_MENU
        )
    }
}
