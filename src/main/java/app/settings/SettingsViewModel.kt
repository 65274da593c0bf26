/*
 * Backs the settings menu screen as an Orbit container host: it holds a SettingsState and sends
 * one-off SettingsEvent effects. The state starts from a synchronous snapshot of each source. When
 * the container is created, it is then kept current by combining the live flows of the same
 * sources. Taps come in through onAction, which logs an analytics event for the tapped item and
 * then pushes a screen or opens a launcher. Deleting the profile is blocked, with a snackbar
 * effect, while hasActiveDeals reports true.
 */
package app.settings

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import androidx.lifecycle.ViewModel
import app.badge3.SettingsSection
import app.appearance.AppearanceAvailabilityGate
import app.appearance.AppearanceFragmentFactory
import app.auth.twofactor2.TwoFactorAuthStatusStore
import app.auth2.ReviewerModeChecker
import app.auth2.SecuritySettingsLauncher
import app.deals.nav.DealsNavigator
import app.notifications.settings.NotificationSettingsAvailabilityUseCase
import app.notifications.settings.NotificationSettingsDestination
import app.profile.menu.ProfileEditingDestination
import app.tabs.TabNavigationController
import app.verification.VerificationFragmentProvider
import app.verification.VerificationStatusChecker
import appicon.store.createStore
import kotlinx.coroutines.flow.combine
import app.flow.reduce.updateState
import components.menu.PopupType
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import settings.menu.SettingsEvent
import settings.menu.SettingsItem
import settings.menu.SettingsMenuBuilder
import settings.menu.SettingsState
import verification.UserVerificationTracker
import verification.VerificationState

/**
 * Every collaborator comes in through the constructor, so the state and the navigation can be
 * driven by substituted dependencies.
 */
class SettingsViewModel(
    val uiStateMapper: SettingsMenuBuilder,
    private val tabNavigationController: TabNavigationController,
    private val twoFactorAuthStatusRepository: TwoFactorAuthStatusStore,
    private val twoFactorAuthLauncher: SecuritySettingsLauncher,
    private val verificationStatusRepository: UserVerificationTracker,
    private val deleteProfileButtonUseCase: DealsNavigator,
    private val profileAnalytics: ProfileAnalytics,
    private val twoFactorAuthAvailabilityConfig: ReviewerModeChecker,
    private val userVerificationAvailabilityUseCase: VerificationStatusChecker,
    private val notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
    private val appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
    private val settingsBadgeCounter: SettingsNavItem,
) : ViewModel(),
    ContainerHost<SettingsState, SettingsEvent> {

    /**
     * The initial state is computed while the container is built, so the menu has values before
     * any flow emits. onCreate then starts the single long-running observation.
     */
    override val container: Container<SettingsState, SettingsEvent> =
        createStore(
            initialState = createInitialState(),
            onCreate = { observeSettingsSources() },
        )

    private fun observeSettingsSources() {
        // The collection runs inside an intent, so each rebuilt SettingsState is written through
        // the container rather than assigned directly.
        intent {
            // Six sources exceed the five-flow typed overloads of combine. The first three are
            // grouped into a Triple and destructured in the lambda. As with any combine, nothing
            // is emitted until every source has emitted once, so the snapshot state stays until
            // then. Afterwards, any single emission rebuilds the whole state from the latest value
            // of each source.
            combine(
                combine(
                    twoFactorAuthStatusRepository.getTwoFactorAuthStatusFlow(),
                    verificationStatusRepository.statusFlow,
                    userVerificationAvailabilityUseCase.observeVisibility(),
                    ::Triple,
                ),
                notificationSettingsAvailabilityUseCase.observeAvailable(),
                appearanceAvailabilityUseCase.appearanceAvailableFlow,
                settingsBadgeCounter.getCountFlowByType(settingsSections),
            ) { (status, verificationStatus, verificationAvailability), isNotificationSettingsAvailable, isAppearanceEnabled, badgeCounts ->
                createUiState(
                    twoFactorAuthStatus = status,
                    currentVerificationStatus = verificationStatus,
                    verificationAvailability = verificationAvailability,
                    isNotificationSettingsAvailable = isNotificationSettingsAvailable,
                    isAppearanceEnabled = isAppearanceEnabled,
                    badgeCounts = badgeCounts,
                )
            }.updateState(this)
        }
    }

    /**
     * isTwoFactorAuthAvailable is read from the config on every rebuild and has no flow of its own. A change
     * to it shows up only when one of the combined sources emits.
     */
    private fun createUiState(
        twoFactorAuthStatus: TwoFactorAuthStatus?,
        currentVerificationStatus: VerificationState?,
        verificationAvailability: Boolean,
        isNotificationSettingsAvailable: Boolean,
        isAppearanceEnabled: Boolean,
        badgeCounts: Map<SettingsSection, Int>,
    ): SettingsState =
        SettingsState(
            isTwoFactorAuthAvailable = twoFactorAuthAvailabilityConfig.isReviewerModeAvailable(),
            twoFactorAuthStatus = twoFactorAuthStatus,
            isVerificationAvailable = verificationAvailability,
            currentVerificationStatus = currentVerificationStatus,
            isNotificationSettingsAvailable = isNotificationSettingsAvailable,
            isAppearanceAvailable = isAppearanceEnabled,
            badgeCounts = badgeCounts,
        )

    /**
     * The synchronous counterparts of the observed flows are read once. They must stay in step
     * with observeSettingsSources, or the first frame and later frames would disagree.
     */
    private fun createInitialState(): SettingsState =
        createUiState(
            twoFactorAuthStatus = twoFactorAuthStatusRepository.getTwoFactorAuthStatus(),
            currentVerificationStatus = verificationStatusRepository.status2,
            verificationAvailability = userVerificationAvailabilityUseCase.isVerificationEligible(),
            isNotificationSettingsAvailable = notificationSettingsAvailabilityUseCase.isAvailable(),
            isAppearanceEnabled = appearanceAvailabilityUseCase.isAppearanceVisible(),
            badgeCounts = settingsBadgeCounter.getCountsByType(settingsSections),
        )

    fun onAction(data: PopupType) {
        // A PopupType that is not a SettingsItem throws IllegalArgumentException. After the check,
        // the smart cast lets the when below match the SettingsItem objects directly.
        require(data is SettingsItem)

        when (data) {
            SettingsItem.EditProfile -> {
                // Every branch tags its analytics call with from = "settings" and logs it before
                // navigating, so a click is counted even if the navigation then fails.
                profileAnalytics.trackEditProfileClick(from = "settings")
                tabNavigationController.addScreen(
                    ProfileEditingDestination(from = "settings"),
                )
            }

            SettingsItem.TwoFactorAuth -> {
                profileAnalytics.trackManage2faClick(from = "settings")
                twoFactorAuthLauncher.openSecuritySettings()
            }

            SettingsItem.Verification -> {
                profileAnalytics.trackVerificationClick(from = "settings")
                tabNavigationController.addScreen(VerificationFragmentProvider())
            }

            SettingsItem.NotificationSettings -> {
                profileAnalytics.trackNotificationClick(from = "settings")
                tabNavigationController.addScreen(NotificationSettingsDestination())
            }

            SettingsItem.Appearance -> {
                profileAnalytics.trackAppearanceClick(from = "settings")
                tabNavigationController.addScreen(AppearanceFragmentFactory())
            }

            // The delete click is tracked before the deals check, so blocked attempts are counted
            // too.
            SettingsItem.DeleteProfile -> {
                profileAnalytics.trackDeleteAccountClick(from = "settings")
                // The check is a synchronous call on the main path of onAction. Its result alone
                // decides between the error effect and proceeding.
                val hasActiveIntradayDeals =
                    deleteProfileButtonUseCase.hasActiveDeals()
                if (hasActiveIntradayDeals) {
                    // postSideEffect is only reachable inside an intent, which is why the snackbar
                    // is wrapped here. The return stops onDealsClicked from running while deals
                    // are active.
                    intent {
                        postSideEffect(
                            SettingsEvent.ShowErrorSnackBar(
                                descriptionTextRes = R.string.delete_error,
                            ),
                        )
                    }
                    return
                }
                // This is reached only when hasActiveDeals returned false.
                deleteProfileButtonUseCase.onDealsClicked()
            }
        }
    }

    /**
     * The same list keys both getCountsByType for the snapshot and getCountFlowByType for the live
     * flow. Adding a section here updates both paths.
     */
    companion object {
        // Sections whose badge counters are shown in the settings menu.
        private val settingsSections: List<SettingsSection> =
            listOf(
                SettingsSection.PROFILE_EDITING,
                SettingsSection.TWO_FACTOR_AUTH,
                SettingsSection.NOTIFICATION_SETTINGS,
                SettingsSection.APPEARANCE,
            )
    }
}
