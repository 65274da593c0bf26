/*
 * Builds a static unstable-connection popup row with no bind method, since nothing in it depends
 * on data. A tap is reported through the base holder's position listener.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupUnstableConnectionBinding
import ui.binding.ViewBindingReflector

class UnstableConnectionPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    binding: ViewPopupUnstableConnectionBinding =
        ViewBindingReflector(ViewPopupUnstableConnectionBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener)
