/*
 * Fades the toolbar background in as a linked NestedScrollView scrolls, and shows a shadow once
 * the toolbar is fully opaque. attachScrollView registers the listener, which passes each scrollY
 * on to updateToolbarForScroll.
 */
package com.mimenex.trading.views.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import ui.binding.ViewBindingReflector
import com.ixvevio.drawing.utility.ColorUtil
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewShadingToolbarBinding
import contextutil.getColorCompat
import contextutil.layoutInflater
import app.ui.setScrollListenerLifecycleAware

internal class ShadingToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewShadingToolbarBinding
    private val backgroundColor: Int

    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        updateToolbarForScroll(scrollY)
    }

    init {
        binding = ViewBindingReflector(ViewShadingToolbarBinding::class.java)
            .inflateBinding(context.layoutInflater, this, attachToParent = true)
        backgroundColor = context.getColorCompat(R.color.backgroundBase)
    }

    private fun updateToolbarForScroll(scrollY: Int) {
        // Gives scroll distance as a fraction of toolbar height, clamped to 0..1. For example,
        // with height 100, scrollY 40 gives 0.4 and scrollY 250 gives 1. The divisor is kept at 1
        // or more, so a toolbar not yet laid out (height 0) does not divide by zero.
        val progress = (scrollY.toFloat() / binding.toolbar.height.coerceAtLeast(1))
            .coerceIn(0f, 1f)

        binding.toolbar.setBackgroundColor(
            ColorUtil.argb(backgroundColor, progress)
        )

        // The shadow shows only at full progress, that is, once scrollY reaches the toolbar
        // height.
        binding.toolbarShadow.isVisible = progress == 1F
    }

    fun attachScrollView(scrollView: NestedScrollView) {
        scrollView.setScrollListenerLifecycleAware(scrollListener)
    }

    fun setOnBackClickListener(listener: View.OnClickListener){
        binding.backButton.setOnClickListener(listener)
    }
}
