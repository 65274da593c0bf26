/*
 * Relays payment events from the account topic of a Phoenix socket to registered listeners, and
 * can report a payment status to analytics. Constructing the dispatcher subscribes to the socket
 * right away. Each incoming event, and any delayed synthetic rejection, goes to the listeners
 * registered at that moment.
 */
package app.auth.popup

import TaskQueue.MainThreadDispatcher
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.data.websockets.phoenix.response.PaymentPhoenixEvent
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

class PaymentEventDispatcher(
    phoenixServiceConnector: PhoenixSocketConnection,
    private val paymentAnalytics: PaymentAnalytics,
) {
    /**
     * In this copy-on-write set a duplicate listener is kept once, and listeners may add or remove
     * themselves while being notified.
     */
    private val listeners = CopyOnWriteArraySet<PaymentListener>()
    private val phoenixSubscription: PhoenixEventListener<PaymentPhoenixEvent> =
        object : PhoenixEventListener<PaymentPhoenixEvent>(
            Topics.AccountTopic.paymentPayload,
        ) {
            override fun onAction(data: PaymentPhoenixEvent) {
                notifyListeners(data)
            }
        }

    init {
        phoenixServiceConnector.addListener(phoenixSubscription)
    }

    fun interface PaymentListener {
        fun onPaymentEvent(event: PaymentPhoenixEvent)
    }

    fun addListener(listener: PaymentListener) {
        listeners.add(listener)
    }

    private fun notifyListeners(event: PaymentPhoenixEvent) {
        listeners.forEach { listener ->
            listener.onPaymentEvent(event)
        }
    }

    fun removeListener(listener: PaymentListener) {
        listeners.remove(listener)
    }

    private fun createRejectedEvent(): PaymentPhoenixEvent =
        PaymentPhoenixEvent(
            status = "rejected_with_no_amount",
            amount = 0L,
            reason = "deposit"
        )

    /**
     * Statuses other than these three trigger nothing.
     */
    fun trackPaymentStatus(event: PaymentPhoenixEvent) {
        when (event.status) {
            "success" -> paymentAnalytics.showSuccessfulPaymentNotification()
            "rejected" -> paymentAnalytics.showUnsuccessfulPaymentNotification()
            "rejected_with_no_amount" -> paymentAnalytics.showAbandonedCashierNotification()
        }
    }

    /**
     * After 10 s, every listener receives a zero-amount event whose status maps to the
     * abandoned-cashier notification. The post is not kept, so it cannot be withdrawn here.
     */
    fun scheduleRejectedEmit() {
        MainThreadDispatcher.postDelayed(TIMEOUT_MILLIS) {
            notifyListeners(createRejectedEvent())
        }
    }

    companion object {
        private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
