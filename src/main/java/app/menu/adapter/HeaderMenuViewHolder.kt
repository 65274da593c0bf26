/*
 * Shows a header row in the menu list, inflating its binding from the parent unless one is passed
 * in.
 */
package app.menu.adapter

import android.view.ViewGroup
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemHeaderMenuItemBinding
import profile.menu.HeaderMenuListItem
import ui.binding.ViewBindingReflector

/**
 * The empty click handler means taps on a header reach the base listener but do nothing.
 */
class HeaderMenuViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemHeaderMenuItemBinding =
        ViewBindingReflector(AdapterItemHeaderMenuItemBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false),
) : MenuItemViewHolder(binding.root, onItemClick = {}) {

    fun bind(menuItem: HeaderMenuListItem) {
        // textRes is used as a string resource id.
        binding.header.setText(menuItem.textRes)
    }
}
