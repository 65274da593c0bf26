/*
 * Shows a deal label view anchored with VerticalAnchorPoint.Bottom, using the down appear and
 * disappear animations. Its layout is inflated from the binding and attached to the view itself.
 * Switching form toggles the amount label and arrow against the small point view. Changing either
 * the form or the amount moves the scaling pivot to the bottom centre once layout has measured the
 * new size.
 */
package app.cytazo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import app.contextutil.getDimen
import app.contextutil.layoutInflater
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewSocialCytaZoDownBinding
import ui.binding.ViewBindingReflector

class DownCytaZoView(context: Context) : FrameLayout(context), CytaZoView {

    companion object {}

    override val verticalAnchorPoint = VerticalAnchorPoint.Bottom

    override val annotationTranslationY = context.getDimen(R.dimen.social_deal_card_down_translation_y)

    override val appearAnimationRes = R.anim.social_deal_down_appear

    override val disappearAnimationRes = R.anim.social_deal_down_disappear

    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding: ViewSocialCytaZoDownBinding =
        ViewBindingReflector(ViewSocialCytaZoDownBinding::class.java).inflateBinding(
            this.context.layoutInflater(),
            this,
            true
        )

    /**
     * doOnPreDraw waits for the next draw, when width and height reflect the new content. A
     * bottom-centre pivot keeps the bottom edge fixed while setScale shrinks the view; for
     * example, a 120x40 layout gets pivot (60, 40).
     */
    override fun updatePivot() {
        binding.scaleLayout.doOnPreDraw {
            binding.scaleLayout.pivotX = binding.scaleLayout.width / 2f
            binding.scaleLayout.pivotY = binding.scaleLayout.height.toFloat()
        }
    }

    override val scaleLayout: View
        get() = binding.scaleLayout

    override val dealAmountLabel: TextView
        get() = binding.dealAmountLabel

    override fun setForm(socialCytaZoForm: CytaZoForm) {
        when (socialCytaZoForm) {
            CytaZoForm.LABEL -> {
                binding.dealAmountLabel.visibility = View.VISIBLE
                binding.arrowView.visibility = View.VISIBLE
                binding.smallView.visibility = View.GONE
            }
            CytaZoForm.SMALL_POINT -> {
                binding.dealAmountLabel.visibility = View.GONE
                binding.arrowView.visibility = View.GONE
                binding.smallView.visibility = View.VISIBLE
            }
        }
        // Changing visibility alters the measured size, so the pivot is refreshed.
        updatePivot()
    }
}
