/*
 * A DealsState that holds the created deal as a BinDeal.
 */
package alvevo

import com.mimenex.trading.data.types.deal.BinDeal

data class AlveVoCreatedState(val deal: BinDeal) : DealsState
