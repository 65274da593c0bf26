/*
 * Defines a concrete tile that pairs a label in the minor view with content in the major view.
 * Calling setLabelText with empty text hides the label through the base watcher.
 */
package com.mimenex.trading.views.components.text.tiles

import android.content.Context
import android.util.AttributeSet

import com.mimenex.trading.R

class LabelTextTiles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseTextTiles(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    R.layout.component_text_tiles_label,
    R.id.labelText,
    R.id.contentText,
) {

    fun setContentText(text: String) {
        majorTextView.text = text
    }

    fun setLabelText(text: String) {
        minorTextView.text = text
    }
}
