/*
 * Handles a transaction deeplink: given an id parameter, it fetches that transaction and pushes
 * its detail screen fullscreen; with no id, or when the fetch throws ApiException or
 * RequestException, it shows the balance screen on the account tab.
 */
package app.deeplink

import app.balance.ui.BalanceScreenTab
import app.balance.ui.TransactionDetailTab
import app.fullscreen.NavigationController
import app.navigation.TabType
import app.network.ApiException
import app.network.RequestException
import app.payments2.PaymentAvailabilityConfig
import app.tabs.TabNavigationController
import app.transactions2.TransactionRepository
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.data.types.Transaction

internal class TransactionDeeplinkHandler(
    private val transactionLoader: TransactionRepository,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
) : DeeplinkHandler {
    override suspend fun handle(parsedLink: ParsedLink) {
        // A link carrying id=42 loads transaction 42, while a link without the "id" key goes
        // straight to the account tab.
        parsedLink.parameters[Param.TRANSACTION_ID.key]?.let { id ->
            loadTransaction(id)
        } ?: run {
            openAccountTab()
        }
    }

    override suspend fun isAvailable(): Boolean {
        // Reports available exactly when the config's isRestricted flag is true.
        return paymentsAvailabilityConfig.isRestricted
    }

    // Falls back to the account tab when the transaction cannot be loaded.
    private suspend fun loadTransaction(id: String) {
        try {
            val transaction: Transaction = transactionLoader.getTransaction(id)
            fullscreenController.pushScreen(TransactionDetailTab(transaction))
        } catch (e: ApiException) {
            openAccountTab()
        } catch (e: RequestException) {
            openAccountTab()
        }
    }

    private fun openAccountTab() {
        tabNavigationController.showScreen(
            screen = BalanceScreenTab(),
            onTab = TabType.ACCOUNT,
        )
    }

    /**
     * Built from every Param entry, so it currently yields {"id"} and picks up new entries
     * automatically.
     */
    override val params: Set<String>
        get() = Param.entries.map(Param::key).toSet()

    enum class Param(override val key: String) : DeeplinkScenario.Keyed {
        TRANSACTION_ID("id"),
    }
}
