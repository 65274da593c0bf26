/*
 * Shows a label text and a value text inside a chart annotation, with the content coming from
 * view_text_tiles_annotation. Callers set the alignment and both texts after construction.
 */
package app.chart.expiration

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.chart.helpers.AnchoredCustomAnnotation
import com.mimenex.trading.R

class TextTilesAnnotation(context: Context) : AnchoredCustomAnnotation(context) {

    init {
        setContentId(R.layout.view_text_tiles_annotation)
    }

    /**
     * These views are looked up lazily on first access, which comes after setContentId in the init
     * block has set the content.
     */
    private val root: LinearLayout by lazy { findViewById<LinearLayout>(R.id.textTilesAnnotationRoot) }

    private val labelTextView: TextView by lazy { findViewById<TextView>(R.id.label) }

    private val valueTextView: TextView by lazy { findViewById<TextView>(R.id.value) }

    fun setGravity(gravity: Int) {
        root.gravity = gravity
    }

    fun setLabelText(text: CharSequence) {
        labelTextView.text = text
    }

    fun setValueText(text: CharSequence) {
        valueTextView.text = text
    }
}
