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
)
