/*
 * Routes taps and dismissals on queued popups to the matching screen, cashier, tab, notification
 * handler or analytics call. dispatchItem looks up the popup at a position and picks a handler by
 * its concrete type. Each handler does its navigation or action and then removes that same
 * position from the popup manager. onItemClicked only records a type-specific analytics event
 * before removing the item. Both depend on the position still pointing at the same popup while a
 * handler runs.
 */
package app.providers3

import app.bonus2.BonusCategory
import app.bonus3.BonusDetailFragmentProvider
import app.bonus3.WelcomeBonusFragmentProvider
import app.cashier.CashierLauncher
import app.fullscreen.NavigationController
import app.navigation.Navigation
import app.notifications.deeplink.DeepLinkNotificationHandler
import app.payments2.PaymentStatusScreen
import app.popup.CashbackPopup
import app.popup.CouponPopup
import app.popup.CustomNotificationPopupData
import app.popup.ZalriTorPopupData
import app.popup.EmailConfirmationPopup
import app.popup.CyraZoPopupData
import app.popup.InfoPopup
import app.popup.MakeDepositPopupData
import app.popup.PaymentPopupData
import app.popup.SoftUpdatePopupData
import app.profile.menu.EmailConfirmationDestination
import app.tabs.TabNavigationController
import app.trading.screens.SoftUpdateScreen
import app.verification.VerificationFragmentProvider
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.CashbackAnalytics
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import com.mimenex.trading.modules.cashback.main.CashbackKey
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen

/**
 * Holds no popup state of its own; the list lives in the injected manager, which every handler
 * reads and trims by position.
 */
class PopupListPresenter(
    private val fullscreenController: NavigationController,
    private val popupsInteractor: PopupManager,
    private val cashierLauncher: CashierLauncher,
    private val appAnalytics: AnalyticsTracker,
    private val tabNavigationController: TabNavigationController,
    private val dorsalinNotificationUseCase: DeepLinkNotificationHandler,
    private val cashbackAnalytics: CashbackAnalytics,
    private val cyraZoAnalytics: IncreaseProfitAnalytics,
) {

    /**
     * Every non-null type opens its destination and then removes the item; InfoPopup has no action
     * and is only removed. There is no range check here, so a null lookup falls to the empty
     * branch and nothing changes.
     */
    fun dispatchItem(position: Int) {
        val popupItem = popupsInteractor.getPopupAt(position)

        when (popupItem) {
            is CouponPopup -> {
                handlePopupAction(popupItem, position)
            }

            is ZalriTorPopupData -> {
                openAccountScreen(position)
            }

            is EmailConfirmationPopup -> {
                showFullscreenPromo(position)
            }

            is PaymentPopupData -> {
                showDialogPopup(popupItem, position)
            }

            is SoftUpdatePopupData -> {
                showFullscreenDialog(position)
            }

            is MakeDepositPopupData -> {
                showZeroBalanceToast(position)
            }

            is CustomNotificationPopupData -> {
                sendDorsalinPopupEvent(popupItem, position)
            }
            is InfoPopup -> {
                // Info popups carry no destination, so acting on one only drops it.
                popupsInteractor.removePopupAt(position)
            }
            is CyraZoPopupData -> {
                openIxdaRex(position)
            }
            is CashbackPopup -> {
                openCashbackDashboard(position)
            }
            null -> {
            }
        }
    }

    /**
     * Only positions from 0 to popupCount minus 1 are handled; with three popups, position 3 is
     * ignored. Analytics run first because dispatchItemClick reads the popup at this position, and
     * after removal that position would hold a different item or none.
     */
    fun onItemClicked(position: Int) {
        if (position in 0 until popupsInteractor.popupCount) {
            dispatchItemClick(position)
            popupsInteractor.removePopupAt(position)
        }
    }

    private fun handlePopupAction(popupItem: CouponPopup, position: Int) {
        val coupon = popupItem.coupon
        appAnalytics.trackBonusBannerTap(coupon.sourceType.name)

        // Welcome bonuses open a screen without arguments; any other category opens the detail
        // screen for this coupon's id and category.
        val fragmentProvider = if (coupon.sourceType == BonusCategory.WELCOME_BONUS) {
            WelcomeBonusFragmentProvider()
        } else {
            BonusDetailFragmentProvider(
                id = coupon.id,
                sourceType = coupon.sourceType
            )
        }

        fullscreenController.pushScreen(fragmentProvider)
        popupsInteractor.removePopupAt(position)
    }

    private fun openIxdaRex(position: Int) {
        // Opens the info screen with the cashier action and the same source tag that the cashback
        // handler passes.
        cyraZoAnalytics.logLanterelToastClick()
        val infoScreen = IxdaRexScreen(
            IxdaRexScreen.ActionType.OPEN_CASHIER,
            "lanterel_toast"
        )
        fullscreenController.pushScreen(infoScreen)
        popupsInteractor.removePopupAt(position)
    }

    private fun showDialogPopup(popupItem: PaymentPopupData, position: Int) {
        val paymentFragmentProvider = PaymentStatusScreen(
            paymentStatus = popupItem.status,
            amount = popupItem.amount
        )

        fullscreenController.pushScreen(paymentFragmentProvider)
        popupsInteractor.removePopupAt(position)
    }

    /**
     * Records a dismissal event only for the four popup types that have one; other types and a
     * null lookup log nothing. Custom notifications pass their payload to the notification handler
     * for tracking instead of to an analytics tracker.
     */
    private fun dispatchItemClick(position: Int) {
        when (val popupData = popupsInteractor.getPopupAt(position)) {
            is EmailConfirmationPopup -> {
                appAnalytics.trackEmailConfirmationToastClosed()
            }

            is CustomNotificationPopupData -> {
                dorsalinNotificationUseCase.trackNotificationOpened(popupData.data)
            }

            is CashbackPopup -> {
                cashbackAnalytics.trackToastSwipe()
            }

            is CyraZoPopupData -> {
                cyraZoAnalytics.logLanterelToastSwipe()
            }

            else -> {
            }
        }
    }

    private fun showFullscreenPromo(position: Int) {
        fullscreenController.pushScreen(EmailConfirmationDestination())
        popupsInteractor.removePopupAt(position)
    }

    private fun showFullscreenDialog(position: Int) {
        fullscreenController.pushScreen(SoftUpdateScreen())
        popupsInteractor.removePopupAt(position)
    }

    /**
     * Cashback and verification open inside a bottom tab (dashboard and account) through the tab
     * controller, not as fullscreen pushes.
     */
    private fun openCashbackDashboard(position: Int) {
        cashbackAnalytics.trackToastClick()
        tabNavigationController.showScreen(
            screen = CashbackKey("lanterel_toast"),
            onTab = Navigation.TabType.DASHBOARD
        )
        popupsInteractor.removePopupAt(position)
    }

    private fun openAccountScreen(position: Int) {
        tabNavigationController.showScreen(
            screen = VerificationFragmentProvider(),
            onTab = Navigation.TabType.ACCOUNT,
        )
        popupsInteractor.removePopupAt(position)
    }

    /**
     * Deposit popups start the cashier with a fixed source tag, and removal follows the call at
     * once.
     */
    private fun showZeroBalanceToast(position: Int) {
        cashierLauncher.launchCashierAsync("zero_balance_deposit_toast")
        popupsInteractor.removePopupAt(position)
    }

    /**
     * Hands the payload to the same handler that tracks dismissals, so tapping and dismissing a
     * custom notification both go through it.
     */
    private fun sendDorsalinPopupEvent(
        data: CustomNotificationPopupData,
        position: Int,
    ) {
        dorsalinNotificationUseCase.processNotification(data.data)
        popupsInteractor.removePopupAt(position)
    }
}
