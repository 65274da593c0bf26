/*
 * A step card that inflates its layout into itself and, during construction only, fills its start
 * icon, end icon, header and description from XML attributes. It offers no methods to change them
 * afterward.
 */
package com.mimenex.trading.modules.invitefriend.card.step

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.ViewInviteFriendStepCardBinding
import contextutil.layoutInflater
import app.lifecycle.RoundedDashStyleable

class InviteFriendStepCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewBindingReflector(ViewInviteFriendStepCardBinding::class.java)
        .inflateBinding(this.context.layoutInflater, this, true)

    init {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            RoundedDashStyleable.InviteFriendStepCard,
            0,
            0
        )

        // Unlike the info card, there is no visibility toggling here. A missing drawable passes
        // null, so the icon is empty but keeps its visibility.
        styledAttrs.getDrawable(3)
            .also(binding.startIcon::setImageDrawable)

        styledAttrs.getDrawable(1)
            .also(binding.endIcon::setImageDrawable)

        styledAttrs.getText(2)
            .also(binding.header::setText)

        styledAttrs.getText(0)
            .also(binding.description::setText)

        // Recycled after the last read; the TypedArray must not be used after this.
        styledAttrs.recycle()
    }
}
