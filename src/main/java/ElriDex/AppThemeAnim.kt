package ElriDex

import androidx.compose.runtime.Immutable

/** Анимация(длительность). Значения в мс. */
@Immutable
data class AppThemeAnim(
    val durationXl: Int = 400,
    val durationL: Int = 350,
    val durationM: Int = 300,
    val durationS: Int = 250,
    val durationXs: Int = 200,
    val durationXxs: Int = 150,
    val progressRotation: Int = 5000,
    val blinkDuration: Int = 2000,
) {
    // Duration steps as the tween helpers read them.
    fun veryShortDuration(): Int = durationXxs
    fun fastDuration(): Int = durationXs
    fun shortDuration(): Int = durationS
    fun mediumDuration(): Int = durationM
    fun longDuration(): Int = durationL
    fun extraLongDuration(): Int = durationXl

    /** The default duration of a transition: the medium step. */
    val durationMs: Int get() = durationM

    /** Duration (ms) of the DRT price band animation. */
    fun priceDuration(): Long = durationM.toLong()

    /** Duration (ms) of the DRT time band animation. */
    fun timeDuration(): Long = durationM.toLong()
}
