/*
 * Binds a `ContactItem` into a settings row with a tinted icon, a title and an optional
 * description. `bind` sets the icon and title, then passes null to hide the description. The row
 * shares click handling with `MenuItemViewHolder` through `onItemClick`.
 */
package menu.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.contextutil.getColorCompat
import app.contextutil.getDrawableCompat
import app.contextutil.layoutInflater
import app.menu.adapter.MenuItemViewHolder
import app.draleza.context
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemMenuSettingsBinding
import contacts.ContactItem
import ui.binding.ViewBindingReflector

class SettingsMenuViewHolder(
    parent: ViewGroup,
    onItemClick: (position: Int) -> Unit,
    private val binding: AdapterItemMenuSettingsBinding =
        ViewBindingReflector(AdapterItemMenuSettingsBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : MenuItemViewHolder(binding.root, onItemClick) {

    fun bind(item: ContactItem) {
        setAppearance(item.icon)
        setTitle(item.title)
        setDescription(null)
    }

    private fun setAppearance(icon: Int, accented: Boolean = false) {
        // Mutating before tinting keeps the tint on this row's drawable; with `accented` false, as
        // `bind` leaves it, the colour is `iconPrimaryActive`.
        val drawable = context.getDrawableCompat(icon).mutate()
            .apply {
                setTint(
                    context.getColorCompat(if (accented) R.color.iconPrimaryAccent
                    else R.color.iconPrimaryActive)
                )
            }
        binding.menuItemIcon.setImageDrawable(drawable)
    }

    /**
     * `description` is a string resource id; null hides the view and leaves its old text
     * untouched.
     */
    private fun setDescription(description: Int?) {
        binding.description.apply {
            isVisible = description != null
            description?.let { setText(it) }
        }
    }

    private fun setTitle(title: String) {
        binding.title.text = title
    }
}
