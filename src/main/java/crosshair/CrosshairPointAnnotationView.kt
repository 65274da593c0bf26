/*
 * Chart annotation view that draws the crosshair point, centered on its anchor. It inflates its
 * layout into itself, and bind copies each field of a CrosshairPointVO onto the inflated image.
 */
package crosshair

import android.content.Context
import android.view.View
import app.chart.helpers.AnchoredCustomAnnotation
import app.contextutil.getTintedDrawable
import app.contextutil.layoutInflater
import app.ui.setImageTint
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.databinding.ViewCrosshairPointAnnotationBinding
import ui.binding.ViewBindingReflector

internal class CrosshairPointAnnotationView(context: Context) : AnchoredCustomAnnotation(context) {

    /**
     * The attach flag is true, so the inflated layout becomes a child of this annotation view.
     */
    private val binding =
        ViewBindingReflector(ViewCrosshairPointAnnotationBinding::class.java)
            .inflateBinding(context.layoutInflater(), this, true)

    init {
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        verticalAnchorPoint = VerticalAnchorPoint.Center
    }

    fun bind(vo: CrosshairPointVO) {
        binding.image.run {
            visibility = if (vo.isVisible) View.VISIBLE else View.GONE
            // A null backgroundRes clears any earlier background, so rebinding from a later stage
            // to AddPoint1 removes the oval.
            background = vo.backgroundRes?.let(context::getTintedDrawable)
            setImageResource(vo.imageRes)
            setImageTint(vo.imageColor)
            val padding = vo.padding
            // The same padding goes on all four sides. It is 0 at AddPoint1, so the crosshair icon
            // fills the view.
            setPadding(padding, padding, padding, padding)
        }
    }
}
