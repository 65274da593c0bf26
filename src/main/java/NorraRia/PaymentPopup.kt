/*
 * Shows the result of a payment from a status string. bind picks a message and icon for the
 * status. showPaymentStatus applies them and sets or clears the image tint. Only "success" and
 * "rejected" have their own texts; every other status, unknown values included, gets the
 * failed-deposit message with the support icon.
 */
package NorraRia

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.contextutil.getColorCompat
import app.contextutil.layoutInflater
import app.popup.PopupData
import app.providers3.PositionListener
import app.draleza.context
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewPopupPaymentBinding
import ui.binding.ViewBindingReflector

class PaymentPopup(
    parent: ViewGroup,
    onPopupClickListener: PositionListener,
    private val binding: ViewPopupPaymentBinding = ViewBindingReflector(ViewPopupPaymentBinding::class.java).inflate(
        parent.context.layoutInflater,
        parent,
        false
    )
) : PopupViewHolder(binding.root, onPopupClickListener) {

    /**
     * Resolved once at construction; every branch of bind passes this same tint.
     */
    private val imageColor = context.getColorCompat(R.color.paletteMain100)

    private fun showPaymentStatus(@StringRes textResId: Int, @DrawableRes imageResId: Int, @ColorInt imageColor: Int?) {
        binding.paymentMessage.setText(textResId)
        binding.image.setImageResource(imageResId)

        // A null color clears the filter so the image shows untinted instead of keeping an earlier
        // tint.
        if (imageColor != null) {
            binding.image.setColorFilter(imageColor)
        } else {
            binding.image.colorFilter = null
        }
    }

    fun bind(popupData: app.popup.PaymentPopupData) {
        // Matching is exact and case-sensitive: "rejected" gives balance_was_not_refilled with
        // ic_attention, while "Success" falls to the else branch.
        when (popupData.status) {
            "success" -> showPaymentStatus(
                textResId = R.string.balance_was_successfully_refilled,
                imageResId = R.drawable.ic_check,
                imageColor = imageColor
            )
            "rejected" -> showPaymentStatus(
                textResId = R.string.balance_was_not_refilled,
                imageResId = R.drawable.ic_attention,
                imageColor = imageColor
            )
            else -> showPaymentStatus(
                textResId = R.string.couldnt_make_a_deposit,
                imageResId = R.drawable.ic_chat_support,
                imageColor = imageColor
            )
        }
    }
}
