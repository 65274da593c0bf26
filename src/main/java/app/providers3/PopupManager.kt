/*
 * Sits in front of PopupQueue. showPopup checks the type with AllowablePopupController, logs
 * analytics for known popup classes, queues the popup and trims the queue to three. The other
 * methods pass lookups, removals and the popup Flow through to the queue.
 */
package app.providers3

import app.popup.CashbackPopup
import app.popup.CouponPopup
import app.popup.CustomNotificationPopupData
import app.popup.EmailConfirmationPopup
import app.popup.CyraZoPopupData
import app.popup.Popup
import app.popup.PopupType
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.CashbackAnalytics
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics
import kotlinx.coroutines.flow.Flow

class PopupManager(
    private val appAnalytics: AnalyticsTracker,
    private val popupsRepository: PopupQueue,
    private val allowablePopupController: AllowablePopupController,
    private val cashbackAnalytics: CashbackAnalytics,
    private val cyraZoAnalytics: IncreaseProfitAnalytics
) {

    companion object

    val popupCount: Int
        get() = popupsRepository.popupCount

    private fun trackPopupShown(popupData: Popup) {
        // Only these five classes log an event; any other Popup subtype is queued without
        // tracking.
        when (popupData) {
            is CouponPopup -> {
                appAnalytics.trackBonusBannerShown(popupData.coupon.sourceType.name)
            }

            is EmailConfirmationPopup -> {
                appAnalytics.trackEmailConfirmationToastShown()
            }

            is CustomNotificationPopupData -> {
                appAnalytics.trackSilentPushToastShown(popupData.data.campaignId)
            }

            is CyraZoPopupData -> {
                cyraZoAnalytics.logLanterelToastShown()
            }

            is CashbackPopup -> {
                cashbackAnalytics.trackToastShown()
            }
        }
    }


    fun hasPopup(popupType: PopupType): Boolean {
        return popupsRepository.hasPopupOfType(popupType)
    }

    /**
     * The Flow can emit null as well as a list.
     */
    fun observePopups(): Flow<List<Popup>?> {
        return popupsRepository.popupDataFlow
    }

    fun isPopupAllowed(popupType: PopupType): Boolean {
        return allowablePopupController.isPopupAllowed(popupType)
    }

    fun removePopupAt(position: Int) {
        // Out-of-range positions, including any position on an empty queue, are ignored instead of
        // forwarded.
        if (position >= 0 && position < popupsRepository.popupCount) {
            popupsRepository.removePopupAt(position)
        }
    }

    fun findPopupByType(popupType: PopupType): Popup? {
        return popupsRepository.findPopupByType(popupType)
    }

    fun removePopup(popupData: Popup) {
        popupsRepository.removePopup(popupData)
    }

    fun showPopup(popupData: Popup) {
        if (isPopupAllowed(popupData.type)) {
            // Tracking runs before the add, so the event is logged whether or not the trim below
            // drops this popup.
            trackPopupShown(popupData)
            popupsRepository.addPopup(popupData)
            // Keep at most 3 popups; remove the last one when exceeded
            if (popupsRepository.popupCount > 3) {
                popupsRepository.removePopupAt(
                    popupsRepository.popupDataItems.lastIndex
                )
            }
        }
    }

    fun findPopupById(id: String): Popup? {
        return popupsRepository.findPopupById(id)
    }


    fun getPopupAt(position: Int): Popup? {
        return popupsRepository.getPopupAt(position)
    }

    fun removeExpiredPopups() {
        // filter builds a separate list, so removing from the queue does not change the list being
        // walked.
        popupsRepository.popupDataItems
            .filter { it.isExpired() }
            .forEach {
                popupsRepository.removePopup(it)
            }
    }
}
