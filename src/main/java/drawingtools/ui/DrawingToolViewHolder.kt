/*
 * Binds one drawing-tool row: it inflates the layout through ViewBindingReflector, shows the
 * item's icon and name, and sends taps on the whole row to the callback.
 */
package drawingtools.ui

import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemDrawingToolBinding
import ui.binding.ViewBindingReflector

internal class DrawingToolViewHolder(
    parent: ViewGroup,
    onClick: (DrawingToolAdapterItem) -> Unit,
    private val binding: AdapterItemDrawingToolBinding = ViewBindingReflector(
        AdapterItemDrawingToolBinding::class.java
    ).inflateBinding(parent.context.layoutInflater, parent, false),
) : DelegateViewHolder<DrawingToolAdapterItem>(binding.root) {

    init {
        // The listener is set once and reads adapterItem at tap time, so it reports the item the
        // holder is bound to then.
        binding.root.setOnClickListener { onClick(adapterItem) }
    }

    override fun onBind(item: DrawingToolAdapterItem) {
        with(binding) {
            icon.setImageResource(item.iconRes)
            name.setText(item.nameRes)
        }
    }
}
