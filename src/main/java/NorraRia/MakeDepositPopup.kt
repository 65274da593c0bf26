/*
 * Builds a static make-deposit popup row with no bind step, since nothing in its layout depends on
 * data. The base holder reports taps by adapter position.
 */
package NorraRia

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.providers3.PositionListener
import com.mimenex.trading.databinding.ViewPopupMakeDepositBinding
import ui.binding.ViewBindingReflector

class MakeDepositPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    binding: ViewPopupMakeDepositBinding =
        ViewBindingReflector(ViewPopupMakeDepositBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false),
) : PopupViewHolder(binding.root, onPopupClickListener)
