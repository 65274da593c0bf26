/*
 * Callback contract: open a given URL, or close the cashier.
 */
package cashier2

interface CashierActions {

    fun onOpenUrl(url: String)

    fun onClose()
}
