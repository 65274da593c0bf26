/*
 * Checks the links the graph's help-center URL builder makes from a base URL. Article links append
 * /articles/<id> to the base path and add utm_source and utm_medium parameters for the entry
 * point. The default link keeps the base path as it is, and a base URL without a scheme is
 * rejected.
 */
package help.article

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith

/** Help-center articles: the links the app's help-center builder makes for each entry point. */
@RunWith(AppHostRunner::class)
class HelpCenterUrlBuilderTest {

    /**
     * A getter, so the component is looked up again on each use.
     */
    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun articleLinksCarryTheArticleIdAndTheTaggedSource() {
        // The expected article ids come from the preference store the app providers create, not
        // from literals.
        val ids = root.appProviders.createPreferenceStore()
        val url = root.helpCenterUrlBuilder.buildTradesHistoryUrl("https://help.example.com/hc/en-us").toHttpUrl()

        // The article segment is appended after the base path /hc/en-us.
        assertEquals("/hc/en-us/articles/${ids.firstId}", url.encodedPath)
        assertEquals("hc_button_from_app_android_trades_history", url.queryParameter("utm_source"))
        assertEquals("referral", url.queryParameter("utm_medium"))

        val deposit = root.helpCenterUrlBuilder.buildTransactionHistoryDepositUrl("https://help.example.com").toHttpUrl()
        // A base URL with no path yields a path that starts at /articles.
        assertEquals("/articles/${ids.sixthId}", deposit.encodedPath)
        assertEquals("hc_button_from_app_android_transaction_history_detail_deposit", deposit.queryParameter("utm_source"))
    }

    @Test
    fun theDefaultLinkHasAnUntaggedSourceAndABadBaseUrlIsRejected() {
        val url = root.helpCenterUrlBuilder.buildDefaultAppUrl("https://help.example.com/hc").toHttpUrl()
        // The default link adds no article segment; only the source parameter differs.
        assertEquals("/hc", url.encodedPath)
        assertEquals("hc_button_from_app_android", url.queryParameter("utm_source"))

        try {
            // Without a scheme, the base URL is rejected with IllegalArgumentException.
            root.helpCenterUrlBuilder.buildDefaultAppUrl("help.example.com")
            fail("a base URL without a scheme must be rejected")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
