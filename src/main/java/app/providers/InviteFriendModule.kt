/*
 * Builds the invite-friend feature's object graph by hand. Each function takes its dependencies as
 * parameters, passes them positionally to one constructor and returns the new instance.
 * ApiServices feeds InviteFriendRepository, which, together with InviteFriendPreferences, forms
 * InviteFriendDataRepository, the type that most consumers here take. RemoteConfigLoader feeds
 * both InviteFriendAvailabilityConfig and InviteLinkBuilder, and Context and MoneyFormatter feed
 * the mappers. The object holds no fields, so every call makes a fresh instance, and whether
 * consumers share one repository or config is up to the caller. No function here calls another, so
 * callers must build leaves before the providers that consume them.
 */
package app.providers

import app.providers.ResumedActivityProvider
import android.content.Context
import network.ApiServices
import app.invitefriend.InviteFriendGuideMapper
import app.invitefriend.InviteFriendViewModel
import app.invitefriend.button.InviteFriendProfileButtonProvider
import app.invitefriend.rules.InviteFriendRulesViewMapper
import app.invitefriend.ui.InviteFriendReferrerStatMapper
import app.invitefriend2.InviteFriendIconViewModel
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.InviteFriendAnalytics
import com.mimenex.trading.modules.invitefriend.screen.referral.security.SecurityCheckInfoMapper
import com.mimenex.trading.modules.invitefriend.screen.referral.security.SecurityCheckInfoMapperWrapper
import app.providers.AppScope
import app.providers.ChromeCustomTabController
import invitefriend.badge.InviteFriendBadgeViewModel
import invitefriend.badge.InviteFriendBadgesRepository
import invitefriend.bait.InviteFriendBaitMapper
import invitefriend.bait.InviteFriendBaitViewModel
import invitefriend2.InviteFriendAvailabilityConfig
import invitefriend2.InviteFriendAvailabilityUseCase
import invitefriend2.InviteFriendViewModel as InviteFriendDataRepository
import invitefriend2.InviteLinkBuilder
import invitefriend2.InviteSender
import invitefriend2.InviteFriendRepository
import invitefriend2.InviteStatusPreloader
import app.invite.InviteLinkSharer
import app.invitefriend3.InviteFriendPreferences
import app.invitefriend3.InviteFriendSharePresenter
import invitefriend.reward.InviteFriendRewardMapper
import invitefriend.reward.InviteFriendRewardPresenter2
import invitefriend3.InviteFriendController
import invitefriend3.InviteFriendStateBuilder
import invitefriend3.InviteFriendPresenter2
import app.money.MoneyFormatter
import app.payments2.PaymentAvailabilityConfig
import app.providers.RemoteConfigLoader
import app.sheet.SheetController
import app.status.StatusCalculator
import app.providers.StatusMapper
import status.StatusUseCase
import app.providers.StatusesAvailabilityUseCase
import tabs.TabNavigationController
import app.providers.WebHostProvider

/**
 * Declared internal, so these providers are visible only within the same module. With no state of
 * its own, its functions can be called in any order once their arguments exist.
 */
internal object InviteFriendModule {
    /**
     * Gathers five inputs: status, the data repository, payments availability, statuses
     * availability and the config from provideInviteFriendAvailabilityConfig. Its result feeds
     * InviteFriendController, InviteFriendIconViewModel, InviteFriendProfileButtonProvider and
     * InviteFriendBadgeViewModel, so those can only be built after it.
     */
    fun provideInviteFriendAvailabilityUseCase(
        statusUseCase: StatusUseCase,
        inviteFriendRepository: InviteFriendDataRepository,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase,
        inviteFriendAvailabilityConfig: InviteFriendAvailabilityConfig,
    ): InviteFriendAvailabilityUseCase =
        InviteFriendAvailabilityUseCase(
            statusUseCase,
            inviteFriendRepository,
            paymentsAvailabilityConfig,
            statusesAvailabilityUseCase,
            inviteFriendAvailabilityConfig,
        )

    /**
     * Needs only a Context, and its output is consumed by provideInviteFriendScreenModel.
     */
    fun provideBaitMapper(
        context: Context,
    ): InviteFriendBaitMapper =
        InviteFriendBaitMapper(context)

    /**
     * Takes MoneyFormatter as well as Context, and the result becomes the last constructor
     * argument in provideInviteFriendDepositGuide.
     */
    fun provideGuideMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
    ): InviteFriendGuideMapper =
        InviteFriendGuideMapper(context, moneyFormatter)

    /**
     * The name says load use case, but the returned type is InviteStatusPreloader. Its
     * inviteFriendPreLoader argument is the InviteSender from provideInviteFriendPreLoader, so
     * that provider must run first. AppScope is passed through unchanged as the first argument.
     */
    fun provideInviteFriendLoadUseCase(
        scope: AppScope,
        inviteFriendPreLoader: InviteSender,
        statusUseCase: StatusUseCase,
    ): InviteStatusPreloader =
        InviteStatusPreloader(scope, inviteFriendPreLoader, statusUseCase)

    /**
     * Returns InviteSender despite the PreLoader name. It depends on the data repository and the
     * availability config, not on the availability use case.
     */
    fun provideInviteFriendPreLoader(
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendAvailabilityConfig: InviteFriendAvailabilityConfig
    ) : InviteSender =
        InviteSender(inviteFriendRepository, inviteFriendAvailabilityConfig)

    /**
     * Returns InviteFriendController. Both provideInviteFriendScreenModel and
     * provideInviteFriendViewModel take it under the parameter name inviteFriendLoadingUseCase.
     */
    fun provideInviteFriendLoadingUseCase(
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase
    ): InviteFriendController =
        InviteFriendController(inviteFriendRepository, inviteFriendAvailabilityUseCase)

    /**
     * Returns InviteLinkBuilder, built from the web host and the remote config. InviteLinkSharer,
     * InviteFriendSharePresenter and InviteFriendPresenter2 each take one, but each gets whatever
     * instance the caller passes, not necessarily the same one.
     */
    fun provideInviteFriendLinksProvider(
        webHostProvider: WebHostProvider,
        remoteConfigLoader: RemoteConfigLoader,
    ): InviteLinkBuilder =
        InviteLinkBuilder(
            webHostProvider,
            remoteConfigLoader,
        )

    /**
     * Returns InviteFriendBaitViewModel, not a type named as a screen model. It combines the bait
     * mapper, the controller and the share presenter with analytics and tab navigation.
     */
    fun provideInviteFriendScreenModel(
        statusUseCase: StatusUseCase,
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendBaitMapper: InviteFriendBaitMapper,
        inviteFriendLoadingUseCase: InviteFriendController,
        inviteFriendAnalytics: InviteFriendAnalytics,
        tabNavigationController: TabNavigationController,
        inviteFriendShareLinkLauncher: InviteFriendSharePresenter,
    ): InviteFriendBaitViewModel =
        InviteFriendBaitViewModel(
            statusUseCase,
            inviteFriendRepository,
            inviteFriendBaitMapper,
            inviteFriendLoadingUseCase,
            inviteFriendAnalytics,
            tabNavigationController,
            inviteFriendShareLinkLauncher,
        )

    /**
     * Builds the reward presenter from SheetController, the preferences, the data repository and
     * the mapper from provideInviteFriendRewardMapper. provideInviteFriendViewModel takes the
     * result as its last argument.
     */
    fun provideInviteFriendRewardSheet(
        sheetController: SheetController,
        inviteFriendPrefs: InviteFriendPreferences,
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendRewardMapper: InviteFriendRewardMapper,
    ) : InviteFriendRewardPresenter2 =
        InviteFriendRewardPresenter2(
            sheetController,
            inviteFriendPrefs,
            inviteFriendRepository,
            inviteFriendRewardMapper,
        )

    /**
     * Needs only a Context, and the mapper it returns is the sole input to
     * provideInviteFriendSecurityCheck.
     */
    fun provideInviteFriendSecurityCheckInfoMapper(
        context: Context,
    ): SecurityCheckInfoMapper =
        SecurityCheckInfoMapper(context)

    /**
     * Builds no new mapper. The wrapper is constructed around whichever SecurityCheckInfoMapper
     * instance the caller passes in.
     */
    fun provideInviteFriendSecurityCheck(
        inviteFriendSecurityCheckInfoMapper: SecurityCheckInfoMapper,
    ): SecurityCheckInfoMapperWrapper =
        SecurityCheckInfoMapperWrapper(inviteFriendSecurityCheckInfoMapper)

    /**
     * Returns InviteFriendRepository, not InviteFriendDataRepository. It is the object built from
     * ApiServices, and it is the input that provideInviteFriendRepository takes.
     */
    fun provideInviteFriendLoader(
        apiServiceProvider: ApiServices,
    ): InviteFriendRepository =
        InviteFriendRepository(apiServiceProvider)

    /**
     * MoneyFormatter is the reward mapper's only dependency.
     */
    fun provideInviteFriendRewardMapper(
        moneyFormatter: MoneyFormatter
    ): InviteFriendRewardMapper =
        InviteFriendRewardMapper(moneyFormatter)

    /**
     * The returned type is invitefriend2.InviteFriendViewModel under its import alias
     * InviteFriendDataRepository. It is a different class from the
     * app.invitefriend.InviteFriendViewModel returned by provideInviteFriendDepositGuide. It is
     * built from the InviteFriendRepository of provideInviteFriendLoader plus the preferences, and
     * nine providers here take it.
     */
    fun provideInviteFriendRepository(
        inviteFriendLoader: InviteFriendRepository,
        inviteFriendPrefs: InviteFriendPreferences
    ): InviteFriendDataRepository =
        InviteFriendDataRepository(inviteFriendLoader, inviteFriendPrefs)

    /**
     * Reads from RemoteConfigLoader, the same loader type that InviteLinkBuilder takes. Its result
     * goes to both InviteSender and InviteFriendAvailabilityUseCase.
     */
    fun provideInviteFriendAvailabilityConfig(
        remoteConfigLoader: RemoteConfigLoader
    ) : InviteFriendAvailabilityConfig =
        InviteFriendAvailabilityConfig(remoteConfigLoader)

    /**
     * Built from the preferences alone. It feeds both the profile button provider and the badge
     * view model.
     */
    fun provideInviteFriendBadgesStore(
        inviteFriendPrefs: InviteFriendPreferences
    ): InviteFriendBadgesRepository =
        InviteFriendBadgesRepository(inviteFriendPrefs)

    /**
     * Pairs a custom tab controller with the link builder. No provider in this object consumes the
     * InviteLinkSharer it returns.
     */
    fun provideInviteFriendLinkLauncher(
        chromeCustomTabController: ChromeCustomTabController,
        inviteFriendLinksProvider: InviteLinkBuilder
    ): InviteLinkSharer =
        InviteLinkSharer(
            chromeCustomTabController,
            inviteFriendLinksProvider,
        )

    /**
     * Despite the status use case name, returns InviteFriendIconViewModel, built from the data
     * repository, the availability use case, status and the preferences.
     */
    fun provideInviteFriendStatusUseCase(
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
        statusUseCase: StatusUseCase,
        inviteFriendPrefs: InviteFriendPreferences
    ): InviteFriendIconViewModel =
        InviteFriendIconViewModel(
            inviteFriendRepository,
            inviteFriendAvailabilityUseCase,
            statusUseCase,
            inviteFriendPrefs,
        )

    /**
     * Named a mapper, but it returns InviteFriendStateBuilder. The referrer and rules mappers from
     * provideInviteFriendReferrerMapper and provideInviteFriendRulesViewMapper must exist first,
     * and the result goes into provideInviteFriendViewModel.
     */
    fun provideInviteFriendMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
        inviteFriendReferrerMapper: InviteFriendReferrerStatMapper,
        inviteFriendReferralMapper : InviteFriendRulesViewMapper,
    ): InviteFriendStateBuilder =
        InviteFriendStateBuilder(
            context,
            moneyFormatter,
            inviteFriendReferrerMapper,
            inviteFriendReferralMapper,
        )

    /**
     * Takes StatusMapper in addition to Context and MoneyFormatter. Its output is the referrer
     * mapper argument of provideInviteFriendMapper.
     */
    fun provideInviteFriendReferrerMapper(
        context: Context,
        statusMapper: StatusMapper,
        moneyFormatter: MoneyFormatter
    ): InviteFriendReferrerStatMapper =
        InviteFriendReferrerStatMapper(
            context,
            statusMapper,
            moneyFormatter,
        )

    /**
     * Returns app.invitefriend.InviteFriendViewModel, not the aliased data repository it also
     * takes. StatusCalculator arrives under the name statusDepositUseCase, the same name that
     * provideInviteFriendViewModel uses for it.
     */
    fun provideInviteFriendDepositGuide(
        inviteFriendRepository: InviteFriendDataRepository,
        statusDepositUseCase: StatusCalculator,
        cashierLauncher: CashierLauncher,
        inviteFriendShareLinkLauncher: InviteFriendSharePresenter,
        inviteFriendGuideMapper: InviteFriendGuideMapper
    ): InviteFriendViewModel =
        InviteFriendViewModel(
            inviteFriendRepository,
            statusDepositUseCase,
            cashierLauncher,
            inviteFriendShareLinkLauncher,
            inviteFriendGuideMapper,
        )

    /**
     * ResumedActivityProvider is the first argument. The resulting presenter is taken by the bait
     * view model, the deposit guide view model and InviteFriendPresenter2.
     */
    fun provideInviteFriendShareLinkLauncher(
        resumedActivityProvider: ResumedActivityProvider,
        inviteFriendRepository: InviteFriendDataRepository,
        inviteFriendLinksProvider: InviteLinkBuilder
    ): InviteFriendSharePresenter =
        InviteFriendSharePresenter(
            resumedActivityProvider,
            inviteFriendRepository,
            inviteFriendLinksProvider,
        )

    /**
     * Named a badge use case, but it returns InviteFriendProfileButtonProvider.
     * provideInviteFriendBadgeVisibility takes the same two inputs in the opposite parameter
     * order.
     */
    fun provideInviteFriendBadgeUseCase(
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
        inviteFriendBadgesRepository: InviteFriendBadgesRepository
    ): InviteFriendProfileButtonProvider =
        InviteFriendProfileButtonProvider(
            inviteFriendAvailabilityUseCase,
            inviteFriendBadgesRepository,
        )

    /**
     * Takes the badges repository first and the availability use case second, the reverse of
     * provideInviteFriendBadgeUseCase. Since the two types differ, the compiler rejects a call
     * with them swapped.
     */
    fun provideInviteFriendBadgeVisibility(
        inviteFriendBadgesRepository: InviteFriendBadgesRepository,
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase
    ): InviteFriendBadgeViewModel =
        InviteFriendBadgeViewModel(
            inviteFriendBadgesRepository,
            inviteFriendAvailabilityUseCase,
        )

    /**
     * The widest consumer in this object. It needs InviteFriendStateBuilder and the reward presenter
     * from provideInviteFriendRewardSheet, so both of those chains must be built first. Arguments
     * are passed positionally in declaration order, so reordering either list changes which
     * dependency fills which slot.
     */
    fun provideInviteFriendViewModel(
        inviteFriendRepository: InviteFriendDataRepository,
        statusUseCase: StatusUseCase,
        statusDepositUseCase: StatusCalculator,
        inviteFriendMapper: InviteFriendStateBuilder,
        inviteFriendLoadingUseCase: InviteFriendController,
        cashierLauncher: CashierLauncher,
        chromeCustomTabController: ChromeCustomTabController,
        inviteFriendLinksProvider: InviteLinkBuilder,
        inviteFriendShareLinkLauncher: InviteFriendSharePresenter,
        sheetController: SheetController,
        tabNavigationController: TabNavigationController,
        inviteFriendRewardUseCase: InviteFriendRewardPresenter2,
    ): InviteFriendPresenter2 =
        InviteFriendPresenter2(
            inviteFriendRepository,
            statusUseCase,
            statusDepositUseCase,
            inviteFriendMapper,
            inviteFriendLoadingUseCase,
            cashierLauncher,
            chromeCustomTabController,
            inviteFriendLinksProvider,
            inviteFriendShareLinkLauncher,
            sheetController,
            tabNavigationController,
            inviteFriendRewardUseCase,
        )

    /**
     * Needs only a Context. Its output is the rules mapper argument of provideInviteFriendMapper,
     * so it must be built before InviteFriendStateBuilder even though it is declared last.
     */
    fun provideInviteFriendRulesViewMapper(
        context: Context
    ): InviteFriendRulesViewMapper =
        InviteFriendRulesViewMapper(
            context
        )
}
