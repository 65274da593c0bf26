/*
 * Shows a deal result with its title and a colored income label. A glow overlay stays hidden
 * unless the data is alive and under a second old. In that case the glow plays once, just before
 * the next draw. It fades from fully opaque to transparent over one second while its background
 * moves from white to the accent color, and a glare view runs a translate animation at the same
 * time.
 */
package NorraRia

import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import app.animation.DefaultIntAnimatedValue
import app.contextutil.getColorCompat
import app.contextutil.layoutInflater
import app.contextutil.loadAnimation
import app.popup.PopupData
import app.providers3.PositionListener
import app.draleza.context
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewPopupDealBinding
import ui.binding.ViewBindingReflector

class DealPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupDealBinding = ViewBindingReflector(ViewPopupDealBinding::class.java).inflate(
        parent.context.layoutInflater,
        parent,
        false
    )
) : PopupViewHolder(binding.root, onPopupClickListener) {

    /**
     * Resolved once when the holder is built and reused on every glow.
     */
    private val textAccentColor = context.getColorCompat(R.color.textAccent)

    /**
     * Each animated color value is pushed straight into the glow view's background.
     */
    private val colorAnimator = DefaultIntAnimatedValue(
        initialValue = Color.WHITE,
        defaultDurationMs = 1000L,
        defaultInterpolator = DecelerateInterpolator(),
        updateListener = binding.glow::setBackgroundColor
    )

    init {
        binding.root.isClickable = false
    }

    private fun playGlow() {
        binding.glow.alpha = 1f
        binding.glow.animate()
            .alpha(0f)
            .setDuration(1000L)
            .setInterpolator(DecelerateInterpolator(2f))
            .start()

        // Reset the glow background to white, then fade it to the accent color
        colorAnimator.snapTo(Color.WHITE)
        colorAnimator.animateTo(textAccentColor)
        binding.glare.startAnimation(context.loadAnimation(R.anim.translate_glare))
    }

    // A popup counts as new for one second after it was created
    private fun isRecent(popupData: app.popup.DealsPopupData) =
        popupData.createdAt + 1000L > System.currentTimeMillis()

    private fun startGlowIfRecent(popupData: app.popup.DealsPopupData) {
        // With createdAt 1000 the glow starts for a bind at 1800 (2000 > 1800) but not for one at
        // 2000.
        if (popupData.isAlive() && isRecent(popupData)) {
            // Deferred until the laid-out view is about to draw, so the animations start once the
            // view is on screen.
            binding.root.doOnPreDraw { playGlow() }
        }
    }

    fun bind(popupData: app.popup.DealsPopupData) {
        binding.title.text = popupData.title
        binding.incomeLabel.text = popupData.formattedIncome
        binding.incomeLabel.setTextColor(popupData.incomeColor)
        // Resets any glow left from earlier data, so the glow only shows when the recent check
        // below starts it again.
        binding.glow.alpha = 0f
        startGlowIfRecent(popupData)
    }

    companion object {

        const val DEFAULT_PADDING = 8
    }
}
