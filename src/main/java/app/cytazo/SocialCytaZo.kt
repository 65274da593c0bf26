/*
 * Places a deal marker on a chart surface at the deal's open time and rate, inside a nested
 * annotation that holds a view chosen by trend. Constructing the object adds the marker at once
 * through show, which plays an appear animation only if that point lies in the visible axis
 * ranges. update takes the marker off the surface, after a disappear animation when the point is
 * visible and at once otherwise. updateForm restyles the view in place, and each add or remove on
 * the surface runs inside runSuspended.
 */
package app.cytazo

import android.content.Context
import android.view.View
import androidx.core.view.doOnPreDraw
import app.animation.setOnEndListener
import app.chart.helpers.AnchoredCustomAnnotation
import app.chart.helpers.runSuspended
import app.contextutil.loadAnimation
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.data.model.IRange
import com.mimenex.trading.data.types.Trend
import java.util.Date

class SocialCytaZo(
    surface: IxveVioSurface,
    socialCytaZoFormVO: CytaZoState,
    openQuoteCreatedAt: Date,
    dealRate: Double,
    trend: Trend,
    amount: String
) {
    val openedAt: Date = openQuoteCreatedAt
    val dealRate: Double = dealRate
    val trend: Trend = trend
    val amount: String = amount
    private val context: Context = surface.context
    private val annotation: SocialDealAnnotation = SocialDealAnnotation(this, socialCytaZoFormVO)

    init {
        show(surface)
    }

    @Suppress("UNCHECKED_CAST")
    private fun isInVisibleRange(surface: IxveVioSurface): Boolean {
        val openedAt = openedAt
        val rate = dealRate
        // These unchecked casts assume the default x-axis holds Date values and the default y-axis
        // holds Double values; another axis type would fail when isValueWithinRange is called.
        val visibleXRange = surface.xAxes.default.visibleRange as IRange<Date>
        val visibleYRange = surface.yAxes.default.visibleRange as IRange<Double>
        return visibleXRange.isValueWithinRange(openedAt)
                && visibleYRange.isValueWithinRange(rate)
    }

    /**
     * Despite the name, both branches end by removing the annotation; only a visible marker waits
     * for its disappear animation before removal.
     */
    fun update(surface: IxveVioSurface) {
        if (isInVisibleRange(surface)) {
            annotation.animateDisappear {
                removeLabel(surface)
            }
        } else {
            removeLabel(surface)
        }
    }

    fun removeLabel(surface: IxveVioSurface) {
        surface.runSuspended {
            surface.annotations.remove(annotation)
        }
    }

    fun show(surface: IxveVioSurface) {
        // The animation is deferred by doOnPreDraw, so it starts only after the annotation added
        // below is laid out; off-screen markers are still added, just without animation.
        if (isInVisibleRange(surface)) {
            annotation.animateAppear()
        }

        surface.runSuspended {
            surface.annotations.add(annotation)
        }
    }

    fun updateForm(socialCytaZoFormVO: CytaZoState) {
        annotation.applyForm(socialCytaZoFormVO)
    }

    private class SocialDealAnnotation(
        label: SocialCytaZo,
        socialCytaZoFormVO: CytaZoState
    ) : AnchoredCustomAnnotation(label.context) {

        /**
         * Declared before init so the view exists when init reads its anchor and translation;
         * createView also installs it as contentView.
         */
        private val view: CytaZoView = createView(label.context, label.trend)

        init {
            x1 = label.openedAt
            y1 = label.dealRate
            horizontalAnchorPoint = HorizontalAnchorPoint.Center
            // Anchor and vertical offset come from the trend-specific view, so each variant sets
            // its own position relative to the point.
            verticalAnchorPoint = view.verticalAnchorPoint
            translationY = view.annotationTranslationY
            view.setDealAmount(label.amount)
            applyForm(socialCytaZoFormVO)
        }

        private fun createView(context: Context, trend: Trend): CytaZoView {
            // Exhaustive over Trend: CALL gets the up view, PUT the down view.
            val view = when(trend) {
                Trend.CALL -> UpLabelView(context)
                Trend.PUT -> DownCytaZoView(context)
            }

            contentView = view

            return view
        }

        fun animateAppear() {
            doOnPreDraw {
                startAnimation(context.loadAnimation(view.appearAnimationRes))
            }
        }

        fun applyForm(socialCytaZoFormVO: CytaZoState) {
            view.setForm(socialCytaZoFormVO.form)
            view.setScale(socialCytaZoFormVO.scale)
        }

        fun animateDisappear(doOnEnd: () -> Unit) {
            context.loadAnimation(view.disappearAnimationRes).apply {
                setOnEndListener {
                    // Hiding the view keeps it hidden once the animation's transform ends, and
                    // post runs the removal on a later message instead of inside the listener.
                    setVisibility(View.GONE)

                    post {
                        doOnEnd()
                    }
                }

                startAnimation(this)
            }
        }
    }
}
