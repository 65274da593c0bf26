/*
 * Footer row view holder for the list. All view setup happens at construction, so rebinding never
 * changes it.
 */
package zenrotix

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemZenroTixBinding
import ui.binding.ViewBindingReflector

/**
 * By default the binding is inflated against parent with false as the final argument. A caller can
 * pass a ready binding instead.
 */
class ZenroTixViewHolder(
    parent: ViewGroup,
    binding: AdapterItemZenroTixBinding = ViewBindingReflector(
        AdapterItemZenroTixBinding::class.java
    ).inflateBinding(parent.context.layoutInflater(), parent, false)
) : DelegateViewHolder<ZenroTixAdapterItem>(binding.root) {

    override fun onBind(item: ZenroTixAdapterItem) {
        // The footer is static; there is nothing to bind.
    }
}
