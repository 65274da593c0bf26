/*
 * Contract for guide article links: parsing an article id from a URL, checking whether a URL
 * belongs to the guide, and fetching or opening an article for a locale.
 */
package guide.repository

import guide.ConnectionManager
import guide.GuideLocale
import guidemodel.GuideArticleLink
import java.net.URISyntaxException

interface ArticleRepository {

    fun parseArticleId(url: String): Result<GuideArticleLink>

    suspend fun isGuideUrl(url: String): Boolean?

    @Throws(URISyntaxException::class)
    suspend fun fetchGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<ConnectionManager>

    @Throws(URISyntaxException::class)
    suspend fun openGuide(url: String, articleId: Long, guideLocale: GuideLocale): Result<Unit>
}
