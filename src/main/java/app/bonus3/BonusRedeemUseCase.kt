/*
 * Redeems a bonus: all five coupon categories share one activation call by id, while tournament
 * presents use their own activation.
 */
package app.bonus3

import app.bonus2.BonusCategory
import app.coupons.CouponsUseCase
import app.tournament.presents.TournamentPresentsViewModel

class BonusRedeemUseCase(
    private val couponsUseCase: CouponsUseCase,
    private val tournamentPresentsUseCase: TournamentPresentsViewModel
) {
    suspend fun redeem(id: String, sourceType: BonusCategory) {
        // Used as an expression with no else branch, so every category must be listed.
        return when (sourceType) {
            BonusCategory.DEPOSIT_RISK_FREE_TRADES,
            BonusCategory.DEPOSIT_BONUS,
            BonusCategory.RISK_FREE_TRADES,
            BonusCategory.WELCOME_BONUS,
            BonusCategory.BONUS -> couponsUseCase.activateCoupon(id)
            BonusCategory.TOURNAMENT_PRESENT -> tournamentPresentsUseCase.activatePresent(id)
        }
    }
}
