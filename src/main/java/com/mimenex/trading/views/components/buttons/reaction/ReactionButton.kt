/*
 * Shows a like or dislike reaction as a card whose stroke, background and face icon follow its
 * selected state. The selected and enabled state and the click handling live on the inner root
 * card rather than on this frame, and the colour and icon getters read that state. Callers change
 * state through bind. Calling markNextChangeAnimated first makes that one bind animate the colours
 * and crossfade the icon; otherwise everything switches at once.
 */
package com.mimenex.trading.views.components.buttons.reaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.animation.DefaultIntAnimatedValue
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewReactionButtonBinding
import contextutil.layoutInflater
import contextutil.resolveColor
import app.reaction.ReactionButtonVO
import app.ui.crossfade
import ui.binding.ViewBindingReflector

class ReactionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewBindingReflector(ViewReactionButtonBinding::class.java).inflateBinding(context.layoutInflater, this, true)

    private val selectedStrokeColor = context.resolveColor(R.color.strokeAccent)
    private val unselectedStrokeColor = context.resolveColor(R.color.strokeActive)
    private val selectedBackgroundColor = context.resolveColor(R.color.backgroundHighlight)
    private val unselectedBackgroundColor = context.resolveColor(R.color.backgroundSurface)

    /**
     * These getters are recomputed from the current selection on every read, so they give the
     * right values only after isSelected has been updated.
     */
    private val strokeColor get() = if (isSelected) selectedStrokeColor else unselectedStrokeColor
    private val backgroundColor get() = if (isSelected) selectedBackgroundColor else unselectedBackgroundColor

    private val likeIconRes get() = if (isSelected) R.drawable.ic_face_smile_32 else R.drawable.ic_face_smile_outlined_32
    private val dislikeIconRes get() = if (isSelected) R.drawable.ic_face_sad_32 else R.drawable.ic_face_sad_outlined_32

    /**
     * Lazy, so each animator is built on the first updateIcon call and starts from the colour
     * current at that moment. The companion factories receive the button explicitly.
     */
    private val strokeColorAnimator by lazy { createStrokeColorAnimator(this) }
    private val backgroundColorAnimator by lazy { createBackgroundColorAnimator(this) }
    private var pendingAnimation = false

    /**
     * These overrides redirect to reactionButtonRoot, so this class never consults the frame's own
     * selected and enabled flags.
     */
    override fun isSelected() = binding.reactionButtonRoot.isSelected
    override fun isEnabled() = binding.reactionButtonRoot.isEnabled

    override fun setEnabled(enabled: Boolean) {
        binding.reactionButtonRoot.isEnabled = enabled
    }
    override fun setSelected(selected: Boolean) {
        binding.reactionButtonRoot.isSelected = selected
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.reactionButtonRoot.setOnClickListener(l)
    }

    fun markNextChangeAnimated() {
        pendingAnimation = true
    }

    fun bind(vo: ReactionButtonVO) {
        // Selection is set before updateIcon so that strokeColor, backgroundColor and the icon
        // getters see the new state. For example, a vo with selected true and like true yields
        // strokeAccent, backgroundHighlight and ic_face_smile_32.
        isSelected = vo.selected
        binding.label.text = vo.text

        updateIcon(vo.like, pendingAnimation)

        // Cleared after use, so markNextChangeAnimated applies to a single bind only.
        pendingAnimation = false
    }

    private fun updateIcon(isLike: Boolean, isAnimated: Boolean) {
        // update icon
        val iconRes = if (isLike) likeIconRes else dislikeIconRes
        if (isAnimated) {
            strokeColorAnimator.animateTo(strokeColor)
            backgroundColorAnimator.animateTo(backgroundColor)

            // On the animated path the colours tween towards their targets while the icon
            // crossfades from the old resource to the new one.
            binding.icon.crossfade(R.anim.image_change_out, R.anim.image_change_in, iconRes, false, 500L, 0.45f)
        } else {
            strokeColorAnimator.jumpTo(strokeColor, true)
            backgroundColorAnimator.jumpTo(backgroundColor, true)

            binding.icon.setImageResource(iconRes)
        }
    }

    companion object {
        const val cornerRadius = 8

        private fun applyStrokeColor(button: ReactionButton, color: Int) {
            button.binding.reactionButtonRoot.setStrokeColor(color)
        }

        private fun applyBackgroundColor(button: ReactionButton, color: Int) {
            button.binding.reactionButtonRoot.setCardBackgroundColor(color)
        }

        private fun createStrokeColorAnimator(button: ReactionButton) = DefaultIntAnimatedValue(button.strokeColor, 500L, AccelerateInterpolator(3f)) {
            applyStrokeColor(button, it)
        }

        private fun createBackgroundColorAnimator(button: ReactionButton) = DefaultIntAnimatedValue(button.backgroundColor, 500L, OvershootInterpolator(3f)) {
            applyBackgroundColor(button, it)
        }
    }
}
