/*
 * Inflates the tab variant of a meta group item into itself and points the base class's abstract
 * views at the tab binding, including a real badge view. Select and deselect apply the base
 * styling first and then give the count text the matching color.
 */
package com.mimenex.trading.views.components.metagroup.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.ComponentMetaGroupTabItemBinding
import ui.binding.ViewBindingReflector

class TabMetaGroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseMetaGroupItem(context, attrs, defStyleAttr) {

    private val binding = ViewBindingReflector(ComponentMetaGroupTabItemBinding::class.java)
        .inflateBinding(context.layoutInflater, this, true)

    override val countIndicatorView: TextView get() = binding.tabMetaGroupCount
    override val layoutContainer: ViewGroup get() = binding.tabMetaGroupRoot
    override val name: TextView get() = binding.tabMetaGroupName
    /**
     * Declared non-null, narrowing the base type, so badge visibility calls always reach the
     * binding's badge view.
     */
    override val newBadgeView: TextView get() = binding.badgeView

    override fun select() {
        super.select()
        binding.tabMetaGroupCount.setTextColor(selectedTextColor)
    }

    override fun deselect() {
        super.deselect()
        binding.tabMetaGroupCount.setTextColor(normalTextColor)
    }
}
