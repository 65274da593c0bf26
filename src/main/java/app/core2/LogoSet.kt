package app.core2

import android.graphics.drawable.Drawable

class LogoSet(
    private val animatedLogo: Drawable,
    private val logo: Drawable,
    val smallLogo: Drawable,
    val squareLogo: Drawable,
    val authorizationLogo: Drawable,
)
