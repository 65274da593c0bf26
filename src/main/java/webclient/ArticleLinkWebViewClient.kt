/*
 * Intercepts WebView navigations, reports each opened link, and extracts a numeric article id from
 * URLs on an article path. Both overloads share one path.
 */
package webclient

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ArticleLinkWebViewClient(
    private val onArticleIdTransitionFoundListener: (Int) -> Unit,
    private val onLinkOpenedListener: () -> Unit
) : WebViewClient() {

    companion object {
        /**
         * Used with contains, so the match may start anywhere but must end with a slash.
         */
        private val ARTICLE_PATH_PATTERN = Regex("/android/\\d.*/$")
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        onLinkOpenedListener()
        // For example, .../android/3/42/ yields 42, which goes to the listener, and the method
        // returns true; a non-numeric last segment returns false, so the WebView loads the URL.
        return extractArticleId(url)?.also(onArticleIdTransitionFoundListener) != null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    // The article id is the last path segment of article links.
    private fun extractArticleId(url: String): Int? =
        if (url.contains(ARTICLE_PATH_PATTERN)) {
            Uri.parse(url).pathSegments.last().toIntOrNull()
        } else null
}
