/*
 * Wires popup presenters to their dependencies through a stateless object whose functions only
 * call constructors, so each call returns a new instance and nothing is cached or shared by the
 * factory itself. Every function except createPopupResources receives the caller's PopupManager
 * and passes it on, and the six that take an AppScope forward it as well. The presenters come back
 * typed as PopupPresenter, except the one from createDealsPopup. createPopupResources turns a
 * Context into the FirstDepositItemFactory that createPaymentsPopup later needs, so a caller
 * building the payments popup must create that factory first.
 */
package app.providers

import android.content.Context
import app.providers.AppScope
import cashback.popup.CashbackPopupViewModel
import app.coupons.WelcomeBonusCoupons
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import app.coupon.CouponsManager
import app.datetime.DateFormatter
import BridaRia.PopupMapper
import zalritor.ZalriTorItemFactory
import zalritor.FirstDepositItemFactory
import zalritor.NotificationItemFactory
import verification2.EmailVerificationGate
import app.providers.AssetScheduleHelper
import app.money.MoneyFormatter
import app.cyrazo.popup.CyraZoPopupController
import app.auth.popup.DealsForwarder
import app.auth.popup.PaymentEventDispatcher
import app.auth.popup.PopupPreferences
import app.auth.popup.TabManager
import app.auth.popup.GetStartedController
import app.notifications.deeplink.DeepLinkNotificationHandler
import app.payments2.PaymentAvailability
import app.providers.PaymentsRestrictionProvider
import app.providers3.PopupManager
import r6BnSohcocX23gl0Kt9EshyMjZGIB.CashbackPopupPresenter
import r6BnSohcocX23gl0Kt9EshyMjZGIB.DealPopupsPresenter
import r6BnSohcocX23gl0Kt9EshyMjZGIB.DepositPopupPresenter
import r6BnSohcocX23gl0Kt9EshyMjZGIB.ZalriTorPopupController
import r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupScheduler
import r6BnSohcocX23gl0Kt9EshyMjZGIB.SoftUpdatePresenter
import r6BnSohcocX23gl0Kt9EshyMjZGIB.TradingDiscontinuanceScheduler
import r6BnSohcocX23gl0Kt9EshyMjZGIB.TradingPopupsManager
import popups.ZeroBalancePopupPresenter
import app.profile.UserProfileManager
import app.core2.LogoSet
import app.core2.ServerTimeProvider
import app.update2.UpdateManager
import app.ui.components2.MisaRexProvider
import verification.UserVerificationTracker
import verification.VerificationViewModel
import app.trading.popup2.TradingPopupController

/** Builds the popup presenters and the mappers they depend on. */
internal object PopupFactory {

    /**
     * The CashbackPopupPresenter gets the scope, manager and CashbackPopupViewModel in declaration
     * order. Its return type is PopupPresenter, so callers can reach only the members of that
     * type.
     */
    fun createCashbackPopup(
        scope: AppScope,
        popupsInteractor: PopupManager,
        cashbackPopupUseCase: CashbackPopupViewModel
    ): PopupPresenter = CashbackPopupPresenter(
        scope,
        popupsInteractor,
        cashbackPopupUseCase
    )

    /**
     * The declared return type is InfoPopupHandler rather than PopupPresenter, so callers get
     * the concrete type. The only dependency is the shared PopupManager.
     */
    fun createDealsPopup(
        popupsInteractor: PopupManager
    ): InfoPopupHandler = InfoPopupHandler(
        popupsInteractor
    )

    /**
     * This is the only function that needs an Android Context and does not touch the PopupManager.
     * It makes a new FirstDepositItemFactory on every call.
     */
    fun createPopupResources(context: Context): FirstDepositItemFactory =
        FirstDepositItemFactory(context)

    /**
     * The result is a DealPopupsPresenter built from nine positional arguments, with no scope. All
     * nine have different types, so a constructor parameter reordered on the presenter side fails
     * to compile instead of silently miswiring. Read the parameter types rather than their names
     * to see what is actually passed.
     */
    fun createCouponPopup(
        couponPopupUseCase: CouponsManager,
        cyraZoPopupObserver: CyraZoPopupController,
        dealsGroupFinishedManager: DealsForwarder,
        paymentStatusManager: PaymentEventDispatcher,
        moneyFormatter: MoneyFormatter,
        paymentsAvailabilityUseCase: PaymentAvailability,
        serverTimeProvider: ServerTimeProvider,
        popupDealsUseCase: PopupMapper,
        popupsInteractor: PopupManager
    ): PopupPresenter = DealPopupsPresenter(
        couponPopupUseCase,
        cyraZoPopupObserver,
        dealsGroupFinishedManager,
        paymentStatusManager,
        moneyFormatter,
        paymentsAvailabilityUseCase,
        serverTimeProvider,
        popupDealsUseCase,
        popupsInteractor
    )

    /**
     * A PopupScheduler is built from the scope, manager, PopupPreferences, EmailVerificationGate,
     * WelcomeBonusCoupons and PaymentsRestrictionProvider. The restriction provider has the same
     * type that createPaymentsPopup takes, so one instance can serve both.
     */
    fun createEmailConfirmationPopup(
        scope: AppScope,
        popupsInteractor: PopupManager,
        popupPrefs: PopupPreferences,
        emailConfirmationRequiredUseCase: EmailVerificationGate,
        cashierCouponsRepository: WelcomeBonusCoupons,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider
    ): PopupPresenter = PopupScheduler(
        scope,
        popupsInteractor,
        popupPrefs,
        emailConfirmationRequiredUseCase,
        cashierCouponsRepository,
        paymentsAvailabilityConfig
    )

    /**
     * The ZeroBalancePopupPresenter gets a MisaRexProvider and a TradingPopupController along with
     * the scope and manager. createCustomNotificationPopup takes the same MisaRexProvider type.
     */
    fun createZeroBalancePopup(
        scope: AppScope,
        popupsInteractor: PopupManager,
        misaRexObserver: MisaRexProvider,
        zeroBalancePopupsUseCase: TradingPopupController
    ): PopupPresenter = ZeroBalancePopupPresenter(
        scope,
        popupsInteractor,
        misaRexObserver,
        zeroBalancePopupsUseCase
    )

    /**
     * No scope is passed here. The SoftUpdatePresenter receives the GetStartedController, LogoSet,
     * UpdateManager and AnalyticsTracker first and the PopupManager last, which differs from the
     * scoped builders where the manager comes second.
     */
    fun createConnectionPopup(
        unstableConnectionManager: GetStartedController,
        logoProvider: LogoSet,
        softUpdateUseCase: UpdateManager,
        appAnalytics: AnalyticsTracker,
        popupsInteractor: PopupManager
    ): PopupPresenter = SoftUpdatePresenter(
        unstableConnectionManager,
        logoProvider,
        softUpdateUseCase,
        appAnalytics,
        popupsInteractor
    )


    /**
     * The popup prefs and mapper go to ZalriTorPopupController along with both verification
     * sources.
     */
    fun createZalriTorPopup(
        scope: AppScope,
        popupsInteractor: PopupManager,
        popupPrefs: PopupPreferences,
        verificationStatusRepository: UserVerificationTracker,
        verifiableDocumentsRepository: VerificationViewModel,
        zalriTorPopupMapper: ZalriTorItemFactory
    ): PopupPresenter = ZalriTorPopupController(
        scope,
        popupsInteractor,
        popupPrefs,
        verificationStatusRepository,
        verifiableDocumentsRepository,
        zalriTorPopupMapper
    )

    /**
     * No scope is passed here. paymentsPopupDataMapper has the FirstDepositItemFactory type that
     * createPopupResources returns, and the restriction provider shares its type with
     * createEmailConfirmationPopup.
     */
    fun createPaymentsPopup(
        popupsInteractor: PopupManager,
        profileRepository: UserProfileManager,
        paymentsPopupDataMapper: FirstDepositItemFactory,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider
    ): PopupPresenter = DepositPopupPresenter(
        popupsInteractor,
        profileRepository,
        paymentsPopupDataMapper,
        paymentsAvailabilityConfig
    )

    /**
     * This builds a TradingPopupsManager. Like createZeroBalancePopup, it takes a scope, the
     * PopupManager and the MisaRexProvider.
     */
    fun createCustomNotificationPopup(
        scope: AppScope,
        popupsInteractor: PopupManager,
        misaRexObserver: MisaRexProvider,
        dorsalinNotificationsUseCase: DeepLinkNotificationHandler,
        customNotificationPopupMapper: NotificationItemFactory
    ): PopupPresenter = TradingPopupsManager(
        scope,
        popupsInteractor,
        misaRexObserver,
        dorsalinNotificationsUseCase,
        customNotificationPopupMapper
    )

    /**
     * Arguments go to TradingDiscontinuanceScheduler in declaration order, with the TabManager
     * second and the PopupManager third. This is the only builder here that takes a TabManager or
     * a DateFormatter.
     */
    fun createAssetSchedulePopup(
        scope: AppScope,
        tabManager: TabManager,
        popupsInteractor: PopupManager,
        dateFormatter: DateFormatter,
        assetScheduleHelper: AssetScheduleHelper
    ): PopupPresenter = TradingDiscontinuanceScheduler(
        scope, tabManager, popupsInteractor, dateFormatter, assetScheduleHelper
    )
}
