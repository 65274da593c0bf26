/*
 * Five cashier URL paths, kept as a read-only list in fixed order.
 */
package app.cashier2

object CashierPaths {
    val paths = listOf(
        "/cashier/success_ftd",
        "/cashier/success",
        "/cashier/decline",
        "/cashier/enqueued",
        "/cashier/cancel"
    )
}
