/*
 * Holds one swatch's color and a flag the adapter toggles in place.
 */
package ui.colorpicker

import androidx.annotation.ColorInt

data class ColorPickerItemVO(
	@ColorInt
	val color: Int,
	var isSelected: Boolean,
)
