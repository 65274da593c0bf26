/*
 * Checks whether a deal belongs to the current view. Its deal type must equal the account type,
 * and its asset RIC must match the selected asset's RIC, ignoring case. Binary deals also need an
 * option type compatible with the current expiration option type and the current tournament id.
 * Each check reads the managers' state at call time.
 */
package app.deals.filter

import RenbeTo.AccountManager
import app.auth.popup.AssetSelector
import expirations.ExpirationsManager
import DorlaTor.isCompatible
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal

class DealMatcher(
    private val tabManager: AssetSelector,
    private val expirationsManager: ExpirationsManager,
    private val accountTypeManager: AccountManager,
) {
    fun matchesCfd(deal: CfdDeal): Boolean {
        return deal.dealType == accountTypeManager.getAccountType() &&
            deal.assetRic.equals(tabManager.currentAsset2?.ric, true)
    }

    fun matchesBin(deal: BinDeal): Boolean {
        return deal.dealType == accountTypeManager.getAccountType() &&
            deal.assetRic.equals(tabManager.currentAsset2?.ric, true) &&
            deal.optionType.isCompatible(expirationsManager.getCurrentOptionType()) &&
            deal.tournamentId == accountTypeManager.getCurrentTournamentId()
    }

    fun matchesDrt(deal: DrtDeal): Boolean {
        return deal.dealType == accountTypeManager.getAccountType() &&
            deal.assetRic.equals(tabManager.currentAsset2?.ric, true)
    }

    /**
     * The when has no else branch, so it compiles only because Deal is sealed and these three
     * cases cover it.
     */
    fun matches(deal: Deal): Boolean {
        return when (deal) {
            is BinDeal -> matchesBin(deal)
            is CfdDeal -> matchesCfd(deal)
            is DrtDeal -> matchesDrt(deal)
        }
    }
}
