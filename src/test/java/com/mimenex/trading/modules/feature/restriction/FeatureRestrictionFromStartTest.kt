package com.mimenex.trading.modules.feature.restriction

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import java.io.File

/**
 * From the launcher, against the platform server's stand-in: the remote config console restricts options in
 * one registration country; a user registered there signs in, and the app's attribute sync (the profile's country)
 * runs the restriction chain: options are off for that user while payments stay open.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.FeatureRestrictionFromStartTest"])
class FeatureRestrictionFromStartTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    @Test
    fun optionsRestrictedInTheUsersRegistrationCountryAreOff() {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply {
            deleteOnExit()
            writeText(JsonObject(values + ("ftt_restrictions_config" to JsonPrimitive("""{"registration_country":["TR"]}"""))).toString())
        }
        System.setProperty("firebase.remoteconfig.values", console.path)
        try {
            server.user("restricted.trader@example.com", "Restrict-pass1").profile["country"] = JsonPrimitive("TR")
            server.signedIn("restricted.trader@example.com", "Restrict-pass1")

            val root = MainComponentProvider.requireValue() as TradingComponent
            await { root.paymentsFeatureRestriction.isRestricted && !root.fttRestriction.isFttEnabled }
            assertFalse(root.misaRexAvailability.isOptionAvailable())
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }
}
