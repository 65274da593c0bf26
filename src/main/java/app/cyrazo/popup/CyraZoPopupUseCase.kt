/*
 * Joins promo eligibility with the passport profile into one popup stream. It also passes the show
 * check and the dismiss call through to NeedActivateManager.
 */
package app.cyrazo.popup

import app.profile.UserProfileManager
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.modules.cyraZo.NeedActivateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class CyraZoPopupUseCase(
    profileRepository: UserProfileManager,
    cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
    private val cyraZoRepository: NeedActivateManager,
    private val cyraZoPopupMapper: CyraZoPopupMapper,
) {

    /**
     * combine emits only after both sources have emitted, and then again on each change to either
     * one. distinctUntilChanged drops popups equal to the previous one, so an unchanged
     * registration time causes no second add.
     */
    val popupFlow: Flow<CyraZoPopupVO?> =
        combine(
            cyraZoPromoAvailabilityUseCase.getEligibleFlow(),
            profileRepository.passportProfileState,
        ) { cyraZoPromoAvailability, profile ->
            cyraZoPopupMapper.map(
                isCyraZoPromoAvailable = cyraZoPromoAvailability,
                profile = profile
            )
        }.distinctUntilChanged()

    fun dismissPopup() {
        cyraZoRepository.markNeedActivateHandled()
    }

    fun isAvailable(): Boolean = cyraZoRepository.getNeedActivate()
}
