/*
 * Drives the native cashier activity with a payment provider's info in its opening arguments,
 * against a mock server whose config leaves deposits unblocked. One test checks that the provider
 * fragment loads the provider's GET URL with its headers into its web view and sets the activity
 * title. The other sends a file-chooser request from the page through the fragment's chrome client
 * and returns a picked file as the activity result. Both first load remote config, cookies and the
 * server config, and both find the fragment in the activity's container after idling the main
 * looper.
 */
package com.mimenex.trading.modules.brironia.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.cashier.CashierOpeningArguments
import app.cashier2.PaymentProviderInfo
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.brironia.BriroNiaActivity
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The native cashier opened with a payment provider's info shows the provider page: its title and, for a
 * GET provider, its URL loaded in the web view with the provider's headers.
 */
@RunWith(AppHostRunner::class)
class PaymentProviderFragmentTest {
    companion object {
        private val server = MockWebServer()
        /**
         * Server property value before the class ran, restored in stopServer; null there means the
         * property is cleared.
         */
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // deposit is false, so the cashier is not diverted to its blocked screen and shows the
            // provider page.
            val config = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
                "currencies":{"default":"USD","current":null,"list":[{"iso":"USD","unit":"$","limits":
                {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
                "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""
            // Answers only the config path; anything else is a 404 with a failure body.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v3/config")) MockResponse().setBody(config)
                    else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // Stores the root URL without its trailing slash as the app's server address.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    @Test
    fun theProviderPageIsLoadedWithItsTitle() {
        // Declares the Custom Tabs service action unbindable, as in the other cashier tests, so
        // binding to a Custom Tabs browser fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: remote config and the server's services, then the server's config
        root.tokenManager.saveToken("session-token")
        // Runs the three loads in order on the calling thread: remote config, cookies, then the
        // server config.
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        ServerRule.runUntil(10_000) { load.isCompleted }
        // Checks that the served config was parsed with deposits unblocked before the activity is
        // opened.
        assertTrue(root.configRepository.getConfig()?.blockingSettings?.deposit == false)

        // A GET provider whose url and headers are expected to reach the web view unchanged and
        // whose title is expected to become the activity title.
        val provider = PaymentProviderInfo(
            countryIso = "TR", handler = "card", amount = 5_000, guid = "guid-1", title = "Card 3DS",
            url = "http://127.0.0.1:9/3ds?order=1", method = "GET", headers = mapOf("X-Payment-Guid" to "guid-1"), body = emptyMap(),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), BriroNiaActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payment_action", openFrom = "trading", paymentProviderInfo = provider))
        Robolectric.buildActivity(BriroNiaActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.supportFragmentManager.executePendingTransactions()
            // After the pending fragments are committed, the main looper is advanced 100 ms so
            // posted work runs before the container is inspected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The cast fails the test if the container holds any other screen.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PaymentProviderFragment
            // The fragment's root view is the WebView; its shadow records the last URL and extra
            // headers passed to loadUrl.
            val webView = shadowOf(fragment.requireView() as WebView)
            assertEquals("http://127.0.0.1:9/3ds?order=1", webView.lastLoadedUrl)
            // The provider's headers must arrive as the additional headers map, with nothing added
            // or dropped.
            assertEquals(mapOf("X-Payment-Guid" to "guid-1"), webView.lastAdditionalHttpHeaders)
            assertEquals("Card 3DS", activity.title.toString())
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aFilePickedForThePageReachesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.tokenManager.saveToken("session-token")
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        // Only waits for the loads; the deposit check is left to the first test.
        ServerRule.runUntil(10_000) { load.isCompleted }

        // No headers this time; only the file-chooser path is under test.
        val provider = PaymentProviderInfo(
            countryIso = "TR", handler = "card", amount = 5_000, guid = "guid-1", title = "Card 3DS",
            url = "http://127.0.0.1:9/3ds?order=1", method = "GET", headers = emptyMap(), body = emptyMap(),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), BriroNiaActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payment_action", openFrom = "trading", paymentProviderInfo = provider))
        Robolectric.buildActivity(BriroNiaActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.supportFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PaymentProviderFragment
            val webView = fragment.requireView() as WebView
            // Collects every callback invocation, keeping a null result as null, so the final list
            // shows both how often and with what the page was answered.
            val picked = mutableListOf<List<Uri>?>()
            // the page's <input type="file"> asks for a file
            shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked += it?.toList() }, object : WebChromeClient.FileChooserParams() {
                // Together these describe a single-file image chooser whose createIntent is a
                // GET_CONTENT intent for openable images.
                override fun getMode() = MODE_OPEN
                override fun getAcceptTypes() = arrayOf("image/*")
                override fun isCaptureEnabled() = false
                override fun getTitle(): CharSequence? = null
                override fun getFilenameHint(): String? = null
                override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            })
            // The fragment must start the chooser from the activity for a result; the shadow hands
            // back the most recent such start.
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)

            // Delivers a result for that same intent with one content URI as data, as a picker
            // returning a single file.
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/receipt.png")))
            // The callback must have been called exactly once, with that single URI.
            assertEquals(listOf(listOf(Uri.parse("content://media/receipt.png"))), picked)
        }
        // Idles the main looper 1 s after use has closed the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
