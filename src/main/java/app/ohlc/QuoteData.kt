/*
 * Pairs a timestamp with a rate and compares and hashes on both. rate is set only by the
 * RealtimeQuote constructor; otherwise it stays NaN.
 */
package app.ohlc

import com.google.gson.annotations.SerializedName
import app.datetime.DateUtils2
import com.mimenex.trading.data.types.RealtimeQuote
import java.util.Date

class QuoteData {
    @field:SerializedName("created_at")
    lateinit var createdAt: Date

    var rate: Double = Double.NaN
        private set

    /**
     * createdAt stays unset here, so equals, hashCode or toString throw until it is assigned.
     */
    constructor() {}


    constructor(date: Date) {
        // Copies the caller's Date before truncating it.
        createdAt = DateUtils2.truncateMillis(Date(date.time))
    }

    constructor(quote: RealtimeQuote) : this(quote.createdAt) {
        rate = quote.rate
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This exact class check means a subclass instance never equals a plain QuoteData.
        if (QuoteData::class.java != other?.javaClass) return false

        other as QuoteData

        if (createdAt != other.createdAt) return false
        if (rate != other.rate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    override fun toString(): String {
        return "$createdAt: $rate"
    }
}
