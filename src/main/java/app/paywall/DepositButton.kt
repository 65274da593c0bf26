/*
 * Value holding a deposit button's final display text.
 */
package app.paywall

data class DepositButton(
    val buttonText: String
) {
    override fun toString(): String = "VipPaywallVO(buttonText=$buttonText)"
}
