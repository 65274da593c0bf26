/*
 * Inflates the email confirmation popup layout and hands its root and click listener to
 * PopupViewHolder, with no binding logic of its own.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupEmailConfirmationBinding
import ui.binding.ViewBindingReflector

class EmailConfirmationPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    binding: ViewPopupEmailConfirmationBinding = ViewBindingReflector(ViewPopupEmailConfirmationBinding::class.java).inflate(
        parent.context.layoutInflater,
        parent,
        false
    )
) : PopupViewHolder(binding.root, onPopupClickListener)
