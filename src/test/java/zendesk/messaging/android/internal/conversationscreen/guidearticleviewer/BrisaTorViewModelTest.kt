package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.chat.events.ArticleClickedDetails
import app.chat.events.ChatEvent
import app.clickstream.listener.ClickStreamListenerRegistry
import app.content.ArticleRestrictedException
import attachmentdata.SheetController
import brisator.BrisaTorViewModelFactory
import com.mimenex.trading.AppHostRunner
import guide.GuideLocale
import guide.repository.ArticleRepository
import guidemodel.GuideArticle
import guidemodel.GuideArticleLink
import guidemodel.GuideUrlParser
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

/**
 * The chat's help-article viewer, its view model made by the chat's BrisaTorViewModelFactory. A help-center
 * link loads the article (title, content URL, attachments) and reports "article viewed"; a second link pushes the
 * first on the back stack and Retry steps back to it; a link outside the help center and a restricted article are
 * handed out to be opened outside (the viewer steps back from a restricted article without reporting it viewed).
 * The app's own ArticleRepository (belneVo/GuideKitArticleService.kt) does not compile (see the report), so the help
 * center is answered here by a small repository with the help center's URL rules (guidemodel.GuideUrlParser).
 */
@RunWith(AppHostRunner::class)
class BrisaTorViewModelTest {

    private val base = "https://help.example.com"
    private val restrictedId = 3L

    private val helpCenter = object : ArticleRepository {
        override fun parseArticleId(url: String): Result<GuideArticleLink> = runCatching { GuideUrlParser.parseArticleId(url) }
        override suspend fun isGuideUrl(url: String): Boolean = GuideUrlParser.isGuideUrl(url, base)
        override suspend fun fetchGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<GuideArticle> =
            if (articleId == restrictedId) Result.failure(ArticleRestrictedException(guideLocale.tag, articleId))
            else Result.success(GuideArticle("Article $articleId", "$base/content/$articleId", listOf(
                SheetController("a$articleId", "terms.pdf", "application/pdf", 2048, "$base/files/terms.pdf"),
            ), guideLocale.tag))
        override suspend fun openGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<Unit> = Result.success(Unit)
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    @Test
    fun articlesLoadStackUpAndStepBackWhileOtherLinksOpenOutside() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val chatEvents = mutableListOf<ChatEvent>()
            val registry = ClickStreamListenerRegistry(Dispatchers.Unconfined)
            registry.addListener { chatEvents += it }
            val bridge = kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge(registry, scope)
            val factory = BrisaTorViewModelFactory(helpCenter, bridge, activity.get(), null)
            val viewModel = ViewModelProvider(activity.get(), factory)[BrisaTorViewModel::class.java]
            val events = mutableListOf<ConnectionManager>()
            scope.launch { viewModel.events.collect { events += it } }

            val first = "$base/hc/en-us/articles/1-deposits"
            viewModel.onAction(BrisaTorAction.ArticleLink(first))
            idle()
            val loaded = viewModel.state.value as CashierCouponsRepository.Loaded
            assertEquals("Article 1", loaded.articleId)
            assertEquals("$base/content/1", loaded.url)
            assertEquals(listOf("terms.pdf"), loaded.attachments.map { it.name })
            @OptIn(zendesk.core.android.internal.InternalZendeskApi::class)
            assertEquals(ArticleClickedDetails(1, "Article 1"), (chatEvents.single() as ChatEvent.ArticleClicked).data)

            viewModel.onAction(BrisaTorAction.ArticleLink("$base/hc/en-us/articles/2-payouts"))
            idle()
            assertEquals(listOf(first), viewModel.state.value.links)
            viewModel.onAction(BrisaTorAction.Retry)
            idle()
            assertEquals(first, viewModel.state.value.title)
            assertTrue(viewModel.state.value.links.isEmpty())

            viewModel.onAction(BrisaTorAction.ArticleLink("https://example.org/news"))
            idle()
            assertEquals(ConnectionManager.OpenLink("https://example.org/news"), events.last())

            // a restricted article opens outside and the viewer steps back to the article before it, unreported
            val restricted = "$base/hc/en-us/articles/$restrictedId-vip"
            viewModel.onAction(BrisaTorAction.ArticleLink(restricted))
            idle()
            assertEquals(ConnectionManager.OpenLink(restricted), events.last())
            assertEquals(first, (viewModel.state.value as CashierCouponsRepository.Loaded).title)
            assertEquals(listOf("ArticleClicked", "ArticleClicked", "ArticleClicked", "ArticleBrowserClicked"),
                chatEvents.map { it.javaClass.simpleName })
        } finally {
            scope.cancel()
            activity.pause().stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
