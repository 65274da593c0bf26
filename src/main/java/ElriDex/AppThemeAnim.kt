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
}
