/*
 * Follows the native cashier from launcher to deposit form against a PlatformServer that the test
 * starts and closes itself. Setup signs a new user in with a server-issued token, routes the
 * config, loads remote config, cookies and server config, and saves a profile with country TR and
 * a free status. The restriction attributes and a remote-config entry listing TR then lead
 * launchCashier to start BriroNiaActivity, which is built with Robolectric from that intent. The
 * test polls the fragment container and the server's recorded requests to follow the methods list,
 * the icon download and the deposit form.
 */
package app.cashier

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.databinding.FragmentPaymentMethodsBinding
import com.mimenex.trading.modules.brironia.BriroNiaActivity
import com.mimenex.trading.modules.brironia.deposit.CashierDepositFragment
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsFragment
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import server.json
import com.mimenex.trading.ServerRule

/**
 * With the native cashier available for the user's country (remote config), the cashier launcher
 * opens BriroNiaActivity; it shows the payment methods of the cashier country from the server, and picking one opens
 * its deposit form; the methods' icons load from the server.
 */
@RunWith(AppHostRunner::class)
class CashierLauncherTest {

    /**
     * The server config served at v3/config: USD as the only currency, with deposit blocking off.
     */
    private companion object {
        const val CONFIG = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
            "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
            {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
            "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text exactly;
     * null when no view matches.
     */
    private fun View.findWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWithText(text) }
        else -> null
    }

    @Test
    fun theNativeCashierShowsTheCountrysMethodsAndOpensTheDepositForm() {
        // Makes binding to the Custom Tabs service fail in the Robolectric application, so no such
        // service is bound during the test.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // Kept to be restored, or cleared when unset, in the finally block.
        val setting = System.getProperty("mimenex.server")
        val server = PlatformServer().start()
        val root = MainComponentProvider.requireValue() as TradingComponent
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val user = server.state.newUser("cashier@example.com", "secret1")
            root.tokenManager.saveToken(server.state.issueToken(user))
            // the server's config, as the start loads it (its route is the start's area)
            server.router.get("{base...}/v3/config") { json(CONFIG) }
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
                // the profile that the start loads (its routes are the start's area): the user's country
                root.userProfileManager.updateProfiles(null, MonolithProfile("USD", "free", 0, "TR", "Turkey", false))
                // and the user's status (the statuses' area)
                root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            }
            // Waits for the job and also for the saved profile, which carries the country TR that
            // the cashier country is checked against.
            waitFor("setup") { setup.isCompleted && root.userProfileManager.getMonolithProfile() != null }
            // payments are open in the user's country once the (empty) restriction rules are read
            root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))
            // remote config's answer: the native cashier serves Turkey
            root.remoteConfig.applyConfig(root.remoteConfig.getConfig().toMap() + ("native_cashier_availability_config" to """{"payment_countries":["TR"]}"""))

            // launchCashier is a suspend call; the intent it starts is read from the application
            // shadow once the job completes.
            val launch = scope.launch { root.graph.cashierLauncher.launchCashier("test") }
            waitFor("launch") { launch.isCompleted }
            // nextStartedActivity returns the next intent the application started, here the one
            // from launchCashier.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(BriroNiaActivity::class.java.name, intent.component!!.className)

            // use closes the controller at the end of the block, even when an assertion inside it
            // fails.
            Robolectric.buildActivity(BriroNiaActivity::class.java, intent).setup().use { controller ->
                val activity = controller.get()
                // Read again on each call, since the container switches from the methods list to
                // the deposit form after the click.
                fun current() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                waitFor("methods") {
                    (current() as? PaymentMethodsFragment)?.view?.findWithText("Bank card") != null
                }
                // The countries request and a request with country_iso TR show that the methods
                // were loaded for the user's country.
                assertTrue(server.requests.any { it.requestUrl!!.encodedPath == "/platform/private/v2/payments/countries" })
                assertTrue(server.requests.any { it.requestUrl!!.queryParameter("country_iso") == "TR" })
                // the methods' icons load from the server setting
                waitFor("icon") { server.requests.any { it.requestUrl!!.encodedPath == "/icons/card-dark.svg" } }

                // Binds the fragment's existing view to reach its recycler view; the row is found
                // by its "Bank card" text, not by position.
                val methods = FragmentPaymentMethodsBinding.bind(current()!!.requireView()).recyclerView
                val row = (0 until methods.childCount).map(methods::getChildAt).first { it.findWithText("Bank card") != null }
                row.performClick()
                waitFor("deposit form") { current() is CashierDepositFragment }
                // The card form's request shows that the deposit form loaded the chosen method.
                waitFor("method's form") { server.requests.any { it.requestUrl!!.encodedPath == "/platform/private/v3/payments/card" } }
            }
            // Idles the main looper for a second after the activity is closed, so work posted
            // during teardown runs before the scope and server stop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            // Cancels pending coroutines, closes the server, then restores or clears the server
            // property.
            scope.cancel()
            server.close()
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }
}
