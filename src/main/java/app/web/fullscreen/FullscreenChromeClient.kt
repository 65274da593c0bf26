/*
 * Shows a web page's fullscreen view on a black FrameLayout over the host container and forwards
 * fullscreen requests and load progress to FullscreenCallbacks. The container and callback fields
 * are set together on show and cleared together on hide, so a non-null callback means a view is on
 * screen.
 */
package app.web.fullscreen

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.fullscreen.NavigationContainerHost

class FullscreenChromeClient(
    private val fullscreenContainer: NavigationContainerHost,
    private val educationArticleCallback: FullscreenCallbacks
) : WebChromeClient() {

    private var customViewContainer: FrameLayout? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // The callback is notified even when the guard in showCustomView then turns the view away.
        educationArticleCallback.onFullscreenRequested()
        showCustomView(view, callback)
    }

    override fun onHideCustomView() {
        hideCustomView()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        educationArticleCallback.reportProgress(newProgress)
    }

    private fun showCustomView(view: View, callback: CustomViewCallback) {
        // Only one custom view at a time; release the new one right away.
        if (customViewCallback != null) {
            callback.onCustomViewHidden()
            return
        }
        val container = fullscreenContainer.containerView
        customViewContainer = FrameLayout(container.context).apply {
            setBackgroundColor(Color.BLACK)
            addView(view, MATCH_PARENT, MATCH_PARENT)
        }
        (container.parent as ViewGroup).addView(customViewContainer, MATCH_PARENT, MATCH_PARENT)
        customViewCallback = callback
    }

    /**
     * Returns false when nothing is shown. Otherwise it removes the overlay before telling WebView
     * the view is hidden, and returns true.
     */
    fun hideCustomView(): Boolean {
        if (customViewCallback == null) {
            return false
        }
        (customViewContainer?.parent as FrameLayout?)?.removeView(customViewContainer)
        customViewContainer = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        return true
    }
}
