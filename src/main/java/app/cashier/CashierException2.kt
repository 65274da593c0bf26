/*
 * Throwable with two constructors: one puts a given URL into its message, the other wraps a cause
 * under a fixed message.
 */
package app.cashier

class CashierException2 : Throwable {

    constructor(url: String) : super(
        "Cashier URL error. URL: $url",
    )

    constructor(cause: Throwable) : super(
        "Cashier intercept error.",
        cause,
    )

    companion object
}
