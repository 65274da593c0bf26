/*
 * A toolbar frame that inflates its refresh-balance layout when constructed and, once a listener
 * is set, spins the refresh image and then calls that listener on each click.
 */
package com.mimenex.trading.modules.trading.toolbar.components.refreshBalance

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import contextutil.layoutInflater
import app.ui.ViewRotationAnimator
import com.mimenex.trading.databinding.ViewToolbarRefreshBalanceBinding
import ui.binding.ViewBindingReflector

class RefreshBalanceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding: ViewToolbarRefreshBalanceBinding =
        ViewBindingReflector(ViewToolbarRefreshBalanceBinding::class.java)
            .inflateBinding(layoutInflater(context), this, true)

    fun setOnRefreshBalanceClickListener(listener: () -> Unit) {
        // This replaces any click listener set earlier on this view, and the rotation starts
        // before the caller's listener runs.
        setOnClickListener {
            ViewRotationAnimator.animateRotation(binding.refreshBalanceImage).start()
            listener()
        }
    }
}
