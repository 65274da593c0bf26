package com.mimenex.trading.modules.lanterel.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.trading.TradingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.PlatformServer
import server.TradingRoutes
import server.User
import server.json
import server.requireUser
import java.io.File
import java.time.Duration

/**
 * The trading room of a signed-in user, with the platform server's stand-in answering: the splash's steps run through
 * the app's own objects (until the start's routes are in, what they need of the start — config, profile — is
 * answered here), the trade room opens and its terminal tab is tapped.
 */
class TerminalRoom : AutoCloseable {
    val server = PlatformServer()
    val root = MainComponentProvider.requireValue() as TradingComponent
    lateinit var user: User
    lateinit var controller: ActivityController<TradingActivity>

    fun open(): TerminalRoom {
        answerStart()
        server.start()
        user = server.state.newUser("trader@example.com", "secret123")
        val app = RuntimeEnvironment.getApplication()
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // the splash's steps: remote config and the server's services, the stored token (a signed-in user), config,
        // statuses, the asset catalogue and the accounts
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        run { root.appStartup.authManager.connectSocket() }
        root.tokenManager.saveToken(server.state.issueToken(user))
        run { root.appStartup.loadConfigAndAuthentication {} }
        val free = Status("free", "permanent", Status.Criteria(null, 0, null), null)
        run { root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(free))) }
        run { root.assetsByToolStore.update() }
        run { root.accountManager.loadAccounts() }
        controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        idle(2_000)
        controller.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle(3_000)
        return this
    }

    /** The config (authorized, with the sockets' endpoints) and the profile, which the start's routes will answer. */
    private fun answerStart() {
        for (path in listOf("platform/v3/config", "platform/private/v3/config")) server.router.get(path) {
            val bundled = kotlinx.serialization.json.Json.parseToJsonElement(
                File("src/main/assets/default_values/public_config_response.json").readText()
            ).jsonObject
            val data = JsonObject(bundled.getValue("data").jsonObject + mapOf(
                "authorized" to JsonPrimitive(true),
                "ws" to JsonPrimitive("127.0.0.1/socket/websocket"),
                "as" to JsonPrimitive("127.0.0.1/" + TradingRoutes.QUOTES_SOCKET),
            ))
            json(JsonObject(bundled + ("data" to data)))
        }
        server.router.get("platform/private/v2/profile") {
            val user = requireUser()
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject {
                    put("currency", user.currency); put("status_group", "free"); put("deposits_sum", 0)
                    put("country", "GB"); put("country_name", "United Kingdom"); put("receive_news", false)
                })
            })
        }
        server.router.get("passport/v1/user_profile") {
            val user = requireUser()
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject {
                    put("id", user.id); put("email", user.email); put("registered_at", TradingRoutes.isoDate(0))
                    put("email_verified", true); put("phone_verified", false); put("personal_data_locked", false)
                    put("registration_country_iso", "GB"); put("mode", 0)
                })
            })
        }
    }

    /** Runs the main looper (and lets the server's threads answer) for [ms] or until [until] holds. */
    fun idle(ms: Long, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        idle(10_000) { job.isCompleted }
        failure?.let { throw it }
    }

    val window: View get() = controller.get().window.decorView

    /** The Compose nodes of every composition on screen. */
    fun nodes(): List<SemanticsNode> = composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun node(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node of [tag] as a click would. */
    fun click(tag: String) {
        val node = requireNotNull(node(tag)) { "No node $tag among ${nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }}" }
        requireNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        idle(500)
    }

    private fun composeRoots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    override fun close() {
        controller.pause().stop().destroy()
        idle(300)
        server.close()
    }
}
