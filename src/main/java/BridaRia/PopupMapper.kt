/*
 * Turns a deal into popup data. It picks a popup type from the deal and reuses a copy of the popup
 * of that type that PopupManager holds, or creates a new one if there is none. It then adds the
 * deal's amount and income. The result is returned to the caller and not stored here.
 */
package BridaRia

import DorlaTor.OptionType
import app.popup.DealsPopupData
import app.popup.LiveTimes
import app.popup.PopupType
import app.providers3.PopupManager
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal

class PopupMapper(
    private val popupsInteractor: PopupManager,
    private val popupDealsMapper: PopupDealsMapper,
) {

    fun buildPopupData(deal: Deal): DealsPopupData {
        val popupType = resolvePopupType(deal)
        // Reuse the popup already present for this type, if any: a copy, so the list shown sees it change
        val popupData = (popupsInteractor.findPopupByType(popupType) as DealsPopupData?)?.copy()
            ?: popupDealsMapper.createPopupData(popupType, deal.assetName, liveTimeFor(popupType))

        // Totals carry over from the copied popup, so a count of 2 becomes 3. The popup that was
        // found keeps its old fields.
        popupDealsMapper.updateDealsPopup(popupData, deal.amount, deal.income)

        return popupData
    }

    /**
     * Only blitz popups use DealsPopupData.defaultLiveTime. All other types use
     * LiveTimes.mediumLiveTime.
     */
    private fun liveTimeFor(popupType: PopupType): Long = when (popupType) {
        PopupType.BLITZ_DEAL -> DealsPopupData.defaultLiveTime
        else -> LiveTimes.mediumLiveTime
    }

    /**
     * A deal that is not a BinDeal always maps to DEALS. The blitz check runs before the dealType
     * check, so a blitz deal of type "tournament" still maps to BLITZ_DEAL.
     */
    private fun resolvePopupType(deal: Deal): PopupType {
        var popupType = PopupType.DEALS
        if (deal is BinDeal) {
            if (deal.optionType == OptionType.BLITZ) {
                popupType = PopupType.BLITZ_DEAL
            } else if (deal.dealType == "tournament") {
                popupType = PopupType.TOURNAMENT_DEALS
            }
        }

        return popupType
    }
}
