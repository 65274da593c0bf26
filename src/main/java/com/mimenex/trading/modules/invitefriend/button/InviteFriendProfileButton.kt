/*
 * A frame-layout view that inflates its own binding, then shows or hides itself and a badge from a
 * view object on each render call. Click listeners set on it are passed to the binding's root.
 */
package com.mimenex.trading.modules.invitefriend.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.ViewInviteFriendProfileButtonBinding
import contextutil.layoutInflater
import app.invitefriend.button.InviteFriendProfileButtonVO

class InviteFriendProfileButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attach set to true, so the layout is added as a child of this view during
     * construction.
     */
    private val binding = ViewBindingReflector(ViewInviteFriendProfileButtonBinding::class.java)
        .inflateBinding(this.context.layoutInflater, this, true)

    fun render(vo: InviteFriendProfileButtonVO) {
        isVisible = vo.isVisible
        binding.badgeView.isVisible = vo.isBadgeVisible
    }

    /**
     * The listener is placed on the binding's root, not on this frame, so calls that reach this
     * override never set a listener on the frame itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
