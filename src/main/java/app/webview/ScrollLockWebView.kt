/*
 * WebView that withholds onScrollChanged notifications unless scrollEnabled is set; @JvmOverloads
 * generates the constructors needed for creation from code or XML.
 */
package app.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollLockWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0,
) : WebView(context, attrs, defStyleAttrs, defStyleRes) {
    private  var scrollEnabled: Boolean = false

    // Scroll changes are passed on only while scrollEnabled is set.
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // onScrollChanged runs after the position has moved, so skipping super withholds only the
        // notification.
        if (scrollEnabled) {
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }
}
