/*
 * Shows a list of popups in a RecyclerView, choosing a holder class for each popup type, binding
 * the matching data class to it and passing clicks on to the listener as adapter positions. A
 * popup's type enum ordinal is its view type. onCreateViewHolder maps that ordinal to a holder
 * class, and onBindViewHolder dispatches on the holder's class and casts the item to the data
 * class that holder expects. So a popup's data class must agree with its type, or binding throws
 * ClassCastException. Coupon and increased-profit holders also run timers that start when their
 * view is attached to the window and stop when it is detached.
 */
package app.trading.popup

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.providers3.PositionListener
import app.popup.CashbackPopupData
import app.popup.CouponPopupData
import app.popup.CustomNotificationPopupData
import app.popup.DealsPopupData
import app.popup.ZalriTorPopupData
import app.popup.CyraZoPopupData
import app.popup.InfoPopupData
import app.popup.PaymentPopupData
import app.popup.Popup
import app.popup.PopupType
import app.popup.SoftUpdatePopupData
import app.popup.TradingDiscontinuancePopupData
import NorraRia.BonusPopupViewHolder
import NorraRia.CashbackPopup
import NorraRia.CustomNotificationPopupViewHolder
import NorraRia.DealPopup
import NorraRia.ZalriTorPopup
import NorraRia.EmailConfirmationPopup
import NorraRia.CyraZoPopup
import NorraRia.InfoPopup
import NorraRia.MakeDepositPopup
import NorraRia.PaymentPopup
import NorraRia.PopupViewHolder
import NorraRia.SoftUpdatePopup
import NorraRia.TradingDiscontinuancePopup
import NorraRia.UnstableConnectionPopup

/**
 * The listener receives the adapter position of a clicked popup, not the popup itself.
 */
internal class PopupAdapter(
    private val onPopupClickListener: PositionListener
) : ListAdapter<Popup, PopupViewHolder>(PopupDiffCallback.DIFF_CALLBACK) {

    companion object {
        /**
         * These three types share one DealPopup holder, so each of them must carry DealsPopupData
         * or the cast in onBindViewHolder fails.
         */
        private val DEAL_VIEW_TYPES = setOf(
            PopupType.DEALS.ordinal,
            PopupType.BLITZ_DEAL.ordinal,
            PopupType.TOURNAMENT_DEALS.ordinal
        )
    }

    // Clicks from holders without an adapter position (-1) are ignored
    private fun onItemClick(position: Int) {
        if (position != -1) {
            onPopupClickListener.onPositionSelected(position)
        }
    }

    /**
     * Timers start only once the view is on screen, so holders that are created or bound but never
     * shown do not run them.
     */
    override fun onViewAttachedToWindow(holder: PopupViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BonusPopupViewHolder) {
            holder.runAutoHide()
        } else if (holder is CyraZoPopup) {
            holder.runTick()
        }
    }

    /**
     * Pairs with onViewAttachedToWindow: each timer or tick started on attach is stopped here,
     * before the superclass is notified of the detach.
     */
    override fun onViewDetachedFromWindow(holder: PopupViewHolder) {
        if (holder is BonusPopupViewHolder) {
            holder.stopTimer()
        } else if (holder is CyraZoPopup) {
            holder.stopTicking()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Using the ordinal keeps view type and holder class in step within a run. For example, a
     * PAYMENT popup returns PopupType.PAYMENT.ordinal, and onCreateViewHolder builds a
     * PaymentPopup for it.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.ordinal

    /**
     * Every holder gets a bound reference to onItemClick, so all clicks go through its -1 check
     * before reaching the listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupViewHolder {
        return when (viewType) {
            in DEAL_VIEW_TYPES -> {
                DealPopup(parent, ::onItemClick)
            }
            PopupType.COUPON.ordinal -> {
                BonusPopupViewHolder(parent, ::onItemClick)
            }
            PopupType.PAYMENT.ordinal -> {
                PaymentPopup(parent, ::onItemClick)
            }
            PopupType.UNSTABLE_CONNECTION.ordinal -> {
                UnstableConnectionPopup(parent, ::onItemClick)
            }
            PopupType.SOFT_UPDATE.ordinal -> {
                SoftUpdatePopup(parent, ::onItemClick)
            }
            PopupType.TRADING_DISCONTINUANCE.ordinal -> {
                TradingDiscontinuancePopup(parent, ::onItemClick)
            }
            PopupType.DOC_VERIFICATION.ordinal -> {
                ZalriTorPopup(parent, ::onItemClick)
            }
            PopupType.EMAIL_CONFIRMATION.ordinal -> {
                EmailConfirmationPopup(parent, ::onItemClick)
            }
            PopupType.MAKE_DEPOSIT.ordinal -> {
                MakeDepositPopup(parent, ::onItemClick)
            }
            PopupType.CUSTOM_NOTIFICATION.ordinal -> {
                CustomNotificationPopupViewHolder(parent, ::onItemClick)
            }
            PopupType.INFO.ordinal -> {
                InfoPopup(parent, ::onItemClick)
            }
            PopupType.INCREASED_PROFIT.ordinal -> {
                CyraZoPopup(parent, ::onItemClick)
            }
            PopupType.CASHBACK.ordinal -> {
                CashbackPopup(parent, ::onItemClick)
            }
            else -> {
                // Any PopupType not matched above fails here, when its first holder is created
                // rather than at bind time.
                throw IllegalStateException("Unsupported popup type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: PopupViewHolder, position: Int) {
        // The item is read from the list currently held by ListAdapter at this position.
        val model = getItem(position)
        // Dispatch is by holder class, so the cast in each branch depends on the item's type
        // having picked this holder. For example, a COUPON item gets a BonusPopupViewHolder and
        // must be CouponPopupData.
        when (holder) {
            is DealPopup -> {
                holder.bind(model as DealsPopupData)
            }
            is BonusPopupViewHolder -> {
                holder.bindPopupData(model as CouponPopupData)
            }
            is PaymentPopup -> {
                holder.bind(model as PaymentPopupData)
            }
            is UnstableConnectionPopup -> {
                // nothing to bind
            }
            is SoftUpdatePopup -> {
                holder.bindPopup(model as SoftUpdatePopupData)
            }
            is TradingDiscontinuancePopup -> {
                holder.bindPopup(model as TradingDiscontinuancePopupData)
            }
            is ZalriTorPopup -> {
                holder.bindPopup(model as ZalriTorPopupData)
            }
            is EmailConfirmationPopup -> {
                // nothing to bind
            }
            is MakeDepositPopup -> {
                // nothing to bind
            }
            is CustomNotificationPopupViewHolder -> {
                holder.bindPopupData(model as CustomNotificationPopupData)
            }
            is InfoPopup -> {
                holder.bindPopup(model as InfoPopupData)
            }
            is CyraZoPopup -> {
                holder.bind(model as CyraZoPopupData)
            }
            is CashbackPopup -> {
                holder.bindPopup(model as CashbackPopupData)
            }
            else -> {
                // Only a holder class left out of this when can reach this branch, since
                // onCreateViewHolder builds only the classes listed.
                throw IllegalStateException("Unsupported viewHolder $holder")
            }
        }

    }
}
