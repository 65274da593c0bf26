package app.support.telegram

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.MonolithProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The app's Telegram launchers (AppGraph.telegramChatLauncher / telegramChannelLauncher) open the link the
 * remote config gives for the user's country. The support chat has no fallback; the channel falls back to "EN".
 */
@RunWith(AppHostRunner::class)
class TelegramLaunchersTest {
    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    fun chatAndChannelOpenTheCountryLinkAndOnlyTheChannelFallsBackToEnglish() {
        val root = component()
        val graph = root.graph
        val app = RuntimeEnvironment.getApplication() as Application
        root.remoteConfig.applyConfig(
            mapOf(
                "telegram_chat_config" to """{"TR":"https://t.me/support_tr"}""",
                "telegram_channel_config" to """{"EN":"https://t.me/news_en","TR":"https://t.me/news_tr"}""",
            )
        )
        fun setCountry(iso: String) {
            val profile = MonolithProfile("USD", "free", 0, iso, iso, false)
            runBlocking { root.userProfileManager.updateProfiles(null, profile) }
            ServerRule.runUntil(5_000) { root.userProfileManager.monolithProfile == profile }
        }
        fun opened(): Uri? = shadowOf(app).nextStartedActivity?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.data

        setCountry("TR")
        assertTrue(graph.telegramChatLauncher.canOpenChat())
        graph.telegramChatLauncher.openChat()
        assertEquals(Uri.parse("https://t.me/support_tr"), opened())
        graph.telegramChannelLauncher.openChannel()
        assertEquals(Uri.parse("https://t.me/news_tr"), opened())

        setCountry("DE")
        assertFalse(graph.telegramChatLauncher.canOpenChat())
        assertTrue(graph.telegramChannelLauncher.canOpenChannel())
        graph.telegramChannelLauncher.openChannel()
        assertEquals(Uri.parse("https://t.me/news_en"), opened())
    }
}
