/*
 * Turns balances kept in cents into dollar strings and offers a fixed true-then-false list.
 */
package compose.ext

object MoneyFormatter {

    private val trueFalsePair = listOf(
        true,
        false,
    )

    fun getTrueFalsePair(): List<Boolean> {
        return trueFalsePair
    }

    /**
     * 12345 becomes $123.45 and -5 becomes $-0.05.
     */
    fun formatBalance(balance: Long) = "$%.2f".format(balance / 100.0)

}
