/*
 * Tests the profile deep link against a PlatformServer that keeps users and their profiles in its
 * state. The server starts once for the class. The test creates a user with a first and last name,
 * saves a token issued for that user and runs the startup loads. It then builds TradingActivity
 * and hands the link to schemeLinkProcessor. The editor fragment is found in the fragment tree;
 * its focus, Save button and fields are checked. A saved change is checked both in the server's
 * user record and in the app's stored passport profile.
 */
package com.mimenex.trading.modules.profile.edit

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import server.ProfileRoutes
import server.json
import server.requireUser
import com.mimenex.trading.ServerRule

/**
 * The link mimenex://account?field=lastName opens the profile editor on the account tab with the last name
 * focused; Save stays off until a field changes, and saving puts the new first name on the server and in the app's
 * stored profile.
 */
@RunWith(AppHostRunner::class)
class ProfileEditingDeepLinkTest {
    companion object {
        private lateinit var server: PlatformServer

        @JvmStatic @BeforeClass fun start() {
            server = PlatformServer().start()
            // the profile reads belong to the start's routes (not merged yet): answered here as the profile routes build them
            server.router.get("platform/private/v2/profile") { json(buildJsonObject { put("success", true); put("data", ProfileRoutes.monolithProfile(requireUser())) }) }
            server.router.get("passport/v1/user_profile") { json(buildJsonObject { put("success", true); put("data", ProfileRoutes.passportProfile(requireUser())) }) }
        }

        /**
         * Closes the server, then points the property at a fixed loopback address so later classes
         * do not use the closed server.
         */
        @JvmStatic @AfterClass fun stop() { server.close(); System.setProperty("mimenex.server", "http://127.0.0.1:9") }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theLinkFocusesTheFieldAndSaveWaitsForAChange() {
        // Declares the Custom Tabs service action unbindable, so any attempt to bind to it fails
        // during this test.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val user = server.state.newUser("ada@example.com", "pw")
        user.profile["first_name"] = JsonPrimitive("Ada")
        user.profile["last_name"] = JsonPrimitive("Byron")
        // The token is issued by the server's own state for this user, so the requireUser routes
        // resolve requests to this user.
        root.tokenManager.saveToken(server.state.issueToken(user))
        // Launched without waiting for it; the waitFor below polls for what these loads produce.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
            root.userProfileManager.loadProfiles(); root.statusRepository.loadIfMissing()
        }
        // Requires the first name from the server, a monolith profile and a user status before the
        // activity starts.
        waitFor { root.userProfileManager.passportProfile?.firstName == "Ada" && root.userProfileManager.monolithProfile != null && root.statusViewModel.getUserStatus() != null }
        // setup() drives the activity through create, start and resume; the idle() after it runs
        // the main-looper tasks this queued.
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        root.schemeLinkProcessor.handleLink("mimenex://account?field=lastName")
        // Both lambdas re-query on every call, so the polls see the fragment and its fields once
        // they exist.
        val screen = { activity.supportFragmentManager.all().filterIsInstance<ProfileEditingFragment>().firstOrNull()?.view }
        val firstName = { screen()?.findViewById<EditText>(R.id.firstName) }
        // Waits until the form has been filled from the profile, which is later than the fragment
        // merely attaching.
        waitFor { firstName()?.text?.toString() == "Ada" }
        val view = screen()!!
        assertTrue(view.findViewById<EditText>(R.id.lastName).hasFocus())
        val save = view.findViewById<View>(R.id.saveBtn)
        // With no field changed yet, Save starts disabled.
        assertFalse(save.isEnabled)

        firstName()!!.setText("Augusta")
        // Enabled straight after setText, with no looper step between, so the check reacts to the
        // text change directly.
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor { root.userProfileManager.passportProfile?.firstName == "Augusta" }
        // The server's stored record was changed by the save request.
        assertEquals(JsonPrimitive("Augusta"), user.profile["first_name"])
        // the form reloads the saved profile, and with nothing changed since, Save is off again
        waitFor { firstName()?.text?.toString() == "Augusta" && !save.isEnabled }

        // Tears the activity down and runs one second of looper time, so delayed tasks finish
        // within this test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
