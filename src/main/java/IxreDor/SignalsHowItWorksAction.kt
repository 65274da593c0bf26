/*
 * Names what the how-it-works screen's button starts, if it starts anything.
 */
package IxreDor

enum class SignalsHowItWorksAction {
    NO_ACTION,
    START_CASHIER,
    START_SIGNALS_SCREEN,
}
