/*
 * Holds a list of loaded bin deals as one DealsState value.
 */
package alvevo

import com.mimenex.trading.data.types.deal.BinDeal

internal data class AlveVoFinishedState(val deals: List<BinDeal>): DealsState
