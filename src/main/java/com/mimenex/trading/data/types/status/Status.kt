/*
 * Models a status tier read by Gson, with criteria to unlock it and optional criteria to extend
 * it. The nested Name enum maps wire strings to entries and ranks them. Comparison runs from
 * compareTo through Name.compare to fromValue. Type holds the two known type strings.
 */
package com.mimenex.trading.data.types.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Status(
    @SerializedName("status")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("upgrade_criteria")
    val unlockCriteria: Criteria,
    @SerializedName("extension_criteria")
    val extensionCriteria: Criteria?
) : Serializable, Comparable<Status> {
    /**
     * Only turnover is non-nullable; the deposit count and deposit sum may be absent.
     */
    data class Criteria(
        @SerializedName("deposits_sum")
        val totalDeposits: Long?,
        @SerializedName("turnover")
        val turnover: Long,
        @SerializedName("deposits")
        val deposits: Long?
    ) : Serializable

    enum class Name(val value: String) {
        FREE("free"),
        STANDARD("standard"),
        GOLD("gold"),
        VIP("vip"),
        PREMIUM("premium");

        companion object {
            /**
             * Throws NoSuchElementException for a string matching none of the five values, so
             * compare and compareTo fail on unknown names.
             */
            fun fromValue(value: String) = entries.first { it.value == value }

            // Status names are ranked by their declaration order in this enum.
            fun compare(first: String, second: String) = fromValue(first).ordinal.compareTo(fromValue(second).ordinal)

            /**
             * Builds a new set on every access.
             */
            val all: Set<String>
                get() = entries.map { it.value }.toSet()

            val free: String
                get() = FREE.value

            val standard: String
                get() = STANDARD.value

            val gold: String
                get() = GOLD.value

            val vip: String
                get() = VIP.value

            val premium: String
                get() = PREMIUM.value
        }
    }

    object Type {
        const val PERMANENT = "permanent"
        const val TEMPORARY = "temporary"
    }

    /**
     * Orders by name rank only, so compareTo("free", "vip") becomes 0.compareTo(3), which is -1.
     * Two gold statuses with different criteria compare as 0, although data-class equals treats
     * them as different.
     */
    override fun compareTo(other: Status) = Name.compare(name, other.name)
}
