/*
 * A card view that inflates its layout into itself and fills its header drawable, end icon,
 * description and button text from XML attributes, read once during construction. After that,
 * callers can change only the header text and the button's click listener.
 */
package com.mimenex.trading.modules.invitefriend.card.info

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.ViewInviteFriendInfoCardBinding
import contextutil.layoutInflater
import app.lifecycle.RoundedDashStyleable
import ui.setDrawables

class InviteFriendInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewBindingReflector(ViewInviteFriendInfoCardBinding::class.java)
        .inflateBinding(this.context.layoutInflater, this, true)

    init {
        // The default style attribute and resource are passed as zero, so values come only from
        // the XML attributes and the theme.
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            RoundedDashStyleable.InviteFriendInfoCard,
            0,
            0
        )

        // The numbers are positions in the styleable array. Position 3 is the drawable given to
        // the header.
        styledAttrs.getDrawable(3)
            .also { drawable ->
                binding.header.setDrawables(drawable)
            }

        styledAttrs.getDrawable(2)
            .also { drawable ->
                binding.endIcon.setImageDrawable(drawable)
                // With no drawable attribute, the end icon is hidden rather than left as an empty
                // slot.
                binding.endIcon.isVisible = drawable != null
            }

        // Called even when the attribute is missing, which passes null to the description.
        styledAttrs.getText(1)
            .also(binding.description::setText)

        styledAttrs.getText(0)
            .also { text ->
                binding.button.text = text
                // The button appears only when a text attribute is given.
                binding.button.isVisible = text != null
            }

        // Recycled only after every read, because a recycled TypedArray must not be read.
        styledAttrs.recycle()
    }

    /**
     * The only way to change the header after construction; the description and button text stay
     * fixed.
     */
    fun setHeaderText(text: CharSequence) {
        binding.header.text = text
    }

    fun setOnButtonClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }
}
