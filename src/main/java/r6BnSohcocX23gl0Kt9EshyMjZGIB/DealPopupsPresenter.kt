/*
 * Turns coupon, CyraZo, payment and deal events into popups shown through one shared PopupManager.
 * The two PopupStorage callbacks are registered in init, and the coupon source is started there
 * too, so coupon popups can arrive before start is called. The payment and deal listeners are
 * attached only between start and stop. Both add methods check findPopupById first, so an id
 * already held is not shown a second time. Payment popups and non-demo deal popups appear only
 * while payments are available.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.coupon.CouponPopupVO
import app.coupon.CouponsManager
import app.core2.ServerTimeProvider
import app.cyrazo.popup.CyraZoPopupController
import app.cyrazo.popup.CyraZoPopupVO
import app.money.MoneyFormatter
import app.payments2.PaymentAvailability
import app.popup.CouponPopupData
import app.popup.CyraZoPopupData
import app.popup.PaymentPopupData
import app.providers3.PopupManager
import app.providers3.PopupStorage
import app.auth.popup.DealsReceiver
import app.auth.popup.DealsForwarder
import app.auth.popup.PaymentEventDispatcher
import BridaRia.PopupMapper
import com.mimenex.trading.data.types.deal.Deal

class DealPopupsPresenter(
    couponPopupUseCase: CouponsManager,
    private val cyraZoPopupObserver: CyraZoPopupController,
    private val dealsGroupFinishedManager: DealsForwarder,
    private val paymentStatusManager: PaymentEventDispatcher,
    private val moneyFormatter: MoneyFormatter,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val serverTimeProvider: ServerTimeProvider,
    private val popupDealsUseCase: PopupMapper,
    private val popupsInteractor: PopupManager,
) : PopupPresenter {

    private val couponPopupCallback = object : PopupStorage<CouponPopupVO> {

        override fun removeById(id: String) {
            // An id that is not currently held is ignored.
            popupsInteractor.findPopupById(id)?.let(popupsInteractor::removePopup)
        }

        override fun add(vo: CouponPopupVO) {
            if (popupsInteractor.findPopupById(vo.id) == null) {
                val nowMillis = serverTimeProvider.serverTimeMs
                // Live time is capped at CouponPopupData.defaultLiveTime and never exceeds time to
                // validTo. For example, with a cap of 60000 ms and 20000 ms left, it uses 20000.
                // It can be zero or negative once validTo has passed.
                val couponLiveTimeMs = CouponPopupData.defaultLiveTime.coerceAtMost(vo.validTo - nowMillis)

                CouponPopupData(couponLiveTimeMs, vo).let(popupsInteractor::showPopup)
            }
        }
    }

    private val cyraZoCallback = object : PopupStorage<CyraZoPopupVO> {
        // The elvis to Unit makes this expression body return Unit whether or not a popup with
        // that id was found.
        override fun removeById(id: String) = popupsInteractor.findPopupById(id)?.let(popupsInteractor::removePopup)
            ?: Unit

        override fun add(vo: CyraZoPopupVO) {
            if (popupsInteractor.findPopupById(vo.id) == null) {
                // Unlike the coupon path, this time is not capped: validToMs 50000 with a server
                // time of 20000 gives 30000, and the value goes negative once validToMs has
                // passed.
                val timeLeftMs =
                    (vo.validToMs - serverTimeProvider.serverTimeMs)

                CyraZoPopupData(
                    vo.id,
                    timeLeftMs,
                    vo
                ).let(popupsInteractor::showPopup)
            }
        }
    }

    /**
     * While payments are unavailable, the whole event is dropped. Only reason "deposit" produces a
     * popup, and any other reason is ignored.
     */
    private val paymentEventListener = PaymentEventDispatcher.PaymentListener { paymentEvent ->
        if (isPaymentsAvailable()) {
            when (paymentEvent.reason) {
                "deposit" -> {
                    moneyFormatter.format(paymentEvent.amount).let { amount ->
                        PaymentPopupData(paymentEvent.status, amount)
                            .let(popupsInteractor::showPopup)

                        // Tracking runs after the popup is shown, and only for deposit events.
                        paymentStatusManager.trackPaymentStatus(paymentEvent)
                    }
                }
            }
        }
    }

    /**
     * Each batch is handled in order, so when two deals in a batch map to the same popup type, the
     * later one replaces the earlier one.
     */
    private val dealsListener = DealsReceiver<Deal> { deals ->
        deals.asSequence()
            .filter(::isDealPopupAllowed)
            .forEach { deal ->
                val popup = popupDealsUseCase.buildPopupData(deal)
                // A popup of the same type already held is removed before the new one is shown.
                popupsInteractor.findPopupByType(popup.type)?.let(popupsInteractor::removePopup)
                popupsInteractor.showPopup(popup)
            }
    }

    private fun isPaymentsAvailable() = paymentsAvailabilityUseCase.isAvailable

    /**
     * Demo deals pass even when payments are unavailable.
     */
    private fun isDealPopupAllowed(deal: Deal) = paymentsAvailabilityUseCase.isAvailable || deal.dealType == "demo"

    /**
     * Registers both listeners and starts observing CyraZo popups. stop reverses each of these
     * three steps.
     */
    override fun start() {
        paymentStatusManager.addListener(paymentEventListener)
        dealsGroupFinishedManager.setListener(dealsListener)
        cyraZoPopupObserver.observePopups()
    }

    override fun stop() {
        dealsGroupFinishedManager.clearListener()
        paymentStatusManager.removeListener(paymentEventListener)
        cyraZoPopupObserver.cancel()
    }

    /**
     * Runs once at construction. The coupon listener is set before couponPopupUseCase.start, so
     * the callback is in place when the source starts. stop does not undo these registrations.
     */
    init {
        cyraZoPopupObserver.setListener(cyraZoCallback)
        couponPopupUseCase.setListener(couponPopupCallback)
        couponPopupUseCase.start()
    }
}
