/*
 * Defines the two section headers of the deals list, one for opened deals and one for trade
 * history, each a shared instance that pairs a string resource with a fixed id.
 */
package app.sollarel

import app.deals.DealItem
import com.mimenex.trading.R

/**
 * The private constructor limits instances to the companion's two headers.
 */
class DealsHeader private constructor(val text: Int, private val headerId: String) : DealItem {
    /**
     * Type code 0 marks header rows in the list.
     */
    override val type: Int
        get() = 0

    /**
     * The fixed id serves as the uuid, so each header keeps the same identity across list updates.
     */
    override val uuid: String
        get() = headerId

    companion object {
        private const val ACTIVE_HEADER_ID = "ACTIVE_HEADER_ID"
        private const val HISTORY_HEADER_ID = "HISTORY_HEADER_ID"
        val active: DealsHeader =
            DealsHeader(R.string.opened_deals,
                ACTIVE_HEADER_ID
            )
        val history: DealsHeader =
            DealsHeader(R.string.trades_history,
                HISTORY_HEADER_ID
            )

        /** The header of the secondary (history) list; the deal queue reads it under this name. */
        @JvmStatic
        val headerId: DealsHeader get() = history
    }

    /**
     * Equality compares both the resource and the id, so the two headers stay distinct even if
     * they share a text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsHeader) return false

        if (text != other.text) return false
        if (headerId != other.headerId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + headerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealsHeader(text=$text, headerId=$headerId)"
    }
}
