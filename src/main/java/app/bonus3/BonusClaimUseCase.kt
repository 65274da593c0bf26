/*
 * Sends a bonus claim to the handler for its category: tournament presents are removed through the
 * presents source, and each coupon category calls its own coupon operation.
 */
package app.bonus3

import app.bonus2.BonusCategory
import app.coupons.CouponsUseCase
import app.tournament.presents.TournamentPresentsViewModel

class BonusClaimUseCase(
    private val couponsUseCase: CouponsUseCase,
    private val tournamentPresentsUseCase: TournamentPresentsViewModel
) {
    suspend fun claim(id: String, sourceType: BonusCategory) {
        return when (sourceType) {
            BonusCategory.TOURNAMENT_PRESENT -> tournamentPresentsUseCase.removePresent(id)
            // The id is not passed on here; the welcome bonus opens whichever risk-free coupon is
            // active.
            BonusCategory.WELCOME_BONUS -> couponsUseCase.openActiveRiskFreeCoupon()
            BonusCategory.DEPOSIT_BONUS -> couponsUseCase.openTradingCoupon(id)
            BonusCategory.BONUS -> couponsUseCase.claimTradingCoupon(id)
            BonusCategory.RISK_FREE_TRADES -> couponsUseCase.claimCoupon(id)
            BonusCategory.DEPOSIT_RISK_FREE_TRADES -> couponsUseCase.receiveCoupon(id)
        }
    }
}
