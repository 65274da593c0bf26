package com.mimenex.trading.modules.profile

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.TabType
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.contacts.ContactsFragment
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.PlatformServer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment
import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment
import server.ProfileRoutes
import server.json
import server.requireUser

/**
 * Jobs 156 and 161: the account tab's status screen carries the profile-status toolbar, whose profile button opens
 * the profile menu; the link mimenex://contacts opens the contacts screen with the server's contacts (FTT off or not).
 */
@RunWith(AppHostRunner::class)
class ProfileTabTest {
    companion object {
        private lateinit var server: PlatformServer

        @JvmStatic @BeforeClass fun start() {
            server = PlatformServer().start()
            // the profile reads belong to the start's routes (not merged yet): answered here as the profile routes build them
            server.router.get("platform/private/v2/profile") { json(buildJsonObject { put("success", true); put("data", ProfileRoutes.monolithProfile(requireUser())) }) }
            server.router.get("passport/v1/user_profile") { json(buildJsonObject { put("success", true); put("data", ProfileRoutes.passportProfile(requireUser())) }) }
        }

        @JvmStatic @AfterClass fun stop() { server.close(); System.setProperty("mimenex.server", "http://127.0.0.1:9") }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun inTradingRoom(block: (TradingComponent, TradingActivity) -> Unit) {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.tokenManager.saveToken(server.state.issueToken(server.state.newUser("u${System.nanoTime()}@example.com", "pw")))
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
            root.userProfileManager.loadProfiles(); root.statusRepository.loadIfMissing()
        }
        waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" && root.userProfileManager.monolithProfile != null && root.statusViewModel.getUserStatus() != null }
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        try {
            block(root, controller.get())
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun theContactsLinkOpensTheContacts() = inTradingRoom { root, activity ->
        root.schemeLinkProcessor.handleLink("mimenex://contacts")
        val list = { activity.supportFragmentManager.all().filterIsInstance<ContactsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.contactsListView) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(server.requests.any { it.requestUrl!!.encodedPath.trim('/') == "platform/private/v2/contacts" })
    }

    @Test
    fun theStatusScreenCarriesTheToolbarWhoseProfileButtonOpensTheProfileMenu() = inTradingRoom { root, activity ->
        root.graph.tabNavigator.selectTab(TabType.ACCOUNT)
        val profileButton = {
            activity.supportFragmentManager.all().filterIsInstance<ProfileStatusFragment>().firstOrNull()?.view?.nodes()
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ProfileButton" }
        }
        waitFor { profileButton() != null }
        profileButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.supportFragmentManager.all().any { it is ProfileMenuFragment } }
    }

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }
}
