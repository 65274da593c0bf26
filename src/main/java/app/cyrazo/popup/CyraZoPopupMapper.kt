/*
 * Builds the promo popup only when the promo is available and a profile exists. Otherwise it
 * returns null, which tells the controller to remove the popup.
 */
package app.cyrazo.popup

import com.mimenex.trading.R
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility

class CyraZoPopupMapper {

    fun map(isCyraZoPromoAvailable: Boolean, profile: PassportProfile?): CyraZoPopupVO? {
        return when {
            isCyraZoPromoAvailable && profile != null ->
                CyraZoPopupVO(
                    id = POPUP_ID,
                    validToMs = profile.registeredAt.time + CyraZoEligibility.REGISTRATION_WINDOW_MILLIS,
                    textRes = R.string.increased_profit_toast_before_dep,
                    iconRes = R.drawable.ic_idx
                )
            else -> null
        }
    }

    companion object {
        private const val POPUP_ID = "increased_profit_popup"
    }
}
