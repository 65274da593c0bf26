/*
 * A vertical LinearLayout that inflates a title and a subtitle, then redraws them from a
 * FormRendering. Each update call passes the stored rendering to the caller's function, colours
 * and fills both texts from the result's formState, and keeps that result as the base for the next
 * call.
 */
package app.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resourceids.LayoutResources
import app.resourceids.ResourceIds
import app.resourceids.StateUpdater
import ui.form.rendering.FormRendering

internal class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0, 0), StateUpdater<FormRendering> {

    private var renderingState = FormRendering()
    private val titleView: TextView
    private val subtitleView: TextView

    init {
        View.inflate(context, LayoutResources.formView, this)
        setOrientation(VERTICAL)
        titleView = findViewById(ResourceIds.title)
        subtitleView = findViewById(ResourceIds.subtitle)
        // An identity update paints the views from the initial rendering right after inflation.
        update { it }
    }

    override fun update(renderingUpdate: (FormRendering) -> FormRendering) {
        val rendering = renderingUpdate(renderingState)
        titleView.setTextColor(rendering.formState.fieldBackgroundColor)
        subtitleView.setTextColor(rendering.formState.fieldBackgroundColor)
        // Numbers are shown as decimal text, so a value of 255 reads "255".
        titleView.setText(rendering.formState.fieldBorderColor.toString())
        subtitleView.setText(rendering.formState.colorAccent.toString())
        // Stored only after the views are set, so the next update builds on what was last drawn.
        renderingState = rendering
    }
}
