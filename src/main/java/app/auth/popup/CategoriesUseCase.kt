/*
 * Turns four availability sources into a list of category keys: option and CFD trading tools,
 * payments and tournaments. categoriesFlow recomputes the list from the sources' flows, while
 * getCategoryList reads their current values on demand. Both paths go through getCategories, so
 * the keys and their order stay the same in either form.
 */
package app.auth.popup

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.coroutines.toStateFlow
import app.payments2.PaymentAvailability
import app.tournament4.TournamentAvailability
import app.misarex.restriction.AvailableTradingTools

class CategoriesUseCase(
  private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
  private val paymentsAvailabilityUseCase: PaymentAvailability,
  private val tournamentsAvailabilityUseCase: TournamentAvailability,
) {

  companion object

  // Rebuilt whenever any of the availability sources changes.
  val categoriesFlow: StateFlow<List<String>> =
    combine(
      tradingToolsAvailabilityUseCase.optionAvailable,
      tradingToolsAvailabilityUseCase.cfdAvailable,
      paymentsAvailabilityUseCase.availabilityFlow,
      tournamentsAvailabilityUseCase.availability
    ) { isFttEnabled, isCfdEnabled, isPaymentEnabled, isTournamentsAvailable ->
        getCategories(
          isFttEnabled = isFttEnabled,
          isCfdEnabled = isCfdEnabled,
          isPaymentEnabled = isPaymentEnabled,
          isTournamentsAvailable = isTournamentsAvailable,
        )

    }.toStateFlow()

  /**
   * Reads each source's current value directly instead of collecting its flow, so callers get a
   * one-off snapshot without subscribing.
   */
  fun getCategoryList(): List<String> = getCategories(
    isFttEnabled = tradingToolsAvailabilityUseCase.isOptionEnabled(),
    isCfdEnabled = tradingToolsAvailabilityUseCase.isCfdEnabled(),
    isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
    isTournamentsAvailable = tournamentsAvailabilityUseCase.checkAvailable(),
  )

  /**
   * Key order is fixed as ftt, cfd, payments, tournaments; e.g. only CFD and tournaments enabled
   * gives ["cfd", "tournaments"], and all false gives an empty list.
   */
  private fun getCategories(
    isFttEnabled: Boolean,
    isCfdEnabled: Boolean,
    isPaymentEnabled: Boolean,
    isTournamentsAvailable: Boolean,
  ): List<String> = buildList {
    if (isFttEnabled) {
      add("ftt")
    }
    if (isCfdEnabled) {
      add("cfd")
    }
    if (isPaymentEnabled) {
      add("payments")
    }
    if (isTournamentsAvailable) {
      add("tournaments")
    }
  }
}
