/*
 * Builds help center links tagged with UTM tracking parameters. Each public builder appends an
 * article path to the given base URL, using one id from HelpCenterIds; buildHelpUrl then parses
 * the result and adds utm_source, utm_medium and utm_campaign. buildDefaultAppUrl tags the base
 * URL as is.
 */
package help.article

import app.status.StatusViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl

class HelpCenterUrlBuilder(
    private val statusUseCase: StatusViewModel,
    private val helpCenterArticleIdProvider: HelpCenterIds
) {
    fun buildTransactionDetailUrl(url: String): String =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.fourthId).let { url + it },
            "transaction_detail_status"
        )

    fun buildSplashScreenUrl(url: String) =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.fifthId).let { url + it },
            "splash_screen"
        )

    fun buildDefaultAppUrl(url: String): String = buildHelpUrl(url)

    /**
     * Shares the splash_screen source with buildSplashScreenUrl but uses a different article id.
     */
    fun buildSplashArticleUrl(url: String): String =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.secondId).let { url + it },
            "splash_screen"
        )

    fun buildTradesHistoryUrl(url: String): String =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.firstId).let { url + it },
            "trades_history"
        )

    fun buildTransactionHistoryDepositUrl(url: String): String =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.sixthId).let { url + it },
            "transaction_history_detail_deposit"
        )

    fun buildTransactionHistoryWithdrawalUrl(url: String): String =
        buildHelpUrl(
            String.format("/articles/%s", helpCenterArticleIdProvider.thirdId).let { url + it },
            "transaction_history_detail_withdrawal"
        )

    private fun buildHelpUrl(helpCenterBaseUrl: String, article: String? = null): String {
        // A blank or missing article gives the plain source; otherwise the article is appended, so
        // "trades_history" yields "hc_button_from_app_android_trades_history".
        val utmSource = if (article.isNullOrBlank()) {
            "hc_button_from_app_android"
        } else {
            "hc_button_from_app_android_" + article
        }
        // toHttpUrl throws IllegalArgumentException unless the string is a valid http or https
        // URL; when the user status is null, utm_campaign is added with no value.
        return helpCenterBaseUrl.toHttpUrl().newBuilder()
            .addQueryParameter("utm_source", utmSource)
            .addQueryParameter("utm_medium", "referral")
            .addQueryParameter(
                "utm_campaign",
                statusUseCase.getUserStatus()?.name
            )
            .toString()
    }

    companion object
}
