/*
 * Pairs an expiration instant with its index and type, and copies the type's option kind and
 * purchase lead time. Equality and hashing use the same three fields, and atTime uses the index as
 * the number of intervals to move forward.
 */
package DorlaTor

import java.io.Serializable
import java.util.Date

class Expiration(
    val expireAt: Date,
    private val index: Int,
    private val type: ExpirationType
) : Serializable {
    val config: OptionType = type.optionType
    val leadMs: Long = type.timeToPurchaseMillis

    fun atTime(timeMs: Long): Date {
        return type.computeExpiration(timeMs, index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Expiration) return false

        if (expireAt != other.expireAt) return false
        if (index != other.index) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Start of the purchase window: an expireAt of 90000 ms with a 30000 ms lead gives 60000.
     */
    val startMillis: Long get() = expireAt.time - type.timeToPurchaseMillis

    override fun hashCode(): Int {
        var result = expireAt.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Expiration(expireAt=$expireAt, index=$index, type=$type)"
    }
}
