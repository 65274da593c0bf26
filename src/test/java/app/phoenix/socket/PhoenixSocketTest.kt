package app.phoenix.socket

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job 244: after the sign-in, the trading room's Phoenix socket connects to the config's `ws` endpoint with the
 * user's token, joins its topics, and a push on the account topic reaches the app's accounts.
 */
// a sandbox of its own, as the session tests have: the app's JVM-wide objects start fresh
@RobolectricConfig(instrumentedPackages = ["server"])
@RunWith(AppHostRunner::class)
class PhoenixSocketTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @Test
    fun theSignedInUsersSocketJoinsItsTopicsAndHearsABalancePush() {
        val user = server.user("socket@example.com", "Socket-pass1")
        server.signedIn("socket@example.com", "Socket-pass1")
        val hub = server.server.phoenix
        await { hub.connections.any { it.user?.id == user.id && "account" in it.topics && "user" in it.topics } }

        val demo = user.account("demo")
        server.server.state.changeBalance(user, demo, 12_345)
        val accounts = (MainComponentProvider.requireValue() as TradingComponent).accountManager
        await(5) { accounts.getBalanceForType("demo") == demo.balance }
        assertEquals(1_012_345L, demo.balance)
        ServerRule.closeAll()
    }
}
