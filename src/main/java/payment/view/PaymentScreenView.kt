/*
 * Display contract for a payment screen: error message, loading state and whether payment is
 * enabled.
 */
package payment.view

interface PaymentScreenView {

    fun showErrorMessage()

    fun clearErrorMessage()

    fun setLoadingState(isInLoadingState: Boolean)

    fun setPaymentEnabled(isEnabled: Boolean)
}
