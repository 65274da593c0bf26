/*
 * Constructs the paywall objects, with each function forwarding its arguments to one constructor.
 * Several feed one another: the VipPaywallGate from provideVipPaywallRestrictionConfig goes into
 * provideVipPaywallAvailabilityUseCase. The mapper from provideGoToMainAppMessageMapper goes into
 * provideGoToMainAppPaywallUseCase. The DepositButtonFactory and PaywallAppLauncher go into
 * provideUpgradeToVipFlow. Three functions take a SheetController, so whether they drive one
 * controller depends on its binding.
 */
package app.providers

import android.content.Context
import app.cashier.CashierLauncher
import WellaRo.FeatureFlag
import app.money.MoneyFormatter
import app.navigation.deposit.PostDepositNavigator
import app.paywall.DepositButtonFactory
import app.paywall.ForegroundState
import app.paywall.PaywallAppLauncher
import app.paywall.PaywallAvailabilityUseCase
import app.paywall.VipPaywallGate
import app.paywall.VipPaywallRouter
import app.paywall.VipPaywallPresenter2
import app.paywall.VipPaywallRestrictionConfig
import app.paywall2.GoToMainAppPaywallMapper
import app.paywall2.GoToMainAppPaywallUseCase
import app.providers.PaymentsRestrictionProvider
import app.profile.UserProfileManager
import app.providers.RemoteConfigLoader
import app.sheet.SheetController
import app.tabs.TabNavigationController
import app.status.StatusCalculator
import app.providers.FeatureToggle
object PaywallModule {
    fun provideGoToMainAppMessageMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
    ) = GoToMainAppPaywallMapper(context, moneyFormatter)

    /**
     * Each call returns a new ForegroundState with no inputs, so one instance is shared only if
     * the container binds it once.
     */
    fun provideStandardPaywallState() = ForegroundState()

    fun provideVipPaywallMapper(context: Context, moneyFormatter: MoneyFormatter) =
        DepositButtonFactory(context, moneyFormatter)

    /**
     * Returns VipPaywallRouter, built on the availability use case provided below.
     */
    fun provideVipPaywallPresenterFactory(
        vipPaywallAvailabilityUseCase: PaywallAvailabilityUseCase,
        sheetController: SheetController,
    ) = VipPaywallRouter(vipPaywallAvailabilityUseCase, sheetController)

    /**
     * Takes the same HelpCenterStatusUseCase type that AssetsModule passes to AssetsByToolStore,
     * so a shared binding gives both the same status source.
     */
    fun provideVipPaywallAvailabilityUseCase(
        statusUseCase: HelpCenterStatusUseCase,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
        vipPaywallAvailabilityConfig: VipPaywallGate,
    ) = PaywallAvailabilityUseCase(
        statusUseCase,
        paymentsAvailabilityConfig,
        vipPaywallAvailabilityConfig,
    )

    /**
     * The StatusCalculator type also goes into provideUpgradeToVipFlow, so both flows read deposit
     * status from whatever instance the container supplies.
     */
    fun provideGoToMainAppPaywallUseCase(
        statusDepositUseCase: StatusCalculator,
        goToMainAppPaywallMapper: GoToMainAppPaywallMapper,
    ) = GoToMainAppPaywallUseCase(statusDepositUseCase, goToMainAppPaywallMapper)

    /**
     * Returns a VipPaywallGate rather than a VipPaywallRestrictionConfig, which is one of its
     * inputs. All three arguments are passed by parameter name, so a change to the constructor's
     * parameter order would not break this call.
     */
    fun provideVipPaywallRestrictionConfig(
        featureToggle: FeatureToggle,
        appTypeConfig: FeatureFlag,
        vipPaywallRestrictionConfig: VipPaywallRestrictionConfig,
    ) = VipPaywallGate(
        featureToggle = featureToggle,
        appTypeConfig = appTypeConfig,
        vipPaywallRestrictionConfig = vipPaywallRestrictionConfig,
    )

    /**
     * All six collaborators are passed by name. The cashier launcher is referenced by its full
     * package path instead of an import, and no function in this object supplies it.
     */
    fun provideUpgradeToVipFlow(
        profileRepository: UserProfileManager,
        statusDepositUseCase: StatusCalculator,
        vipPaywallMapper: DepositButtonFactory,
        vipPaywallStandardAppLauncher: PaywallAppLauncher,
        sheetController: SheetController,
        upgradeToVipCashierLauncher: app.cashier.UpgradeToVipCashierLauncher,
    ) = VipPaywallPresenter2(
        profileRepository = profileRepository,
        statusDepositUseCase = statusDepositUseCase,
        vipPaywallMapper = vipPaywallMapper,
        vipPaywallStandardAppLauncher = vipPaywallStandardAppLauncher,
        sheetController = sheetController,
        upgradeToVipCashierLauncher = upgradeToVipCashierLauncher,
    )

    /**
     * Returns a PostDepositNavigator that gets tab navigation plus the same SheetController type
     * used by the router and presenter.
     */
    fun provideMainTabPaywallLauncher(
        tabNavigationController: TabNavigationController,
        sheetController: SheetController,
    ) = PostDepositNavigator(tabNavigationController, sheetController)

    /**
     * The launcher built here is the vipPaywallStandardAppLauncher argument of
     * provideUpgradeToVipFlow.
     */
    fun provideVipPaywallStandardAppLauncher(
        context: Context,
        remoteConfigLoader: RemoteConfigLoader,
    ) = PaywallAppLauncher(context, remoteConfigLoader)
}
