/*
 * Reports, for a given canvas, how a painter's output affects destination pixels.
 */
package painting

import android.graphics.Canvas

interface Painter {

    fun getOpacity(canvas: Canvas): Opacity
}
