/*
 * Inflates the list variant of a meta group item into itself and maps the base class's abstract
 * views onto the binding's root, name and count views. It has no new badge, and selecting or
 * deselecting also recolors the count text along with the name.
 */
package com.mimenex.trading.views.components.metagroup.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.ComponentMetaGroupListItemBinding
import ui.binding.ViewBindingReflector

class ListMetaGroupItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseMetaGroupItem(context, attrs, defStyleAttr) {

    private val binding = ViewBindingReflector(ComponentMetaGroupListItemBinding::class.java)
        .inflateBinding(context.layoutInflater, this, true)

    override val countIndicatorView: TextView get() = binding.metaGroupCount
    override val layoutContainer: ViewGroup get() = binding.metaGroupRoot
    override val name: TextView get() = binding.metaGroupName
    /**
     * Returning null turns every badge visibility call into a no-op for this layout.
     */
    override val newBadgeView: TextView? get() = null

    override fun select() {
        super.select()
        binding.metaGroupCount.setTextColor(selectedTextColor)
    }

    override fun deselect() {
        super.deselect()
        binding.metaGroupCount.setTextColor(normalTextColor)
    }
}
