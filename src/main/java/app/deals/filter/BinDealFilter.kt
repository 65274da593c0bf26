/*
 * Accepts a binary-option deal only when its option type is TURBO, BIN or FREE, or BLITZ while
 * Blitz is available; availability is checked again on every match.
 */
package app.deals.filter

import app.blitz.BlitzAvailabilityUseCase
import DorlaTor.OptionType
import com.mimenex.trading.data.types.deal.BinDeal

class BinDealFilter(
    private val blitzAvailabilityUseCase: BlitzAvailabilityUseCase,
) : DealFilter<BinDeal> {
    companion object {
        private val optionTypes =
            setOf(OptionType.TURBO, OptionType.BIN, OptionType.FREE)
    }

    // Blitz options count only while Blitz is available.
    private val activeOptionTypes: Set<OptionType>
        get() =
            when {
                // Builds a new set on each read, so no availability result is cached between
                // calls.
                blitzAvailabilityUseCase.isAvailable() -> optionTypes + OptionType.BLITZ
                else -> optionTypes
            }

    override fun matches(deal: BinDeal): Boolean {
        return activeOptionTypes.contains(deal.optionType)
    }
}
