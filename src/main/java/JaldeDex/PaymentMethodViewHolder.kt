/*
 * Inflates one payment method row, fills its label and image from a PaymentMethodItem on each
 * bind, and reports taps on the row through the supplied callback.
 */
package JaldeDex

import app.recyclerview.delegate.DelegateViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemPaymentMethodBinding
import contextutil.layoutInflater
import draleza.context
import Nd3VlVY4XmGE4.SvgRequestListener
import ui.binding.ViewBindingReflector

class PaymentMethodViewHolder(
    parent: ViewGroup,
    private val onClick: (PaymentMethodItem) -> Unit,
    private val binding: AdapterItemPaymentMethodBinding =
        ViewBindingReflector(AdapterItemPaymentMethodBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false),
) : DelegateViewHolder<PaymentMethodItem>(binding.root) {

    /**
     * The listener is set once per holder and reads adapterItem only when tapped, so after the
     * holder is rebound it reports whichever item is bound then.
     */
    init {
        binding.root.setOnClickListener {
            // Ignores taps while the holder has no adapter position, for instance after its item
            // has been removed.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick(adapterItem)
            }
        }
    }

    override fun onBind(item: PaymentMethodItem) {
        with(binding) {
            label.text = item.text
            loadImage(item.imageUrl)
        }
    }

    /**
     * The placeholder drawable shows until Glide finishes loading, and SvgRequestListener is
     * attached to observe the request.
     */
    private fun loadImage(imageUrl: String?) {
        Glide.with(context)
            .load(imageUrl)
            .listener(SvgRequestListener())
            .placeholder(R.drawable.background_payment_method_placeholder)
            .into(binding.image)
    }
}
