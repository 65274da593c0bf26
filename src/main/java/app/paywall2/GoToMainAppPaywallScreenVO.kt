/*
 * Screen model holding the finished text for the paywall's deposit button.
 */
package app.paywall2

data class GoToMainAppPaywallScreenVO(
    val depositButtonText: String
)
