/*
 * Carries the summed income and investment strings for the totals row of the deals list, always
 * under one fixed uuid, so the list sees a single totals item.
 */
package app.sollarel

import app.deals.DealItem

/**
 * Both sums default to empty strings.
 */
class TotalSum(val income: String = "", val invetment: String = "") : DealItem {
    /** The invested sum (the constructor names it `invetment`). */
    val investment: String get() = invetment

    override val type: Int
        get() = 1

    override val uuid: String
        get() = TOTAL_SUM_HOLDER_UUID

    companion object {
        private const val TOTAL_SUM_HOLDER_UUID = "TotalSumHolder"
    }

    /**
     * Equality compares both sums, so a list can tell whether the totals row's content changed,
     * because the uuid itself never differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalSum) return false

        if (income != other.income) return false
        if (invetment != other.invetment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = income.hashCode()
        result = 31 * result + invetment.hashCode()
        return result
    }

    override fun toString(): String {
        return "TotalSumVo(income=$income, invetment=$invetment)"
    }
}
