package app.pulse

import androidx.compose.ui.graphics.ColorMatrix

// Colour-matrix steps of the pulse and shimmer effects. At 1 each step leaves colours as they are.

/** Scales the red, green and blue channels by [scale]; alpha is kept. */
internal fun applyScale(matrix: ColorMatrix, scale: Float) {
    matrix.setToScale(scale, scale, scale, 1f)
}

/** Lightens the red, green and blue channels by (1 - [amount]) of full intensity; 1 adds nothing. */
internal fun applyTranslate(matrix: ColorMatrix, amount: Float) {
    val offset = (1f - amount) * 255f
    matrix[0, 4] = offset
    matrix[1, 4] = offset
    matrix[2, 4] = offset
}

/** Sets the matrix to the given saturation (0 grey, 1 unchanged). */
internal fun ColorMatrix.applySaturation(saturation: Float) {
    setToSaturation(saturation)
}

/** Darkens the colours by the factor [brightness] (0 black, 1 unchanged), after what the matrix already does. */
internal fun ColorMatrix.applyBrightness(brightness: Float) {
    timesAssign(ColorMatrix().apply { setToScale(brightness, brightness, brightness, 1f) })
}
