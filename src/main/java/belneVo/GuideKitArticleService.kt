/*
 * Adapts the ArticleRepository contract onto GuideKitRepository. Opening and fetching parse the
 * URL string and delegate with the article id and locale. Id parsing and guide-URL matching go
 * through CashierCouponsRepository.dorsalinUseCase, and matching first needs the settings' base
 * URL.
 */
package belneVo

import guide.repository.ArticleRepository
import app.cache.GuideKitRepository
import guidemodel.CashierCouponsRepository
import guidemodel.GuideArticle
import guidemodel.GuideLocale
import java.net.URISyntaxException
import zendesk.core.android.internal.parseUrl

class GuideKitArticleService(private val guideKitRepository: GuideKitRepository) : ArticleRepository {

    /**
     * A URL parse failure is declared to escape as URISyntaxException rather than be wrapped in
     * the returned Result.
     */
    @Throws(URISyntaxException::class)
    override suspend fun openGuide(
        url: String,
        articleId: Long,
        guideLocale: GuideLocale,
    ): Result<Unit> = guideKitRepository.openArticle(
        articleId,
        guideLocale,
        url.parseUrl(),
    )

    @Throws(URISyntaxException::class)
    override suspend fun fetchGuide(
        url: String,
        articleId: Long,
        guideLocale: GuideLocale,
    ): Result<GuideArticle> = guideKitRepository.fetchArticle(
        articleId,
        guideLocale,
        url.parseUrl(),
    )

    /**
     * Unlike openGuide and fetchGuide, any exception is caught here and returned as a failed
     * Result.
     */
    override fun parseArticleId(url: String): Result<Any> = try {
        Result.success(CashierCouponsRepository.dorsalinUseCase.parseArticleId(url))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun isGuideUrl(url: String): Boolean {
        // Without settings the URL cannot be matched, so it is not treated as a guide URL.
        val redirectUrl = guideKitRepository.fetchSettings()
            .onFailure {
                // This return exits isGuideUrl itself, so getOrThrow below only runs on success
                // and does not throw.
                return false
            }
            .getOrThrow()

        return CashierCouponsRepository.dorsalinUseCase.isGuideUrl(url, redirectUrl.baseUrl())
    }
}
