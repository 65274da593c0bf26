/*
 * Backs the profile tab screen: it draws the current profile and menu on the ProfileFragment, then
 * keeps them and the in-app update card current by collecting three flows, each in its own
 * coroutine. Each collector writes to the view only while one is attached. A menu tap is routed by
 * item type to a tab-stack screen, a fullscreen screen or an external launcher, and some routes
 * log an analytics event first. On destroy the menu view model is cancelled before the base
 * presenter tears down.
 */
package com.mimenex.trading.modules.profile

import app.appearance.AppearanceFragmentFactory
import app.auth2.TwoFactorAuthLauncher
import app.bonus3.BonusListFragmentProvider
import app.calendar.CalendarNewsType
import app.education.EducationFragment
import app.fullscreen.NavigationController
import app.inappupdate2.InAppUpdateViewModel
import app.mvp.ScopeProvider
import app.tabs.TabNavigationController
import app.profile.menu.LogoutScreen
import app.profile.menu.ProfileEditingDestination
import app.profile.menu.ProfileMenuViewModel
import app.profile.menu.AssetTabItem
import app.support.telegram.TelegramChannelLauncher
import app.support.telegram.TelegramChatLauncher
import app.obrivex.ObriVexScreenFactory
import app.update.AppUpdateResultHandler
import app.verification.VerificationFragmentProvider
import app.whatsnew2.WhatsNewPreviewsScreen
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination
import com.mimenex.trading.presentation.AsyncPresenter
import contacts.ContactsTab
import help.article.HelpCenterLauncher
import legal.consent.LegalDocumentsCommand
import profile.menu.MenuItemType.*
import profile.menu.MenuListItem
import support.chat.SupportChatLauncher
import viewmodel.factory.ViewModelFactoryHolder

/**
 * Every collaborator is passed in through the constructor. The ScopeProvider goes straight to
 * AsyncPresenter and is not kept as a field here.
 */
class ProfilePresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val viewModelFactoryProvider: ViewModelFactoryHolder,
    private val profileUseCase: ProfileMenuViewModel,
    private val tabNavigationController: TabNavigationController,
    private val fullscreenController: NavigationController,
    private val profileAnalytics: ProfileAnalytics,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val appAnalytics: AnalyticsTracker,
    private val chatLauncher: SupportChatLauncher,
    private val profileInteractor: AssetTabItem,
    private val telegramChatUseCase: TelegramChatLauncher,
    private val telegramChannelUseCase: TelegramChannelLauncher,
    private val clientAgreementLauncher: LegalDocumentsCommand,
    private val inAppUpdateLauncher: AppUpdateResultHandler,
    private val inAppUpdateCardUseCase: InAppUpdateViewModel,
    private val twoFactorAuthLauncher: TwoFactorAuthLauncher,
    private val calendarAnalytics: EconomicCalendarEvents,
) : AsyncPresenter<ProfileFragment>(coroutineScopeFactory) {

    override fun onViewAttached(view: ProfileFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // Renders the current profile and menu right away, so the screen has content before the
        // flows collected in onViewAttached first emit.
        view.showProfile(profileInteractor.createProfileVO())
        view.showMenuItems(profileUseCase.profileMenuItems)
    }

    override fun onInitialize() {
        super.onInitialize()
        // The profile-shown event goes through whenViewAttached rather than firing directly from
        // onInitialize.
        whenViewAttached {
            profileAnalytics.trackProfileShown("profile_tab")
        }
    }

    override fun onDestroy() {
        // The menu view model is cancelled first, so it stops while the base presenter is still
        // alive.
        profileUseCase.cancel()
        super.onDestroy()
    }

    override fun onViewAttached(view: ProfileFragment) {
        super.onViewAttached(view)

        // Each collector is launched separately because collect suspends for as long as its flow
        // runs. If they ran one after another in a single coroutine, the first flow would block
        // the other two.
        collectProfile()
        collectInAppUpdates()
        collectMenuItems()
    }

    fun refreshProfile() {
        profileInteractor.onInviteFriendClick()
    }

    fun getViewModelFactoryProvider(): ViewModelFactoryHolder {
        return viewModelFactoryProvider
    }

    fun openDashboard() {
        profileAnalytics.trackEditProfileClick("profile")
        tabNavigationController.addScreen(ProfileEditingDestination("dashboard"))
    }

    fun onMenuItemSelected(menuItem: MenuListItem) {
        // The else branch throws IllegalStateException through error(). Any MenuItemType without a
        // branch here, including a newly added one, crashes when it is tapped.
        when (menuItem.itemType) {
            PROFILE_LOG_OUT -> {
                // Logout is the only item pushed on the fullscreen controller. Every other branch
                // adds a screen to the tab stack or hands off to a launcher.
                fullscreenController.pushScreen(LogoutScreen())
            }

            PROFILE_EDUCATION -> {
                tabNavigationController.addScreen(EducationFragment())
            }

            PROFILE_CHAT -> {
                chatLauncher.openSupportChat("menu")
            }

            PROFILE_APPEARANCE -> {
                // In the branches that log analytics, the event is recorded before the screen
                // opens.
                profileAnalytics.trackAppearanceClick("profile")
                tabNavigationController.addScreen(AppearanceFragmentFactory())
            }

            PROFILE_VERIFICATION -> {
                profileAnalytics.trackVerificationClick("profile")
                tabNavigationController.addScreen(VerificationFragmentProvider())
            }

            PROFILE_BONUSES -> {
                tabNavigationController.addScreen(BonusListFragmentProvider())
            }

            PROFILE_HELP_CENTER -> {
                appAnalytics.trackHelpCenterOpen("profile")
                helpCenterLauncher.openHelpCenter()
            }

            PROFILE_TOP_TRADERS -> {
                tabNavigationController.addScreen(ObriVexScreenFactory())
            }

            PROFILE_CLIENT_AGREEMENT -> {
                clientAgreementLauncher.execute()
            }

            PROFILE_WHATS_NEW -> {
                tabNavigationController.addScreen(WhatsNewPreviewsScreen("profile_tab"))
            }

            PROFILE_CONTACTS -> {
                tabNavigationController.addScreen(ContactsTab())
            }

            PROFILE_MANAGE_TWO_FACTOR_AUTH -> {
                profileAnalytics.trackManage2faClick("profile")
                twoFactorAuthLauncher.openSecuritySettings()
            }

            PROFILE_CALENDAR -> {
                calendarAnalytics.trackOpen("sidebar")
                // The calendar opens on its ECONOMIC tab, and its open event is tagged with the
                // sidebar source rather than profile.
                val startTab = CalendarNewsType.ECONOMIC
                tabNavigationController.addScreen(CalendarFragmentDestination(startTab))
            }

            PROFILE_TELEGRAM_CHAT -> {
                telegramChatUseCase.openChat()
            }

            PROFILE_TELEGRAM_CHANNEL -> {
                telegramChannelUseCase.openChannel()
            }

            else -> error("Unsupported type ${menuItem.itemType}")
        }
    }

    fun launchInAppUpdate() {
        inAppUpdateLauncher.startUpdateIfNeeded()
    }

    private fun collectInAppUpdates() {
        launch {
            inAppUpdateCardUseCase.getCardState().collect {
                // The view is read on each emission, so a card state that arrives while no view is
                // attached is dropped instead of delivered.
                view?.showInAppUpdateState(it)
            }
        }
    }

    private fun collectProfile() {
        launch {
            profileInteractor.profileFlow.collect {
                // Each emitted profile replaces the snapshot drawn in onViewAttached(view,
                // isFirstCreation).
                view?.showProfile(it)
            }
        }
    }

    private fun collectMenuItems() {
        launch {
            profileUseCase.profileMenuItemsFlow.collect {
                // Menu emissions overwrite the initial profileMenuItems list in the same way.
                view?.showMenuItems(it)
            }
        }
    }
}
