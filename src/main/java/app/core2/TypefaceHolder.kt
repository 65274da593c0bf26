package app.core2

import android.graphics.Typeface
import kotlin.jvm.JvmField

object TypefaceHolder {
    /**
     * Exposed as a static field so Java callers skip the getter. It is created once and shared.
     */
    @JvmField
    val sansSerifMedium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    /** The chart panels' label font; the same medium sans-serif face. */
    @JvmField
    val bodyFont: Typeface = sansSerifMedium
}
