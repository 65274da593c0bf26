/*
 * Holds one priced deposit offer as an immutable value; depositSum is amount plus commission.
 */
package deposit.offer

data class DepositOffer(
    val countryIso: String,
    val handler: String,
    val amount: Long,
    val depositSum: Long,
    val commission: Long,
    val payback: Long,
    val coupon: String,
    val bonus: Boolean
)
