// Stand-in for the Zendesk Guide SDK's help center (not served here): the articles of the Zendesk account's help
// center, at the help-center address of the app's Zendesk config (the Firebase stand-in's zendesk_config), kept in
// memory so that a run can set them. Article links follow the help center's URL rules (guidemodel.GuideUrlParser).
package zendesk.messaging.android.internal

import guide.GuideLocale
import guide.repository.ArticleRepository
import guidemodel.GuideArticle
import guidemodel.GuideArticleLink
import guidemodel.GuideUrlParser
import java.util.concurrent.ConcurrentHashMap

object LocalGuideKit : ArticleRepository {

    const val BASE_URL = "https://127.0.0.1/zendesk"

    /** The help center's articles by id. */
    val articles = ConcurrentHashMap<Long, GuideArticle>()

    override fun parseArticleId(url: String): Result<GuideArticleLink> = runCatching { GuideUrlParser.parseArticleId(url) }

    override suspend fun isGuideUrl(url: String): Boolean = GuideUrlParser.isGuideUrl(url, BASE_URL)

    override suspend fun fetchGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<GuideArticle> =
        articles[articleId]?.let { Result.success(it) } ?: Result.failure(NoSuchElementException("No article $articleId"))

    override suspend fun openGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<Unit> = Result.success(Unit)
}
