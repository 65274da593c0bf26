/*
 * Draws one straight line of round dots through the middle of the view, either horizontally or
 * vertically. The constructor builds a single stroke Paint from dimension resources and XML
 * attributes. onDraw then rebuilds the shared Path from the current width and height on every pass
 * and strokes it with that Paint.
 */
package com.mimenex.trading.modules.tournaments.menu

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import contextutil.getDimensionPixelSize2
import com.mimenex.trading.R

class RoundedDashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    /**
     * Stays HORIZONTAL unless the orientationDashView attribute supplies another value.
     */
    private var orientation: Orientation = Orientation.HORIZONTAL

    init {
        // The dot diameter becomes the stroke width, and widthDash is the dash period, so dot
        // centres sit widthDash apart along the path.
        val sizeDash = context.getDimensionPixelSize2(R.dimen.rounded_dash_diameter).toFloat()
        val widthDash = context.getDimensionPixelSize2(R.dimen.rounded_dash_width).toFloat()
        readStyledAttributes(context, attrs, defStyleAttr, defStyleRes)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = sizeDash
        // Zero-length dashes with round caps are drawn as dots
        strokePaint.pathEffect = DashPathEffect(floatArrayOf(0f, widthDash), sizeDash * 2)
    }

    private fun readStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // A view created without XML attributes keeps Paint's default colour and the HORIZONTAL
        // orientation.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedDashStyleable, defStyleAttr, defStyleRes
        )
        try {
            setDashColor(typedArray)
            setDashOrientation(typedArray)
        } finally {
            // The recycle runs in finally, so the TypedArray is released even if reading an
            // attribute throws.
            typedArray.recycle()
        }
    }

    private fun setDashColor(typedArray: TypedArray) = with(typedArray) {
        // Red is used when neither the XML nor the style sets dashColor.
        strokePaint.color = getColor(R.styleable.RoundedDashStyleable_dashColor, Color.RED)
    }

    private fun setDashOrientation(typedArray: TypedArray) = with(typedArray) {
        val index = getInt(
            R.styleable.RoundedDashStyleable_orientationDashView,
            Orientation.HORIZONTAL.ordinal
        )
        // The stored int is used directly as an ordinal: 0 gives HORIZONTAL, 1 gives VERTICAL, and
        // any other value throws ArrayIndexOutOfBoundsException.
        orientation = Orientation.values()[index]
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        if (orientation == Orientation.VERTICAL) {
            // The control point lies on the segment, so the curve is a straight line. Integer
            // division rounds the centre down, e.g. a width of 101 puts x at 50.
            path.moveTo((width / 2).toFloat(), 0f)
            path.quadTo(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (width / 2).toFloat(),
                height.toFloat()
            )
        } else {
            path.moveTo(0f, (height / 2).toFloat())
            path.quadTo(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                width.toFloat(),
                (height / 2).toFloat()
            )
        }
        canvas.drawPath(path, strokePaint)
    }

    enum class Orientation {
        HORIZONTAL, VERTICAL
    }
}
