/*
 * Draws a sprite point marker from a drawable resource, stretched over the whole canvas and tinted
 * with the fill paint's color unless useTint is false.
 */
package app.chart.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.contextutil.getDrawableCompat
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker

@Suppress("DEPRECATION")
internal class TintedDrawableMarkerDrawer(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val useTint: Boolean = true,
) : SpritePointMarker.ISpritePointMarkerDrawer {

    /**
     * mutate() keeps the tint and bounds set below from changing other users of the same resource.
     */
    private val drawable: Drawable = context.getDrawableCompat(drawableRes).mutate()

    override fun onDraw(canvas: Canvas, stroke: Paint, fill: Paint) {
        with(drawable) {
            setBounds(0, 0, canvas.width, canvas.height)
            if (useTint) {
                setTint(fill.color) // <-- here is the color tint
            }
            draw(canvas)
        }
    }
}
