/*
 * Builds rectangular PaintDrawables filled with a top-to-bottom linear gradient. The shader comes
 * from a ShaderFactory, so it is rebuilt for the new height whenever the drawable is resized.
 */
package app.drawables

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

object GradientDrawableFactory {
    private class GradientShaderFactory(
        private val gradientColors: IntArray,
        private val colorsPosition: FloatArray
    ) : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            // With x fixed at 0, the gradient is vertical. For example, colors [a, b] at positions
            // [0f, 1f] on a 100px drawable shade from a at y=0 to b at y=100. Both arrays need the
            // same length.
            return LinearGradient(0f, 0f, 0f, height.toFloat(), gradientColors, colorsPosition, Shader.TileMode.CLAMP)
        }
    }

    private fun createShaderFactory(gradientColors: IntArray, colorsPosition: FloatArray): ShapeDrawable.ShaderFactory =
        GradientShaderFactory(gradientColors, colorsPosition)

    fun createGradientDrawable(gradientColors: IntArray, colorsPosition: FloatArray) = PaintDrawable().apply {
        shape = RectShape()
        shaderFactory = createShaderFactory(gradientColors, colorsPosition)
    }
}
