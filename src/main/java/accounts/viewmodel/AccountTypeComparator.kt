/*
 * Sorts accounts real first, then demo, then tournament, by looking up a fixed priority for each
 * type string and comparing the priorities in descending order.
 */
package accounts.viewmodel

import com.mimenex.trading.data.types.Account
import java.util.Comparator

/**
 * Comparator that sorts accounts by type priority: real > demo > tournament.
 */
class AccountTypeComparator : Comparator<Account> {
    
    companion object {
        private val priorities = mapOf(
            "real" to 3,
            "demo" to 2,
            "tournament" to 1
        )
    }
    
    override fun compare(first: Account, second: Account): Int {
        // getValue throws NoSuchElementException for any other type string.
        val priorityA = priorities.getValue(first.accountType)
        val priorityB = priorities.getValue(second.accountType)
        
        // Reversed operands give descending order: real (3) against demo (2) gives 2.compareTo(3)
        // = -1, so real sorts first.
        return priorityB.compareTo(priorityA)
    }
}
