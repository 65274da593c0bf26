package app.bonus3

import app.bonus2.BonusListItem
import app.coupons.CouponsUseCase
import app.tournament.presents.TournamentPresentsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines coupon data with tournament presents.
 */
class OfferRepository(
    private val couponsUseCase: CouponsUseCase,
    private val tournamentPresentsUseCase: TournamentPresentsViewModel
) {

    /**
     * Loads tournament presents, then clears the coupons use case.
     */
    suspend fun refreshOffers() {
        // If loading presents throws, the coupons use case is not cleared.
        tournamentPresentsUseCase.loadPresents()
        couponsUseCase.clear()
    }

    /**
     * Combines observable coupon and tournament data into a single list.
     */
    fun observeOffers(): Flow<List<BonusListItem>> {
        // Emits only after both sources have emitted once, then again whenever either changes;
        // coupons come before presents.
        return couponsUseCase
            .observeCoupons()
            .combine(tournamentPresentsUseCase.presents) { coupons, presents ->
                val tournamentOffers = presents
                coupons + tournamentOffers
            }
    }
}
