/*
 * Marks a time on the chart with a vertical band that spans the full plot height and covers one
 * hour of x from the given time. The band is a child view whose gradient background is transparent
 * at both ends and solid in between. Its size is set once the view is attached, and its top
 * padding comes from a dimension resource.
 */
package app.deal.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import app.ui.DimensionUtils
import contextutil.getColorCompat
import contextutil.getDimensionPixelOffset
import app.drawables.GradientDrawableFactory

@SuppressLint("ViewConstructor")
internal class TimeRangeBand(context: Context, topPaddingRes: Int, colorRes: Int, timePosition: Long) : BoxAnnotation(context) {

    companion object {
        private val oneHourMillis = TimeUnit.HOURS.toMillis(1)
        /**
         * The color is solid between 28% and 72% of the gradient and fades to transparent over the
         * outer 28% on each side.
         */
        private val gradientStops = floatArrayOf(0.0f, 0.28f, 0.72f, 1.0f)
    }

    private val color = context.getColorCompat(colorRes)
    private val gradientColors = intArrayOf(Color.TRANSPARENT, color, color, Color.TRANSPARENT)

    init {
        // In RelativeY mode, y1 0 and y2 1 cover the whole height whatever the visible y range,
        // while x stays in chart time.
        coordinateMode = AnnotationCoordinateMode.RelativeY
        y1 = 0.0
        y2 = 1.0
        addView(createBandView(context))
        val topPadding = context.getDimensionPixelOffset(topPaddingRes)
        setPaddingRelative(paddingStart, topPadding, paddingEnd, paddingBottom)
        setPosition(timePosition)
    }

    private fun createBandView(context: Context): View {
        val view = View(context)
        // Layout params are only available once the view is attached.
        if (view.isAttachedToWindow) {
            view.layoutParams.width = DimensionUtils.dpToPx(1.0f).roundToInt()
            view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // A freshly created view is not attached yet, so this branch runs; the listener
            // removes itself, so the size is set only on the first attach.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.layoutParams.width = DimensionUtils.dpToPx(1.0f).roundToInt()
                    view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
        view.background = GradientDrawableFactory.createGradientDrawable(gradientColors, gradientStops)
        return view
    }

    private fun setPosition(time: Long) {
        x1 = time
        // x2 is one hour, 3,600,000 ms, after x1.
        x2 = time + oneHourMillis
    }
}
