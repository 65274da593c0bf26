/*
 * Provides a selectable group item view. Subclasses supply the count, container, name and optional
 * badge views, and this class writes text, visibility and selection styling onto whatever views
 * they return. Selecting swaps the container background between a plain ripple drawable and a
 * tinted one and recolors the name. Subclasses extend select and deselect to recolor their own
 * extra views.
 */
package com.mimenex.trading.views.components.metagroup.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.contextutil.lazyColor
import app.contextutil.lazyDrawable
import app.contextutil.lazyTintedDrawable
import com.mimenex.trading.R

abstract class BaseMetaGroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    protected abstract val countIndicatorView: TextView
    protected abstract val layoutContainer: ViewGroup
    protected abstract val name: TextView
    /**
     * Nullable so a layout without a badge can return null, which makes setNewBadgeVisibility do
     * nothing for that item.
     */
    protected abstract val newBadgeView: TextView?

    protected val normalTextColor by context.lazyColor(R.color.textPrimary)
    protected val selectedTextColor by context.lazyColor(R.color.textPrimary)
    private val normalBackground by context.lazyDrawable(R.drawable.ripple_corner_m)
    private val selectedBackground by context.lazyTintedDrawable(
        R.drawable.background_ripple_corner_m,
        R.color.backgroundSecondarySurface
    )

    fun setCount(count: String) {
        countIndicatorView.text = count
    }

    fun setCountVisibility(isVisible: Boolean) {
        countIndicatorView.isVisible = isVisible
    }

    fun setGroupName(@StringRes name: Int) {
        this.name.setText(name)
    }

    fun setNewBadgeVisibility(isVisible: Boolean) {
        newBadgeView?.isVisible = isVisible
    }

    open fun select() {
        layoutContainer.background = selectedBackground
        name.setTextColor(selectedTextColor)
    }

    open fun deselect() {
        layoutContainer.background = normalBackground
        name.setTextColor(normalTextColor)
    }
}
