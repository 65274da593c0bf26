/*
 * Shows a pulsing glow marker on a chart, at a point supplied by the chart's update callback.
 * GlowAnnotation anchors a GlowView at its centre. GlowView runs a repeating eased animation, and
 * the animation's progress picks one of the bitmaps prerendered by a GlowFrameCache, with a small
 * solid dot drawn on top. The cache lives in the companion object, is built by the first
 * annotation created and is then shared by every later instance.
 */
package app.chart.annotation

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import app.contextutil.getColorCompat
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class GlowAnnotation(context: Context) : CustomAnnotation(context), ChartUpdateListener {

    companion object {

        private var bitmapCache: GlowFrameCache? = null

        fun getBitmapCache(): GlowFrameCache? {
            return bitmapCache
        }
    }

    private val glowView: GlowView

    init {
        // All frames are rendered in the cache constructor, so only the first annotation does that
        // work and later ones reuse the result.
        if (bitmapCache == null) {
            bitmapCache = GlowFrameCache(context)
        }

        glowView = GlowView(context)
        setContentView(glowView)
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = VerticalAnchorPoint.Center
    }

    /**
     * Coordinates are stored before the attach check, so an annotation updated while detached
     * still has its latest position. When attached, an off-screen point hides it, and an on-screen
     * point shows, repositions and redraws it.
     */
    override fun onChartUpdate(x: Double, y: Double, isOnScreen: Boolean) {
        x1 = x
        y1 = y
        if (!isAttached) {
            return
        }
        if (isOnScreen) {
            makeVisible()
            updateAnnotationPlacement()
            refresh()
        } else {
            makeInvisible()
        }
    }

    internal class GlowView constructor(context: Context) : View(context) {

        private val glowColor = context.getColorCompat(R.color.colorChartGlowPointInner)
        /**
         * Serves as both source and destination rectangle, so the cached bitmap, which has the
         * same glow-size dimensions, is drawn unscaled at the view's top-left.
         */
        private val bounds = Rect(0, 0, GlowConfig.getGlowSize(), GlowConfig.getGlowSize())
        private val paint = Paint()
        private val animator = ValueAnimator.ofFloat(0f, 1f)
        /**
         * Cubic ease-in: 0.5 maps to 0.125, so the glow grows slowly at first and quickly near the
         * end of each cycle.
         */
        private val interpolator = TimeInterpolator { input -> cube(input) }

        private var fraction = 0f

        init {
            with(paint) {
                style = Paint.Style.FILL
                color = glowColor
                isAntiAlias = true
            }

            // The minimum size makes the view at least as large as a glow bitmap, so a full frame
            // fits.
            minimumHeight = GlowConfig.getGlowSize()
            minimumWidth = GlowConfig.getGlowSize()

        }

        private fun cube(input: Float) = input * input * input

        private fun updateFraction(valueAnimator: ValueAnimator) {
            fraction = valueAnimator.animatedFraction
            invalidate()
        }

        /**
         * Maps a fraction in 0..1 to a frame index in 0..last. With 157 frames, 0.5 gives
         * floor(156 * 0.5) = 78, and 1.0 gives 156, the final frame.
         */
        private fun indexFor(fraction: Float): Int = kotlin.math.floor(GlowConfig.getLastFrameIndex() * fraction).toInt()

        /**
         * The animation runs only while attached and restarts every 2500 ms. Each update stores
         * the animated fraction and invalidates the view, which triggers onDraw.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            animator.apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 2500L
                setInterpolator(this@GlowView.interpolator)
                addUpdateListener { updateFraction(it) }
                addListener(GlowAnimationListener())
                start()
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()

            animator.cancel()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Nothing is drawn before the first update or whenever the fraction is zero.
            if (fraction > 0f) {
                val index = indexFor(fraction)

                // The cache is null only if no GlowAnnotation has been built yet; in that case
                // only the dot is drawn.
                val cached = getBitmapCache()?.getFrame(index)
                if (cached != null) {
                    canvas.drawBitmap(cached, bounds, bounds, null)
                }
                val edge = GlowConfig.getGlowSize() / 2f
                // The dot, whose radius is the margin, is drawn after the bitmap so it sits on top
                // of the glow at the view's centre.
                canvas.drawCircle(edge, edge, GlowConfig.getMarginDp(), paint)
            }
        }

        /**
         * Repeats are forwarded to onAnimationStart, and every callback body is empty.
         */
        private class GlowAnimationListener : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

        }

    }

}
