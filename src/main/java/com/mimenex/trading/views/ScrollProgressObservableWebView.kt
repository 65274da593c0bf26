/*
 * WebView that derives two scroll fractions from scrollY, height and computeVerticalScrollRange.
 * It reports both to optional listeners on every scroll change, including changes made by
 * animateScrollToTop.
 */
package com.mimenex.trading.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView

class ScrollProgressObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_SCROLL_SPEED = 8
    }

    private var verticalScrollProgressListener: VerticalScrollProgressListener? = null
    private var verticalBrowsingProgressListener: VerticalBrowsingProgressListener? = null

    private val verticalScrollRange: Int
        get() = computeVerticalScrollRange()

    /**
     * When the content fits the view, both progress values return 1. This guard also keeps the
     * scroll-progress denominator positive.
     */
    val isPageFullyVisible: Boolean
        get() = verticalScrollRange <= height

    fun clearVerticalBrowsingProgressListener() {
        verticalBrowsingProgressListener = null
    }

    val verticalBrowsingProgress: Float
        get() {
            if (isPageFullyVisible) {
                return 1f
            }
            // Fraction of content seen down to the viewport's bottom edge. For example, scrollY
            // 500, height 1000 and range 3000 give 1500 / 3000 = 0.5.
            return ((scrollY + height).toFloat() / verticalScrollRange).coerceIn(0f, 1f)
        }

    val verticalScrollProgress: Float
        get() {
            if (isPageFullyVisible) {
                return 1f
            }
            // Position within the maximum scroll distance. With scrollY 500, height 1000 and range
            // 3000, this is 500 / 2000 = 0.25.
            return (scrollY.toFloat() / (verticalScrollRange - height)).coerceIn(0f, 1f)
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Both values are recomputed from the new scroll position on each call.
        verticalScrollProgressListener?.onVerticalScrollProgressChanged(isPageFullyVisible, verticalScrollProgress)
        verticalBrowsingProgressListener?.onVerticalBrowsingProgressChanged(verticalBrowsingProgress)
    }

    fun setOnVerticalBrowsingProgressChangeListener(listener: VerticalBrowsingProgressListener) {
        this.verticalBrowsingProgressListener = listener
    }

    fun setOnVerticalScrollProgressChangeListener(listener: VerticalScrollProgressListener?) {
        this.verticalScrollProgressListener = listener
    }

    fun animateScrollToTop() {
        // Animates the scrollY property over 300 ms with deceleration. Each step goes through
        // scrollTo, so onScrollChanged notifies the listeners.
        ObjectAnimator.ofInt(this, "scrollY", scrollY, 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 300L
        }.start()
    }

    interface VerticalScrollProgressListener {
        fun onVerticalScrollProgressChanged(isPageFullyVisible: Boolean, verticalScrollProgress: Float)
    }

    interface VerticalBrowsingProgressListener {
        fun onVerticalBrowsingProgressChanged(verticalBrowsingProgress: Float)
    }
}
