/*
 * Supplies an opaque layout that absorbs touches and has a close button, which acts like pressing
 * back in the hosting activity. Subclasses inflate their own content after this layout.
 */
package com.mimenex.trading.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.LayoutClosableBinding
import contextutil.findComponentActivity
import contextutil.getColor
import contextutil.layoutInflater
import navigation.dispatchBackPressed

/**
 * A layout with a visible close button.
 */
open class ClosableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBindingReflector(LayoutClosableBinding::class.java).inflateBinding(
        this.context.layoutInflater(),
        this,
        true
    )

    init {
        setBackgroundColor(getColor(context, R.color.backgroundBase))
        // A clickable view consumes touches, so taps don't fall through to the views underneath.
        isClickable = true
        isFocusable = true

        binding.closeView.setOnClickListener { onCloseClicked(context, it) }
    }

    private companion object {
        // Closing acts like a back press on the hosting activity
        private fun onCloseClicked(context: Context, view: View) {
            // If the context resolves to no activity, the click does nothing.
            context.findComponentActivity()?.dispatchBackPressed()
        }
    }
}
