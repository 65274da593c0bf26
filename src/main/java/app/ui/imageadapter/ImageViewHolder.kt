/*
 * Displays one image row: the layout is inflated when the holder is built, and each onBind applies
 * the item's drawable, scaling and ratio.
 */
package app.ui.imageadapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.AdapterItemImageBinding
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder

/**
 * By default the binding is inflated against parent with false passed, so its root becomes the row
 * view.
 */
class ImageViewHolder(parent:ViewGroup,private val binding:AdapterItemImageBinding = ViewBindingReflector(AdapterItemImageBinding::class.java).inflateBinding(parent.context.layoutInflater(),parent,false)) : DelegateViewHolder<ImageAdapterItem>(binding.root){

    override fun onBind(item: ImageAdapterItem) {
        binding.image.setImageResource(item.drawableRes)
        binding.image.scaleType = item.scaleType
        // Casts to ConstraintLayout params, so the image must sit in a ConstraintLayout; the ratio
        // string passes through unchanged.
        binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = item.dimensionRatio
        }
    }

}
