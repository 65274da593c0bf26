package app.core2

import android.graphics.drawable.Drawable

class LogoSet(
    private val animatedLogo: Drawable,
    private val logo: Drawable,
    val smallLogo: Drawable,
    @get:JvmName("squareLogoDrawable") val squareLogo: Drawable,
    val authorizationLogo: Drawable,
) {
    /** The square logo (the soft-update screen shows it); same as [squareLogo]. */
    fun getSquareLogo(): Drawable = squareLogo
}
