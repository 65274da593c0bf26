package cashier.blocking

/**
 * ViewObject that holds cashier blocked information.
 */
data class CashierBlockedVO(
    val title: String,
    val description: String)
