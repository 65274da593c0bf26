/*
 * Defines a label-and-content tile that adds an optional label prefix. It toggles a shadow view
 * from onLayout, showing the shadow when either text is wider than the tile minus a small margin
 * on each side.
 */
package com.mimenex.trading.views.components.text.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import app.contextutil.getDimensionPixelOffset2

import com.mimenex.trading.R

class LabelShadowTextTiles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseTextTiles(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    R.layout.component_text_tiles_shadow,
    R.id.labelText,
    R.id.contentText,
) {

    /**
     * These are initialized after the base init has inflated the layout. contentText and labelText
     * are looked up with the same ids as majorTextView and minorTextView.
     */
    private val shadowView: View = findViewById(R.id.shadowView)
    private val labelPrefixView: TextView = findViewById(R.id.labelPrefix)
    val contentText: TextView = findViewById(R.id.contentText)
    val labelText: TextView = findViewById(R.id.labelText)
    private val marginSmallPx = getDimensionPixelOffset2(context, R.dimen.margin_s)

    fun setPrefixAndLabel(prefix: String?, balanceType: String) {
        labelPrefixView.isVisible = prefix != null
        labelPrefixView.text = prefix
        labelText.text = balanceType
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shadow is shown only when one of the texts doesn't fit the available width
        val availableWidth = measuredWidth - (marginSmallPx * 2)
        shadowView.isVisible = labelText.measuredWidth > availableWidth || contentText.measuredWidth > availableWidth
    }


    fun setContentText(text: String) {
        contentText.text = text
    }
}
