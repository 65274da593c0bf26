/*
 * Inflates one swatch row through a view binding and paints it from a ColorPickerItemVO. The
 * button's tint shows the color and its checked state mirrors isSelected.
 */
package ui.colorpicker

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.contextutil.layoutInflater

import com.mimenex.trading.databinding.ComponentColorPickerItemBinding

import ui.binding.ViewBindingReflector

class ColorPickerViewHolder(
	parent: ViewGroup,
	onItemChecked: (position: Int) -> Unit,
	private val binding: ComponentColorPickerItemBinding =
		ViewBindingReflector(ComponentColorPickerItemBinding::class.java)
			.inflate(parent.context.layoutInflater, parent, false),
) : RecyclerView.ViewHolder(binding.root) {
	init {
		// The position is read when the click happens, so a reused holder reports the row it
		// currently shows.
		binding.colorPickerButton.setOnClickListener { onItemChecked(bindingAdapterPosition) }
	}

	fun bind(vo: ColorPickerItemVO) {
		binding.colorPickerButton.buttonTintList = ColorStateList.valueOf(vo.color)
		binding.colorPickerButton.isChecked = vo.isSelected
	}
}
