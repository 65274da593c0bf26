/*
 * Checks that sorting with the account-type comparator puts real, then demo, then tournament
 * accounts in order, and keeps duplicates.
 */
package accounts.viewmodel

import com.mimenex.trading.data.types.Account
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account switcher lists real, then demo, then tournament accounts. */
class AccountTypeComparatorTest {

    /**
     * Only the type differs between these accounts, so the type alone decides the order.
     */
    private fun account(type: String) = Account(balance = 0L, currency = "USD", accountType = type, balanceVersion = 0L, relation = null)

    @Test
    fun accountsSortRealThenDemoThenTournament() {
        val sorted = listOf(account("tournament"), account("demo"), account("real"), account("tournament"))
            .sortedWith(AccountTypeComparator())
        // Both tournament accounts stay, one after the other, at the end.
        assertEquals(listOf("real", "demo", "tournament", "tournament"), sorted.map { it.accountType })
    }
}
