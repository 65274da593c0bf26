/*
 * Defines a concrete tile whose minor view holds a description and whose major view holds the
 * content. Its setters write text straight into the base class's two views.
 */
package com.mimenex.trading.views.components.text.tiles

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import com.mimenex.trading.R

class DescriptionTextTiles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseTextTiles(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    R.layout.component_text_tiles_description,
    R.id.descriptionText,
    R.id.contentText,
) {

    fun setContentText(text: String) {
        majorTextView.text = text
    }

    fun setDescriptionText(text: String) {
        minorTextView.text = text
    }

    /**
     * A later change to the description text reruns the base watcher, which resets visibility
     * based on whether the text is empty.
     */
    fun setDescriptionVisibility(isVisible: Boolean) {
        minorTextView.isVisible = isVisible
    }
}
