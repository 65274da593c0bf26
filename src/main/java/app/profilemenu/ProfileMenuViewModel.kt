/*
 * Builds the profile menu's screen state and turns menu taps into navigation, chat or document
 * launches. The container starts from a state read synchronously from the profile, support, badge
 * and payment sources. The block passed to createStore then calls observeProfile, which rebuilds
 * the state from their flows through the same mapState. The help center, contacts and Telegram
 * flags are read only inside mapState, so they refresh only when one of the four flows emits.
 * onEvent sends each profile destination to its launcher or navigation controller.
 */
package app.profilemenu

import androidx.lifecycle.ViewModel
import app.badge3.SettingsSection
import app.flags.FeatureFlags
import app.fullscreen.NavigationController
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import app.profile.menu.LogoutScreen
import app.profile.menu2.ProfileDestination
import app.profile.menu2.ProfileMenu
import app.profile.menu2.ProfileMenuState
import app.settings.SettingsScreen
import app.support.telegram.TelegramChannelLauncher
import app.support.telegram.TelegramChatLauncher
import app.tabs.TabNavigationController
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.data.types.PassportProfile
import contacts.ContactsTab
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import kotlinx.coroutines.flow.combine
import legal.consent.LegalDocumentsCommand
import app.flow.reduce.updateState
import support.chat.SupportChatLauncher
import support.chat.TradingGate
import components.menu.TabSelectionEvent
import appicon.store.createStore

class ProfileMenuViewModel internal constructor(
    val uiStateMapper: ProfileMenu,
    private val tabNavigationController: TabNavigationController,
    private val telegramChatUseCase: TelegramChatLauncher,
    private val fullscreenController: NavigationController,
    private val clientAgreementLauncher: LegalDocumentsCommand,
    private val telegramChannelUseCase: TelegramChannelLauncher,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val appAnalytics: AnalyticsTracker,
    private val chatLauncher: SupportChatLauncher,
    private val supportAvailabilityUseCase: TradingGate,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val profileRepository: UserProfileManager,
    private val featureToggle: FeatureFlags,
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val profileMenuBadgeCounter: ProfileMenuBadges,
    private val profileAnalytics: ProfileAnalytics,
) : ViewModel(), ContainerHost<ProfileMenuState, Nothing> {
    /**
     * The same badgeTypes list feeds both the one-off counts and the count flow, so the first
     * state and later states cover the same sections.
     */
    companion object {
        // Sections whose badge counters are shown in the menu
        private val badgeTypes = listOf(
            SettingsSection.SETTINGS,
            SettingsSection.ZENDESK_MESSAGING,
        )
    }

    /**
     * This property initializer runs before the init block, so initialState() is computed before
     * the profile-shown analytics event fires.
     */
    override val container: Container<ProfileMenuState, Nothing> = createStore(
        initialState = initialState(),
    ) {
        observeProfile()
    }

    init {
        // Fires once per view model instance, at construction, not each time the menu is shown
        // again.
        profileAnalytics.trackProfileShown("dashboard")
    }

    /**
     * Synchronous getters fill the screen before any flow emits; the profile here may be null.
     */
    private fun initialState(): ProfileMenuState = mapState(
        profile = profileRepository.getPassportProfile(),
        isSupportAvailable = supportAvailabilityUseCase.isAvailable(),
        badgeCounts = profileMenuBadgeCounter.getCountsByType(badgeTypes),
        isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
    )

    /**
     * The parameter order matches the four flows given to combine, which lets it be passed as
     * ::mapState.
     */
    private fun mapState(
        profile: PassportProfile?,
        isSupportAvailable: Boolean,
        badgeCounts: Map<SettingsSection, Int>,
        isPaymentEnabled: Boolean,
    ): ProfileMenuState {
        return ProfileMenuState(
            profile = profile,
            isSupportAvailable = isSupportAvailable,
            isHelpCenterAvailable = helpCenterConfig.isHelpCenterAvailable(),
            isContactsAvailable = featureToggle.isContactsEnabled(),
            isTelegramChatAvailable = telegramChatUseCase.canOpenChat(),
            isTelegramChannelAvailable = telegramChannelUseCase.canOpenChannel(),
            isClientAgreementAvailable = isPaymentEnabled,
            badgeCounts = badgeCounts,
        )
    }

    private fun observeProfile() {
        intent {
            // combine emits only after every flow has emitted once. After that, any single
            // emission, such as a new badge count map, rebuilds the state with the latest values
            // of the other three.
            combine(
                profileRepository.getPassportProfileState(),
                supportAvailabilityUseCase.getAvailabilityFlow(),
                profileMenuBadgeCounter.getCountFlowByType(badgeTypes),
                paymentsAvailabilityUseCase.availabilityFlow,
                ::mapState,
            ).updateState(this)
        }
    }

    /**
     * Any TabSelectionEvent that is not a ProfileDestination throws IllegalArgumentException. The require
     * also smart-casts data, so the when can match destinations directly.
     */
    fun onEvent(data: TabSelectionEvent) {
        // Only profile menu destinations are accepted here
        require(data is ProfileDestination)
        when (data) {
            ProfileDestination.Chat -> {
                // The "profile_menu" source tag records where the chat was opened from.
                chatLauncher.openSupportChat("profile_menu")
            }

            ProfileDestination.Contacts -> {
                tabNavigationController.addScreen(ContactsTab())
            }

            ProfileDestination.Profile -> {
                // Analytics is logged before navigation, tagged "dashboard" like the profile-shown
                // event.
                profileAnalytics.trackSettingsClick("dashboard")
                tabNavigationController.addScreen(SettingsScreen())
            }

            ProfileDestination.TelegramChat -> {
                telegramChatUseCase.openChat()
            }

            ProfileDestination.TelegramChannel -> {
                telegramChannelUseCase.openChannel()
            }

            ProfileDestination.LogOut -> {
                // Logout goes through the fullscreen controller, while Contacts and Settings are
                // added to the tab navigation.
                fullscreenController.pushScreen(LogoutScreen())
            }

            ProfileDestination.ClientAgreement -> {
                // No availability check happens here; hiding this entry relies on
                // isClientAgreementAvailable in the state.
                clientAgreementLauncher.execute()
            }

            ProfileDestination.HelpCenter -> {
                appAnalytics.trackHelpCenterOpen(
                    from = "profile_menu",
                )
                helpCenterLauncher.openHelpCenter()
            }
        }
    }
}
