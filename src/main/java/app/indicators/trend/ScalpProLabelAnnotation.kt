/*
 * Builds a chart annotation for a ScalpProLabel, pinned at the label's creation time and rate. The
 * label's trend picks an up or down label view. That view becomes the annotation's content and
 * supplies the vertical anchor and Y offset that init applies. Equality and hashing go only by the
 * wrapped label, so two annotations for equal labels count as the same.
 */
package app.indicators.trend

import android.annotation.SuppressLint
import android.content.Context
import app.chart.helpers.AnchoredCustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.mimenex.trading.data.types.Trend

@SuppressLint("ViewConstructor")
class ScalpProLabelAnnotation(
    context: Context,
    private val scalpProLabel: ScalpProLabel
) : AnchoredCustomAnnotation(context) {

    /**
     * This must stay declared above init, because initializers run in order and init reads this
     * view's anchor and offset.
     */
    private val labelView = createLabelView(context, scalpProLabel.trend)

    init {
        x1 = scalpProLabel.createdAt
        y1 = scalpProLabel.rate
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = labelView.verticalAnchorPoint
        translationY = labelView.annotationTranslationY
    }

    private fun createLabelView(context: Context, trend: Trend): AnnotationPlacement {
        val labelView: AnnotationPlacement
        when (trend) {
            // The when covers CALL and PUT with no else branch, so the label view is never null.
            Trend.CALL -> ScalpProLabelUpView(context, scalpProLabel.label)
            Trend.PUT -> ScalpProLabelDownView(context, scalpProLabel.label)
        }.let { view ->
            labelView = view
            contentView = view
        }
        return labelView
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            other !is ScalpProLabelAnnotation -> false
            scalpProLabel != other.scalpProLabel -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return scalpProLabel.hashCode()
    }
}
