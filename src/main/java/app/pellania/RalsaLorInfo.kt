/*
 * Immutable value bundling payment method details with two free-form maps.
 */
package app.pellania

data class RalsaLorInfo(
    val countryIso: String,
    val handler: String,
    val paymentMethodTitle: String,
    val amount: Long,
    val additionalInfo: Map<String, String>,
    val fingerprint: Map<String, Any?>
)
