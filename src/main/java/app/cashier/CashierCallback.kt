/*
 * Interface with two no-argument hooks, onFinished and close, for implementers to supply.
 */
package app.cashier

interface CashierCallback {
    fun onFinished()
    fun close()
}
