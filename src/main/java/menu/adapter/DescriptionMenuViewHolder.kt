/*
 * Binds a `ContactItem` into a menu row that shows an icon, a title and a body label. `bind` fills
 * each part in turn and always hides the badge. Click handling and the root view are passed up to
 * `MenuItemViewHolder`.
 */
package menu.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.getColorCompat
import app.contextutil.getDrawableCompat
import app.contextutil.layoutInflater
import app.menu.adapter.MenuItemViewHolder
import app.draleza.context
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemMenuWithDescriptionBinding
import contacts.ContactItem
import ui.binding.ViewBindingReflector

/**
 * The default binding is inflated with attachToRoot false, because the list attaches the row view
 * itself.
 */
class DescriptionMenuViewHolder(
    parent: ViewGroup,
    onItemClick: (position: Int) -> Unit,
    private val binding: AdapterItemMenuWithDescriptionBinding =
        ViewBindingReflector(AdapterItemMenuWithDescriptionBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : MenuItemViewHolder(binding.root, onItemClick) {

    fun bind(item: ContactItem) {
        // `isActive` is left at its default false, so bound icons always get the
        // `iconPrimaryActive` tint.
        setAppearance(item.icon)
        setTitle(item.title)
        setLabel(item.body)
        setBadge(null)
    }

    private fun setAppearance(iconRes: Int, isActive: Boolean = false) {
        // `mutate()` gives this row its own drawable state, so the tint does not spread to other
        // users of the same resource.
        val drawable = context.getDrawableCompat(iconRes).mutate().apply {
            setTint(
                context.getColorCompat(if (isActive) R.color.iconPrimaryAccent
                else R.color.iconPrimaryActive)
            )
        }
        binding.menuItemIcon.setImageDrawable(drawable)
    }

    private fun setTitle(title: String) {
        binding.menuTitle.text = title
    }

    private fun setLabel(tag: String) {
        binding.menuLabel.text = tag
    }

    private fun setBadge(resource: Drawable?) {
        binding.menuItemBadge.isVisible = resource != null
        // `let` is called without a safe call, so null is passed on to `setImageDrawable` as well.
        resource.let(binding.menuItemBadge::setImageDrawable)
    }
}
