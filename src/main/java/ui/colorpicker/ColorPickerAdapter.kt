/*
 * Shows color swatches in a RecyclerView and tracks one selected position. Each view holder
 * reports clicks by position, and the adapter moves the isSelected flag from the old item to the
 * new one. Callers can preselect a color with selectColor and read the current one with
 * getSelectedColor.
 */
package ui.colorpicker

import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ColorPickerAdapter(
	private val items: List<ColorPickerItemVO>,
): RecyclerView.Adapter<ColorPickerViewHolder>() {
	private var selectedPosition: Int = 0

	/**
	 * Both rows are notified so each rebinds its checked state. getOrNull skips positions out of
	 * range, such as -1 from an unknown color, but that position is still stored.
	 */
	private fun changeSelectedColor(position: Int) {
		items.getOrNull(selectedPosition)?.isSelected = false
		notifyItemChanged(selectedPosition)

		selectedPosition = position
		items.getOrNull(selectedPosition)?.isSelected = true
		notifyItemChanged(selectedPosition)
	}

	// Falls back to the first color when the selected position is out of range.
	fun getSelectedColor(): Int = (items.getOrNull(selectedPosition) ?: items.first()).color

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder = ColorPickerViewHolder(
		parent = parent,
		onItemChecked = ::changeSelectedColor,
	)

	/**
	 * Scans in order and returns the first matching index, or -1 when no item has the color.
	 */
	fun indexOfColor(@ColorInt color: Int): Int {
		items.forEachIndexed { index, vo ->
			if (vo.color == color) return index
		}
		return -1
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(viewHolder: ColorPickerViewHolder, position: Int) {
		viewHolder.bind(items[position])
	}

	fun selectColor(@ColorInt color: Int) {
		changeSelectedColor(indexOfColor(color))
	}
}
