/*
 * Builds the selectable currency items from the app config and keeps one of them marked as
 * selected, with the default currency sorted first. The list starts from the config available at
 * construction. It is rebuilt on each non-null config emission once currencyItems is collected,
 * and again on selectCurrency. Every rebuild assigns currencyAdapterItems, which is backed by the
 * state flow that currencyItems exposes.
 */
package mitaTec

import delegates.asDelegate
import com.mimenex.trading.data.types.Config.Currencies
import com.mimenex.trading.data.types.Currency
import app.auth.ConfigRepositories
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CurrencyPickerViewModel(
    private val scope: CoroutineScope,
    private val configRepository: ConfigRepositories
) {

    /**
     * Seeded synchronously so the first collected value is already a list; it is empty when no
     * config is available yet.
     */
    private val mutableCurrencyItems = MutableStateFlow(initialItems())

    // Starts observing the config when collected and cancels the scope when collection completes.
    val currencyItems: Flow<List<CurrencyAdapterItem>> = mutableCurrencyItems.onStartAndCompletion(
        onStart = { loadConfig() },
        onCompletion = { scope.coroutineContext.cancel() }
    )

    var currencyAdapterItems: List<CurrencyAdapterItem> by mutableCurrencyItems.asDelegate()
        private set

    private fun formatLabel(currency: Currency) = String.format("%s %s", currency.unit, currency.iso)

    private fun loadConfig() {
        configRepository
            .getConfigFlow()
            .filterNotNull()
            .onEach { config ->
                currencyAdapterItems = buildItems(
                    currencies = config.currencies,
                    selectedCurrencyIso = selectedCurrencyIso() ?: config.currencies.defaultCurrency
                )
            }
            .launchIn(scope)
    }

    private fun selectedCurrencyIso() = currencyAdapterItems.firstOrNull(CurrencyAdapterItem::isSelected)?.iso

    private fun buildItems(
        currencies: Currencies,
        selectedCurrencyIso: String
    ) = currencies
        .list
        .sortedWith(CurrencyComparator(currencies))
        .map { currency ->
            val label = formatLabel(currency)
            CurrencyAdapterItem(
                text = label,
                contentDescription = label,
                iso = currency.iso,
                isSelected = currency.iso == selectedCurrencyIso
            )
        }

    private fun initialItems() =
        configRepository
            .getConfig()
            ?.let { config -> buildItems(config.currencies, config.currencies.defaultCurrency) }
            .orEmpty()

    /**
     * Throws IllegalArgumentException when no item is selected, for example while the list is
     * still empty.
     */
    fun requireSelectedIso() = requireNotNull(selectedCurrencyIso())

    fun selectCurrency(currencyIso: String) {
        currencyAdapterItems = buildItems(
            currencies = configRepository.requireConfig().currencies,
            selectedCurrencyIso = currencyIso
        )
    }

    companion object

    // Puts the default currency first.
    private class CurrencyComparator(private val currencies: Currencies) : Comparator<Currency> {

        /**
         * The arguments are swapped so that true sorts first: with default USD, compare(USD, EUR)
         * is compareValues(false, true) = -1; all other pairs give 0 and keep their list order
         * because sortedWith is stable.
         */
        override fun compare(a: Currency, b: Currency) = compareValues(b.iso == currencies.defaultCurrency, a.iso == currencies.defaultCurrency)

    }

}
