/*
 * Keeps the user's current currency in a state flow and derives stake amounts and limits from it.
 * The starting value comes from the repository's config at construction. Two collectors launched
 * in the given scope then overwrite it: one on each config that resolves to a currency, one on
 * socket currency-change events. Stake queries take the fixed list for the "tournament" balance
 * type, and otherwise read the currency's sums or limits under a key derived from the asset.
 */
package app.currency

import app.auth.ConfigRepository
import solbeVia.FlowDelegates
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.trading.assets.Asset
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CurrencyManager(
    scope: CoroutineScope,
    phoenixSocketConnection: PhoenixSocketConnection,
    configRepository: ConfigRepository
) {
    /**
     * Starts as null when the repository has no config yet or no currency resolves, so queries
     * made before a collector sets a value fail in requireCurrency.
     */
    private val currencyState = MutableStateFlow(configRepository.config?.let(CurrencyResolver::pickCurrency))
    val currencyFlow: Flow<Currency?> = currencyState
    private var currency: Currency? by FlowDelegates.stateFlowProperty(currencyState)

    init {
        // Configs that resolve to null are dropped, so a config with neither the preferred
        // currency nor USD keeps the previous value.
        configRepository.configFlow.filterNotNull().toCurrencyFlow()
            .filterNotNull()
            .onEach { currency = it }
            .launchIn(scope)

        // Events pass only when their ISO matches the held currency, so this path refreshes that
        // currency's data but never switches to another ISO. Nothing passes while no currency is
        // held.
        phoenixSocketConnection.getEventFlow<Currency>(Topics.UserTopic.currencyChanged)
            .distinctCurrencyUpdated()
            .onEach { currency = it }
            .launchIn(scope)
    }

    fun getAmounts(asset: Asset, balanceType: String): List<Long> {
        return if (balanceType == "tournament") {
            fixedAmounts
        } else {
            getSumsFor(asset)
        }
    }

    fun getMinStake(asset: Asset, balanceType: String): Long {
        return if (balanceType == "tournament") {
            // The list is in ascending order, so this gives 100 and getMaxStake's last() gives
            // 100000.
            fixedAmounts.first()
        } else {
            getMinAmount(asset)
        }
    }

    fun getMaxStake(asset: Asset, balanceType: String): Long {
        return if (balanceType == "tournament") {
            fixedAmounts.last()
        } else {
            getMaxAmount(asset)
        }
    }

    fun getLimits2(misaRex: String): Currency.Limits {
        // getValue throws NoSuchElementException when the currency has no limits for this key.
        return requireCurrency().limits.getValue(misaRex)
    }

    fun getCurrencyUnit(): String {
        return requireCurrency().unit
    }

    fun getCurrencyIso(): String {
        return requireCurrency().iso
    }

    private fun getSumsFor(asset: Asset): List<Long> {
        val key = asset.getMisaRexKey()
        // Throws NoSuchElementException when the currency has no sums for the key.
        return requireCurrency().summs.getValue(key)
    }

    private fun Flow<Config>.toCurrencyFlow(): Flow<Currency?> {
        return ConfigCurrencyFlow(this)
    }

    private fun Flow<Currency>.distinctCurrencyUpdated(): Flow<Currency> {
        return DistinctCurrencyFlow(this, this@CurrencyManager)
    }

    private fun getMinAmount(asset: Asset): Long {
        val key = asset.getMisaRexKey()
        return getLimits2(key).min
    }

    private fun getMaxAmount(asset: Asset): Long {
        val key = asset.getMisaRexKey()
        return getLimits2(key).max
    }

    private fun requireCurrency(): Currency {
        // Throws IllegalArgumentException with this message while no currency has been set.
        return requireNotNull(currency) {
            "Current currency must not be null"
        }
    }

    // Every supported trading tool uses the same limits and sums key
    private fun Asset.getMisaRexKey(): String {
        // All three supported values map to one key. Any other value throws, so every
        // non-tournament stake or sums call for that asset fails.
        return when (misaRex) {
            Config.MisaRex.OPTION -> "standard_trade"
            Config.MisaRex.CFD -> "standard_trade"
            Config.MisaRex.DRT -> "standard_trade"
            else -> throw IllegalStateException("Unsupported misaRex")
        }
    }

    companion object {
        /**
         * Shared by all instances; getMinStake and getMaxStake rely on this ascending order.
         */
        private val fixedAmounts = listOf<Long>(100, 500, 1000, 2000, 5000, 10000, 20000, 100000)
    }

    private class DistinctCurrencyFlow(
        private val flow: Flow<Currency>,
        private val manager: CurrencyManager,
    ) : Flow<Currency> {

        override suspend fun collect(collector: FlowCollector<Currency>) {
            flow.collect(DistinctCurrencyCollector(collector, manager))
        }

        private class DistinctCurrencyCollector(
            private val collector: FlowCollector<Currency>,
            private val manager: CurrencyManager,
        ) : FlowCollector<Currency> {

            override suspend fun emit(value: Currency) {
                // Compares against the currency held at the moment of each emission, not at
                // subscription.
                if (value.iso == manager.currency?.iso) {
                    collector.emit(value)
                }
            }
        }
    }

    private class ConfigCurrencyFlow(
        private val flow: Flow<Config>,
    ) : Flow<Currency?> {

        override suspend fun collect(collector: FlowCollector<Currency?>) {
            flow.collect(ConfigCurrencyCollector(collector))
        }

        private class ConfigCurrencyCollector(
            private val collector: FlowCollector<Currency?>,
        ) : FlowCollector<Config> {

            override suspend fun emit(value: Config) {
                val currency = CurrencyResolver.pickCurrency(value)
                // A null result is still emitted here; the second filterNotNull in init removes
                // it.
                collector.emit(currency)
            }
        }
    }

    private object CurrencyResolver {

        fun pickCurrency(config: Config): Currency? {
            val currencies = config.currencies
            // current wins over defaultCurrency. For example, with current null and default "EUR",
            // the EUR entry is searched; if the list lacks it, the "USD" entry is used, and
            // otherwise the result is null.
            val preferred = currencies.current ?: currencies.defaultCurrency

            return currencies.list.firstOrNull { it.iso == preferred }
                ?: currencies.list.firstOrNull { it.iso == "USD" }
        }
    }
}
