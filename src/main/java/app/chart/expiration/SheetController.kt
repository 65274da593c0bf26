/*
 * Draws an expiration overlay on a chart surface: a full-height shaded corridor spanning from
 * purchase time to expiration time, with a 1dp line at its end, plus two countdown labels. The
 * constructor builds all three annotations and hides them. Each bind call then shows or hides them
 * as a group and animates the corridor edges and label anchors toward the new times. The two
 * animations share the corridor box, since one moves its left edge and the other its right edge.
 * isActive remembers the last group visibility between calls.
 */
package app.chart.expiration

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.animation.LongAnimatedValue
import app.chart.helpers.setAnnotationVisible
import app.contextutil.getColorCompat
import app.contextutil.getDimensionPixelOffset
import app.drawables.GradientDrawableFactory
import app.expiration.ExpirationAnnotation
import app.ui.dp
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.mimenex.trading.R
import android.view.animation.LinearInterpolator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Dimensions and colors are resolved once here, so later changes to those resources do not reach
 * an existing overlay.
 */
class ExpirationOverlay(context: Context, @DimenRes topPaddingRes: Int, @ColorRes expirationCorridorColorRes: Int, @ColorRes expirationLineColorRes: Int) {
    private val margin = context.getDimensionPixelOffset(R.dimen.margin_xs)
    private val topPadding = context.getDimensionPixelOffset(topPaddingRes)
    private val corridorColor = context.getColorCompat(expirationCorridorColorRes)
    /**
     * Each color pairs with the offset at the same index in corridorOffsets, so the corridor fades
     * in from transparent, holds its color, then fades out.
     */
    private val corridorColors = intArrayOf(Color.TRANSPARENT, corridorColor, corridorColor, Color.TRANSPARENT)
    private val lineColor = context.getColorCompat(expirationLineColorRes)
    private val lineColors = intArrayOf(Color.TRANSPARENT, lineColor, lineColor, Color.TRANSPARENT)

    private val corridorBox = BoxAnnotation(context)
    private val purchaseLabel = TextTilesAnnotation(context)
    private val expirationLabel = TextTilesAnnotation(context)
    /**
     * Covers every annotation the overlay owns, so group visibility is toggled in one loop.
     */
    private val annotations = setOf<AnnotationBase>(corridorBox, purchaseLabel, expirationLabel)

    /**
     * Starts false, so the init block hides everything until a bind call reports expiration as
     * visible.
     */
    private var isActive = false

    /**
     * Each animated value moves the corridor's start edge and the purchase label's anchor
     * together, so they stay aligned while the animation runs.
     */
    private val purchaseAnimation = LongAnimatedValue(0L, 200L, LinearInterpolator()) {
        corridorBox.x1 = it
        purchaseLabel.x1 = it
    }

    /**
     * This animation drives the corridor's end edge and the expiration label's anchor with the
     * same values.
     */
    private val expirationAnimation = LongAnimatedValue(0L, 200L, LinearInterpolator()) {
        corridorBox.x2 = it
        expirationLabel.x1 = it
    }

    init {
        // With relative Y, 0.0 to 1.0 spans the full chart height whatever price range is visible.
        corridorBox.coordinateMode = AnnotationCoordinateMode.RelativeY
        corridorBox.y1 = 0.0
        corridorBox.y2 = 1.0
        corridorBox.addView(createCorridorView(context))

        corridorBox.setPaddingRelative(corridorBox.paddingStart, topPadding, corridorBox.paddingEnd, corridorBox.paddingBottom)

        purchaseLabel.setGravity(Gravity.END)
        purchaseLabel.setLabelText(context.getString(R.string.chart_time_until_purchase))
        // Anchoring on the right makes the purchase label end at purchase time, which puts it to
        // the left of the corridor.
        purchaseLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Right
        purchaseLabel.setPaddingRelative(purchaseLabel.paddingStart, topPadding, margin, purchaseLabel.paddingBottom)

        expirationLabel.setGravity(Gravity.START)
        expirationLabel.setLabelText(context.getString(R.string.chart_time_until_expiration))
        // The expiration label starts at expiration time, which puts it to the right of the
        // corridor.
        expirationLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Left
        expirationLabel.setPaddingRelative(margin, topPadding, expirationLabel.paddingEnd, expirationLabel.paddingBottom)

        annotations.forEach {
            it.setIsHidden(!isActive)
        }
    }

    fun bind(vo: ExpirationAnnotation, surface: IxveVioSurface) {
        // The surface is only touched when visibility actually flips, so repeated binds with the
        // same flag do no visibility work.
        if (isActive != vo.isExpirationVisible) {
            annotations.forEach {
                it.setAnnotationVisible(vo.isExpirationVisible, surface)
            }
            isActive = vo.isExpirationVisible
        }
        if (vo.isExpirationVisible) {
            // This runs after the group toggle, so the purchase label can stay hidden while the
            // corridor and expiration label are shown.
            purchaseLabel.setAnnotationVisible(vo.isPurchaseVisible, surface)
            purchaseAnimation.animate(vo.purchaseTimeMs)
            expirationAnimation.animate(vo.expirationTimeMs)
            // Durations print as minutes and seconds, so 125,000 ms shows as 02:05. Hours are
            // dropped, so 3,725,000 ms also shows as 02:05.
            purchaseLabel.setValueText(timeFormat.format(vo.timeToPurchaseMs))
            expirationLabel.setValueText(timeFormat.format(vo.timeToExpirationMs))
        }
    }

    private fun createCorridorView(context: Context): FrameLayout {
        return FrameLayout(context).apply {
            fun applyLayoutParams(layoutParams: ViewGroup.LayoutParams) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Layout params may not be final until the view sits in its parent. The listener
            // defers the setup until attachment and removes itself, so it runs only once.
            if (isAttachedToWindow) {
                applyLayoutParams(layoutParams)
            }
            else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        applyLayoutParams(layoutParams)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }

            background = GradientDrawableFactory.createGradientDrawable(corridorColors, corridorOffsets)

            // vertical line at the end of the corridor
            addView(View(context).apply {
                fun applyLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
                    // The cast relies on this view's parent being the corridor FrameLayout.
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.width = 1f.dp.roundToInt()
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // END gravity pins the 1dp line to the corridor's right edge, which sits at
                    // the expiration time.
                    params.gravity = Gravity.END
                    this.layoutParams = params
                }

                if (isAttachedToWindow) {
                    applyLayoutParams(layoutParams)
                }
                else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            applyLayoutParams(layoutParams)
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    })
                }

                background = GradientDrawableFactory.createGradientDrawable(lineColors, corridorOffsets)
            })
        }
    }

    companion object {
        /**
         * UTC keeps a millisecond duration from being shifted by the device's time zone offset.
         */
        private val timeFormat = (DateFormat.getDateTimeInstance() as SimpleDateFormat).apply {
            applyPattern("mm:ss")
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val corridorOffsets = floatArrayOf(0f, 0.28f, 0.72f, 1f)
    }
}
