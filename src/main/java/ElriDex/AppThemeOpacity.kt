package ElriDex

import androidx.compose.runtime.Immutable

/** Opacities of the theme's overlays, from 0 (clear) to 1 (opaque). */
@Immutable
data class AppThemeOpacity(
    /** The drop shadows that fade list edges into the background. */
    val shadow: Float = 0.8f,
)
