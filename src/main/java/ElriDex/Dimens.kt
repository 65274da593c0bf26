/*
 * Supplies the theme's dimensions as fixed literals rather than reading them from resources.
 */
package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun appThemeDimens(): AppThemeDimens {
    // The arguments are positional, so their order must match the constructor's parameters.
    return AppThemeDimens(
        1.dp,
        0.3f,
        24.dp,
        4.dp,
        3.dp,
        2.dp,
        1.dp,
        4.dp,
        44.dp,
        48.dp,
        48.dp,
        48.dp,
        48.dp,
        16.dp,
        40.dp,
        132.dp,
        160.dp
    )
}
