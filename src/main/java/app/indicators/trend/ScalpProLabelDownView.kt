/*
 * Inflates the down-trend label layout into this frame and shows the given text in it. It also
 * reports a bottom vertical anchor and a Y offset, read once from a dimension resource, which
 * ScalpProLabelAnnotation applies to place itself.
 */
package app.indicators.trend

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import ui.binding.ViewBindingReflector
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewScalpProLabelDownBinding
import contextutil.dimenFloat
import contextutil.layoutInflater

@SuppressLint("ViewConstructor")
class ScalpProLabelDownView(
    context: Context,
    label: String
) : FrameLayout(context), AnnotationPlacement {

    override val verticalAnchorPoint = VerticalAnchorPoint.Bottom
    override val annotationTranslationY = dimenFloat(context, R.dimen.scalp_pro_label_down_translation_y)

    init {
        val binding = ViewBindingReflector(ViewScalpProLabelDownBinding::class.java)
            .inflateBinding(this.context.layoutInflater, this, true)
        binding.label.text = label
    }
}
