/*
 * Shows a horizontal, scrollable row of colour swatches, one per resource in
 * ChartColors.colorResIds, and exposes which one is chosen. Colour values are resolved once at
 * construction and handed to ColorPickerAdapter as unselected items; the adapter owns the
 * selection state that the getters read and the setters change. Choosing a colour from code marks
 * it in the adapter at once but waits for the next layout pass to scroll to it.
 */
package com.mimenex.trading.views.components.color.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import beldeTec.ChartColors
import app.contextutil.getColor
import app.contextutil.layoutInflater
import app.draleza.setAdapterWithReturnTransition
import com.mimenex.trading.databinding.ComponentColorPickerBinding
import ui.binding.ViewBindingReflector
import ui.colorpicker.ColorPickerAdapter
import ui.colorpicker.ColorPickerItemVO
import ui.colorpicker.ColorPickerSpacingDecoration

class ColorPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept after the selection call so the next layout pass can scroll to it once item positions
     * exist; that pass clears it.
     */
    private var pendingColor: Int? = null
    private val binding =
        ViewBindingReflector(ComponentColorPickerBinding::class.java).inflateBinding(
            layoutInflater(context), this, true
        )
    private lateinit var colorPickerAdapter: ColorPickerAdapter

    /**
     * Scrolls only forward: with the last fully visible item at 4, position 7 starts a smooth
     * scroll, while position 2 or 4 leaves the list still.
     */
    private fun scrollToPositionIfHidden(position: Int) {
        val linearLayoutManager = binding.colorPickerRecycler.layoutManager as LinearLayoutManager
        if (position > linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
            binding.colorPickerRecycler.smoothScrollToPosition(position)
        }
    }

    private fun setupRecycler() {
        val pickerAdapterItems = getPickerAdapterItems()
        colorPickerAdapter = ColorPickerAdapter(pickerAdapterItems)
        binding.colorPickerRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.colorPickerRecycler.addItemDecoration(ColorPickerSpacingDecoration(context))
        binding.colorPickerRecycler.setAdapterWithReturnTransition(colorPickerAdapter)
    }

    /**
     * Must stay declared above the init block, because Kotlin runs initializers in declaration
     * order and setupRecycler reads this list.
     */
    private val colorValues =
        ChartColors.colorResIds.map { getColor(context, it.value) }

    private fun getPickerAdapterItems(): List<ColorPickerItemVO> {
        return colorValues.map { ColorPickerItemVO(it, false) }
    }

    /** The chosen colour, read as a property by the indicator settings screens. */
    val selectedColor: Int
        /**
         * The JVM name avoids a signature clash between this getter and the explicit
         * getSelectedColor function below.
         */
        @JvmName("selectedColor") get() = getSelectedColor()

    fun getSelectedColor(): Int {
        return colorPickerAdapter.getSelectedColor()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        pendingColor?.let {
            // Cleared before scrolling, so each selection call scrolls at most once rather than on
            // every later layout.
            pendingColor = null
            scrollToPositionIfHidden(colorPickerAdapter.indexOfColor(it))
        }
    }

    fun setSelectedColor(color: Int) {
        pendingColor = color
        colorPickerAdapter.selectColor(color)
    }

    /** The same selection, under the name several indicator settings screens call. */
    fun selectColor(color: Int) = setSelectedColor(color)

    init {
        setupRecycler()
    }
}
