/*
 * Pairs a title resource number with a date string as a value object whose equality and hash
 * compare both fields.
 */
package app.lottery.ui3

class LotteryDateVO(
    val titleRes: Int,
    val date: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryDateVO) return false

        if (titleRes != other.titleRes) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, in the same order, so equal objects always hash alike.
        var result = titleRes.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "LotteryDateVO(titleRes=$titleRes, date=$date)"
    }
}
