/*
 * Works out whether the stored repeatable deposit can be offered again, and publishes the result
 * as a state flow. refresh loads the transaction, then buildPaymentInfo checks its country, finds
 * an active payment method and loads that method's attributes. If any check fails, the result is
 * null. The value is written through a delegate backed by the same MutableStateFlow that
 * repeatableDepositInfoFlow exposes, so collectors see each refresh.
 */
package app.cashier.repeat

import kotlinx.coroutines.flow.StateFlow
import app.cashier.country.PaymentCountryStore
import app.payments.PaymentGroupsCache
import app.payments.PaymentMethodRepository
import com.mimenex.trading.data.rest.api.response.PaymentMethod
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import com.mimenex.trading.data.rest.api.response.jsonapi.hasDropdownOptions
import com.mimenex.trading.data.types.DepositTransaction
import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow

class RalsaLorMethodResolver(
  private val briroNiaCountryRepository: PaymentCountryStore,
  private val repeatableTransactionRepository: RepeatableTransactionRepository,
  private val paymentMethodsRepository: PaymentGroupsCache,
  private val paymentMethodRepository: PaymentMethodRepository
) {

  private val mutableStateFlow = MutableStateFlow<RepeatableDepositInfo?>(null)
  private val stateFlow: StateFlow<RepeatableDepositInfo?> = mutableStateFlow

  /**
   * The setter is private, so only refresh changes this value, and each assignment is emitted on
   * the flow.
   */
  var repeatableDepositInfo: RepeatableDepositInfo? by mutableStateFlow.asDelegate()
    private set

  val repeatableDepositInfoFlow: StateFlow<RepeatableDepositInfo?>
    get() = stateFlow

  private suspend fun findPaymentMethod(
    repeatableTransaction: DepositTransaction
  ): PaymentMethod? = loadMethodsForCountry(repeatableTransaction.countryIso)
    .firstAvailableMethod(repeatableTransaction.handler)

  private suspend fun loadMethodsForCountry(
    countryIso: String
  ): List<PaymentMethod> {
    // The groups are loaded into the cache first, so the read below sees the groups for this
    // country.
    paymentMethodsRepository.loadPaymentGroups(countryIso)
    return paymentMethodsRepository.getPaymentGroups(countryIso)
      .flatMap { paymentGroup -> paymentGroup.methods }
  }

  /**
   * A method matches when its paymentSystem equals the transaction's handler and it is not under
   * maintenance. The first match in group order wins.
   */
  private fun List<PaymentMethod>.firstAvailableMethod(
    paymentSystem: String
  ): PaymentMethod? = firstOrNull { paymentMethod ->
    with(paymentMethod) { this.paymentSystem == paymentSystem && !maintenance }
  }

  private suspend fun buildPaymentInfo(repeatableTransaction: DepositTransaction?): RepeatableDepositInfo? {
    // A transaction from a country other than briroNiaCountryRepository's current one is not
    // offered for repeat.
    if (repeatableTransaction == null ||
      repeatableTransaction.countryIso != briroNiaCountryRepository.countryIso
    ) {
      return null
    }

    val paymentMethod = findPaymentMethod(
      repeatableTransaction
    ) ?: return null

    return loadPaymentAttributes(
      repeatableTransaction
    )?.let { attributes ->
      RepeatableDepositInfo(
        depositTransaction = repeatableTransaction,
        paymentMethod = paymentMethod,
        paymentMethodAttributes = attributes
      )
    }
  }

  private suspend fun loadPaymentAttributes(
    repeatableTransaction: DepositTransaction
  ): PaymentMethodAttributes? {
    val countryIso = repeatableTransaction.countryIso
    val paymentSystem = repeatableTransaction.handler
    paymentMethodRepository.fetchAndCache(
      countryIso = countryIso,
      systemMethod = paymentSystem
    )
    // Attributes that have dropdown options become null, so such a deposit is not offered for
    // repeat.
    return paymentMethodRepository.getAttributes(
      countryIso = repeatableTransaction.countryIso,
      systemMethod = repeatableTransaction.handler
    ).takeUnless { attributes -> attributes.hasDropdownOptions() }
  }

  /**
   * The stored transaction must load before it is read. A null result replaces any earlier info.
   */
  suspend fun refresh() {
    repeatableTransactionRepository.loadRepeatableTransaction()
    repeatableDepositInfo = buildPaymentInfo(repeatableTransactionRepository.repeatableTransaction)
  }
}
