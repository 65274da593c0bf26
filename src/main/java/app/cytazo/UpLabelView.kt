/*
 * The up-trend CytaZoView: it inflates its layout into this frame, anchors at the top and takes
 * up-specific animations and offset. setForm switches between the full label and a small point,
 * then re-centres the scale pivot.
 */
package app.cytazo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.contextutil.layoutInflater
import app.contextutil.loadDimension
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewSocialCytaZoUpBinding
import ui.binding.ViewBindingReflector

class UpLabelView(context: Context) : FrameLayout(context), CytaZoView {
    /**
     * Passing true attaches the inflated layout as this FrameLayout's child, so no extra addView
     * is needed.
     */
    private val binding: ViewSocialCytaZoUpBinding =
        ViewBindingReflector(ViewSocialCytaZoUpBinding::class.java).inflateBinding(this.context.layoutInflater, this, true)

    override val verticalAnchorPoint = VerticalAnchorPoint.Top

    override val appearAnimationRes = R.anim.social_deal_up_appear

    override val disappearAnimationRes = R.anim.social_deal_up_disappear

    override val scaleLayout: View = binding.scaleLayout
    override val dealAmountLabel: TextView = binding.dealAmountLabel
    /**
     * The offset is read from a dimension resource, so it follows screen density rather than being
     * fixed in pixels.
     */
    override val annotationTranslationY = context.loadDimension(R.dimen.social_deal_card_up_translation_y)

    // Scale from the horizontal center of the top edge once the layout is measured
    override fun updatePivot() {
        // Deferred to pre-draw because width is zero until measured; a width of 120 gives pivotX
        // 60.
        binding.scaleLayout.doOnPreDraw {
            binding.scaleLayout.pivotX = binding.scaleLayout.width / 2f
            binding.scaleLayout.pivotY = 0f
        }
    }

    /**
     * LABEL shows arrow and amount and hides the dot, SMALL_POINT does the reverse; the scale
     * layout's size changes, so the pivot is recomputed.
     */
    override fun setForm(socialCytaZoForm: CytaZoForm) {
        when (socialCytaZoForm) {
            CytaZoForm.LABEL -> {
                binding.smallView.isGone = true
                binding.arrowView.isVisible = true
                binding.dealAmountLabel.isVisible = true
            }
            CytaZoForm.SMALL_POINT -> {
                binding.smallView.isVisible = true
                binding.arrowView.isGone = true
                binding.dealAmountLabel.isGone = true
            }
        }
        updatePivot()
    }

}
