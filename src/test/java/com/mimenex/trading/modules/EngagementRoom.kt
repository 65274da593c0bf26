/*
 * Builds a signed-in trading room for engagement tests: it starts a PlatformServer from seed.json,
 * creates a EUR user on it, and in the constructor feeds the app's component the remote config,
 * cached config, profile and status that the app's start would load, then saves the user's token.
 * Call open before fragment, texts or click; until then controller is null, so those calls see no
 * views. show, follow and click drive the app, and each one idles the main looper so that its
 * effects land before it returns. close ends the activity and the server and puts back the remote
 * config and the server system property.
 */
package com.mimenex.trading.modules

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Currency
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.trading.TradingActivity
import java.io.Closeable
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.PlatformServer

/**
 * The engagement jobs' set-up: the platform server's stand-in, a signed-in user of a paid status with a EUR
 * account, and the trading room opened from its activity; [close] closes both.
 */
internal class EngagementRoom(status: String = "gold", seedWithout: String? = null, flags: Map<String, String> = emptyMap()) : Closeable {
    /**
     * Read at construction so that close can restore this value, or clear the property if it had
     * none.
     */
    private val serverSetting: String? = System.getProperty("mimenex.server")
    /** The stand-in, seeded from seed.json (less the engagement entry [seedWithout], for a server that lacks it). */
    val server = PlatformServer(seed(seedWithout)).start()
    /**
     * The nanoTime suffix gives each room its own address on the server state.
     */
    val user = server.state.newUser("room${System.nanoTime()}@example.com", "secret", "EUR")
    /**
     * A getter, so each read returns the component that MainComponentProvider holds at that
     * moment.
     */
    val root get() = MainComponentProvider.requireValue() as TradingComponent
    val graph get() = root.graph
    /**
     * Null until open; fragment and roots then return null or empty, and close skips the lifecycle
     * calls.
     */
    private var controller: ActivityController<TradingActivity>? = null
    /**
     * The config as fetched, before the room's flags are added; close applies it back so that the
     * flags go no further than this room.
     */
    private var fetched: Map<String, String> = emptyMap()

    init {
        // The host has no browser that offers Custom Tabs, so binding to one fails, as it would on
        // such a device.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        var saved = false
        // Unconfined runs the block on this thread until its first suspension; any later steps may
        // finish elsewhere, which is why the saved flag and waitFor follow.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            // the remote flags this run has on (as a remote config answer would set them); the next fetch drops them
            fetched = root.remoteConfig.getConfig().toMap()
            // The right-hand map wins on shared keys, so a flag given here overrides the fetched
            // value of the same name.
            root.remoteConfig.applyConfig(fetched + flags)
            // Two currencies, the second being EUR with the € sign, and country GB;
            // refreshConfigState runs after the save so that it reads this config.
            root.configCache.save(Config(true, emptyList(), Config.Currencies("USD", "EUR", listOf(Currency(limits = emptyMap(), summs = emptyMap()),
                Currency("EUR", "€", emptyMap(), emptyMap()))), null, null, "GB", Config.BlockingSettings(false)))
            root.configRepository.refreshConfigState()
            // the signed-in user's profile, as the splash loads it (the start's passport answer)
            root.userProfileManager.updateProfiles(PassportProfile(user.id, null, "Ann", "Lee", null, java.util.Date(1_760_000_000_000), user.email,
                true, null, false, null, false, null, "GB", 0), null)
            // The constructor's status, marked permanent, saved as both the user's status and the
            // only status listed.
            root.statusDataStore.saveStatusData(StatusData(UserStatus(status, "permanent", null, null, null),
                listOf(Status(status, "permanent", Status.Criteria(null, 0, null), null))))
            saved = true
        }
        // Ready only once the coroutine has finished and the status view model and currency
        // manager reflect it; a throwing getCurrencyIso counts as not ready, and the default wait
        // is 15 seconds.
        waitFor { saved && root.statusViewModel.userStatus?.name == status && runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "EUR" }
        // Issued by the server state for the new user, and saved only after the wait.
        root.tokenManager.saveToken(server.state.issueToken(user))
    }

    fun open(): TradingActivity {
        // Runs create, start, postCreate, resume and visible in that order; the idle drains posted
        // main-looper work so that the first screens are attached when this returns.
        controller = Robolectric.buildActivity(TradingActivity::class.java).create()
        controller!!.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    /** Follows an app link (mimenex://[path]) through the app's own scenario for it. */
    fun follow(path: String, params: Map<String, String> = emptyMap()) {
        // The params go in as the link's map, while the raw URL string holds only the path.
        val link = ParsedLink(listOf(path), params, "mimenex://$path", "push")
        // getValue throws if the graph has no scenario for the path; if isAvailable is false the
        // link is dropped without an error.
        val scenario = graph.deeplinkScenarios.getValue(path)
        CoroutineScope(Dispatchers.Main.immediate).launch { if (scenario.isAvailable()) scenario.handle(link) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds [screen] on the current tab as the app's screens do, until its fragment of [type] shows (a closing room may drop the first). */
    fun <T : Fragment> show(screen: FragmentScreen, type: Class<T>): T {
        // Up to five rounds of a 3-second wait, adding the screen only while no fragment of the
        // type shows; a failed wait is swallowed, so a fragment still missing at the end makes the
        // !! throw.
        repeat(5) {
            if (fragment(type) == null) graph.tabNavigator.addScreen(screen)
            runCatching { waitFor(3) { fragment(type) != null } }
        }
        return fragment(type)!!
    }

    /** The shown fragment of [type], at any depth. */
    fun <T : Fragment> fragment(type: Class<T>): T? = controller?.get()?.supportFragmentManager?.find(type)

    /**
     * Depth first: a visible instance of the type is returned, and any other fragment, including a
     * hidden match, has its child manager searched.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isVisible) type.cast(it) else it.childFragmentManager.find(type) }

    /**
     * The encoded path must equal "/" plus path exactly, with no query; for example,
     * requested("GET", "a/b") matches only a GET to /a/b.
     */
    fun requested(method: String, path: String): Boolean =
        server.requests.any { it.method == method && it.requestUrl?.encodedPath == "/$path" }

    /** Runs the app until [condition] holds (ServerRule.await). */
    fun waitFor(seconds: Long = 15, condition: () -> Boolean) = com.mimenex.trading.ServerRule.await(seconds, condition)

    /** The texts shown: of text views and of Compose nodes, in every window of the activity. */
    fun texts(): List<String> = roots().flatMap { it.texts() }

    /** Taps the shown Compose element whose merged texts hold [text]. */
    fun click(text: String) {
        // Merged Compose nodes whose texts contain the text are checked first, climbing from each
        // one to the nearest node, itself included, that has OnClick. Failing that, the first
        // TextView holding the text is used, climbing its parents to the first view, or a
        // descendant of one, that has click listeners. Both searches throw if nothing matches.
        val node = roots().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
        else roots().flatMap { it.textViews() }.first { text in it.text.toString() }
            .let { v -> generateSequence<View>(v) { it.parent as? View }.firstNotNullOf { it.clickable() }.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Dialog windows are not under the activity's decor view, so each DialogFragment's dialog
     * window is added.
     */
    private fun roots(): List<View> = controller?.get()?.let { activity ->
        listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
    }.orEmpty()

    /**
     * Hidden subtrees are pruned, so click never taps a Compose root that is not shown.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = when {
        !isShown -> emptyList()
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> children.flatMap { it.composeRoots() }.toList()
        else -> emptyList()
    }

    /**
     * Returns the view itself if it has listeners; otherwise, depth first, the first descendant
     * that has them.
     */
    private fun View.clickable(): View? =
        if (hasOnClickListeners()) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.clickable() }

    private fun View.textViews(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> children.flatMap { it.textViews() }.toList()
        else -> emptyList()
    }

    /**
     * Unmerged nodes, so each text node adds its own strings instead of a merged group's.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts() }
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /**
     * Editable text is added so that the content of Compose text fields shows up beside their
     * labels.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()

    /**
     * With no exclusion the checked-in file is used as it is; otherwise a temp copy is written
     * without that key of the engagement object and deleted on JVM exit. getValue throws if the
     * seed has no engagement entry.
     */
    private fun seed(without: String?): File = File("stubs/server/seed.json").let { file ->
        if (without == null) file else File.createTempFile("seed", ".json").apply {
            deleteOnExit()
            val seed = Json.parseToJsonElement(file.readText()).jsonObject
            writeText(JsonObject(seed + ("engagement" to JsonObject(seed.getValue("engagement").jsonObject - without))).toString())
        }
    }

    /**
     * The activity is destroyed and the clock moved a second before the server closes, so its last
     * work runs against a live server.
     */
    override fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.close()
        root.remoteConfig.applyConfig(fetched)
        serverSetting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }
}
