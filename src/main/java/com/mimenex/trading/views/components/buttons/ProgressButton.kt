/*
 * Turns the button into one that can show a loading spinner. While loading, it makes the text and
 * icon tint transparent, turns off clicks and focus, and draws a circular progress drawable
 * centred on the button. setLoadingState switches between the two states, and onDraw starts or
 * stops the spinner to match.
 */
package com.mimenex.trading.views.components.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui.getEnabledTextColor
import app.contextutil.dimensionPx
import com.mimenex.trading.R

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScalableButton(context, attrs, defStyleAttr) {

    private var loading = false

    /**
     * Colours saved before loading so restoreButton can put them back; if null, transparent is
     * used.
     */
    private var savedTextColors: ColorStateList? = null
    private var savedIconTints: ColorStateList? = null

    private val progressDrawable by lazy {
        createProgressDrawable(context, this)
    }

    init {
        savedTextColors = textColors
        savedIconTints = iconTint
        // Lets the spinner's animation frames ask this view to redraw; verifyDrawable must accept
        // it for that to work.
        progressDrawable.callback = this
    }

    private fun drawProgress(canvas: Canvas) {
        if (!progressDrawable.isRunning) progressDrawable.start()
        progressDrawable.draw(canvas)
    }

    private fun restoreButton() {
        loading = false
        isClickable = true
        isFocusable = true
        setTextColor(savedTextColors ?: transparentColors)
        setIconTint(savedIconTints ?: transparentColors)
        invalidate()
    }

    private fun saveColors() {
        savedTextColors = textColors
        savedIconTints = iconTint
    }

    private fun applyLoadingState() {
        // Saves only on the first entry, so a repeated call doesn't overwrite the real colours
        // with the transparent ones.
        if (!loading) saveColors()
        loading = true
        isClickable = false
        isFocusable = false
        setTextColor(transparentColors)
        setIconTint(transparentColors)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading) {
            drawProgress(canvas)
        } else if (progressDrawable.isRunning) {
            progressDrawable.stop()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centers the spinner in a square whose side is half the button's height.
        val halfHeight = height / 2
        // For a 200×48 button, halfHeight is 24, which gives bounds 88..112 horizontally and
        // 12..36 vertically.
        progressDrawable.setBounds(
            width / 2 - halfHeight / 2,
            height / 2 - halfHeight / 2,
            width / 2 + halfHeight / 2,
            height / 2 + halfHeight / 2
        )
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // A spinner counts as this view's drawable only while it runs, so a stopped one can't
        // trigger redraws.
        return if (who is CircularProgressDrawable) who.isRunning
        else super.verifyDrawable(who)
    }

    fun setLoadingState(value: Boolean) {
        if (value) applyLoadingState()
        else restoreButton()
    }

    companion object {
        private val transparentColors = ColorStateList.valueOf(Color.TRANSPARENT)

        private fun createProgressDrawable(context: Context, button: ProgressButton): CircularProgressDrawable {
            return CircularProgressDrawable(context).apply {
                setStyle(1)
                // Takes the button's enabled text colour when the drawable is first built during
                // init.
                setColorSchemeColors(button.getEnabledTextColor())
                setStrokeWidth(context.dimensionPx(R.dimen.button_progress_thickness).toFloat())
            }
        }
    }
}
