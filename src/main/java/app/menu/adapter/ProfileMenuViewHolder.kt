/*
 * Fills a profile menu row from a ProfileMenuListItem: a tinted icon, a colored title with an
 * optional end icon, an optional description and a notification count, while clicks go through the
 * base class callback.
 */
package app.menu.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.getColor
import app.contextutil.getTintedDrawable
import app.contextutil.layoutInflater
import app.draleza.context
import app.ui.setCompoundDrawables
import com.mimenex.trading.databinding.AdapterItemProfileMenuItemBinding
import profile.menu.ProfileMenuListItem
import ui.binding.ViewBindingReflector

class ProfileMenuViewHolder(
    parent: ViewGroup,
    onItemClick: (position: Int) -> Unit,
    private val binding: AdapterItemProfileMenuItemBinding =
        ViewBindingReflector(AdapterItemProfileMenuItemBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false),
) : MenuItemViewHolder(binding.root, onItemClick) {

    fun bind(menuItem: ProfileMenuListItem) {
        binding.icon.setImageDrawable(
            context.getTintedDrawable(menuItem.iconRes, menuItem.iconColorRes)
        )
        binding.title.text = menuItem.title
        binding.title.setTextColor(context.getColor(menuItem.titleColorRes))
        // The end icon takes the title's color so both match, and it is null when titleEndIconRes
        // is null.
        val endIcon = menuItem.titleEndIconRes?.run {
            context.getTintedDrawable(
                id = this,
                tintColorRes = menuItem.titleColorRes,
            )
        }
        binding.title.setCompoundDrawables(endDrawable = endIcon)
        // The description is hidden only when it is null, and its text is still assigned, as null,
        // in that case.
        binding.description.isVisible = menuItem.description != null
        binding.description.text = menuItem.description
        // The count text is assigned even when the count view is hidden.
        binding.notificationCount.isVisible = menuItem.isNotificationCountVisible
        binding.notificationCount.text = menuItem.notificationCount
    }
}
