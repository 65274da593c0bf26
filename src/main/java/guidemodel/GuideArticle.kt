package guidemodel

import attachmentdata.SheetController

typealias GuideLocale = guide.GuideLocale

/** A Guide article as fetched: its title, the URL of its content, attachments and locale. */
data class GuideArticle(
    val title: String?,
    val contentUrl: String?,
    val attachments: List<SheetController>,
    val type: String?,
)

/** What an article link names: the article id, its locale and the link itself. */
data class GuideArticleLink(val id: Long, val type: GuideLocale, val url: String)

/** Help center article links: `https://host/hc/{locale}/articles/{id}[-slug]`. */
object GuideUrlParser {
    private val articlePath = Regex("/hc/([^/]+)/articles/(\\d+)")

    fun parseArticleId(url: String): GuideArticleLink {
        val match = articlePath.find(url) ?: throw IllegalArgumentException("Not a Guide article link: $url")
        return GuideArticleLink(match.groupValues[2].toLong(), GuideLocale(match.groupValues[1]), url)
    }

    fun isGuideUrl(url: String, baseUrl: String): Boolean =
        url.startsWith(baseUrl.trimEnd('/')) && articlePath.containsMatchIn(url)
}

object CashierCouponsRepository {
    val dorsalinUseCase = GuideUrlParser
}
