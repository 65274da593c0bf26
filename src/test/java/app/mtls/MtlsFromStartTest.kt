/*
 * Runs the whole start path against ServerRule. It writes a temporary remote-config file that is
 * the stub values plus an `api_host_config` entry holding a host and the Base64 PKCS#12. It signs
 * a user in and waits until the mTLS socket credentials exist. Then it hands the cashier request
 * handler a fake client-certificate request and records which answer the handler gives.
 */
package app.mtls

import android.webkit.ClientCertRequest
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import java.io.File
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Base64

/**
 * From the launcher: the remote config's host config carries the client certificate (PKCS#12); the app's
 * start imports it into the key store, and the cashier WebView answers the host's client certificate request with it.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MtlsFromStartTest"])
class MtlsFromStartTest {

    companion object {
        /**
         * One ServerRule for the whole class, set up before and torn down after all its tests.
         */
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    /**
     * Closes the activities the sign-in opened, after each test.
     */
    @After
    fun closeActivities() = ServerRule.closeAll()

    @Test
    fun theConfigsClientCertificateAnswersTheWebViewsRequest() {
        // Base64 lets the binary certificate sit inside a JSON string.
        val p12 = Base64.getEncoder().encodeToString(javaClass.getResource("/mtls/client.p12")!!.readBytes())
        // Read relative to the working directory the tests run in.
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val hostConfig = """{"host":"mimenex.example","certificate":"$p12"}"""
        val console = File.createTempFile("remote-config", ".json").apply {
            deleteOnExit()
            // Map plus a pair adds or replaces the `api_host_config` key; its value is the host
            // config as one JSON string, not a nested object.
            writeText(JsonObject(values + ("api_host_config" to JsonPrimitive(hostConfig))).toString())
        }
        // Set before sign-in, so the start that sign-in triggers reads this file; cleared in
        // finally so other tests see the stub values again.
        System.setProperty("firebase.remoteconfig.values", console.path)
        try {
            server.user("mtls.trader@example.com", "Mtls-pass1")
            server.signedIn("mtls.trader@example.com", "Mtls-pass1")
            val root = MainComponentProvider.requireValue() as TradingComponent
            // The import happens during start, away from the test thread, so the test polls until
            // credentials appear.
            await { root.mtlsSocketCredentialsProvider.mtlsSocketCredentials != null }

            var answered: String? = null
            // The request is for "cashier.mimenex.example" while the config names
            // "mimenex.example"; the expected proceed shows the subdomain is answered with the
            // configured certificate.
            root.graph.cashierRequestHandler.onClientCertRequest(object : ClientCertRequest() {
                override fun getKeyTypes(): Array<String>? = null
                override fun getPrincipals(): Array<Principal>? = null
                override fun getHost() = "cashier.mimenex.example"
                override fun getPort() = 443
                // ignore and cancel write their own markers, so a wrong branch shows up in the
                // assertion message instead of a null.
                override fun proceed(privateKey: PrivateKey, chain: Array<X509Certificate>) { answered = chain.single().subjectX500Principal.name }
                override fun ignore() { answered = "ignored" }
                override fun cancel() { answered = "cancelled" }
            })
            assertEquals("CN=test client", answered)
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }
}
