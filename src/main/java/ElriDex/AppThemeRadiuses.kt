/*
 * Groups seven corner radius sizes into one value, read from dimension resources during
 * composition so each size follows the current resource configuration.
 */
package ElriDex

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.mimenex.trading.R

/**
 * Each field gets its Dp from the matching corner_radius dimension resource in
 * provideAppThemeRadiuses; as a data class, two instances are equal when all seven sizes match.
 */
data class AppThemeRadiuses(
    val xl: Dp,
    val l: Dp,
    val ml: Dp,
    val m: Dp,
    val ms: Dp,
    val s: Dp,
    val xs: Dp,
)

/**
 * Builds the corner radiuses from the dimension resources.
 **/
@Composable
fun provideAppThemeRadiuses(): AppThemeRadiuses =
  AppThemeRadiuses(
    xl = dimensionResource(R.dimen.corner_radius_xl),
    l = dimensionResource(R.dimen.corner_radius_l),
    ml = dimensionResource(R.dimen.corner_radius_ml),
    m = dimensionResource(R.dimen.corner_radius_m),
    ms = dimensionResource(R.dimen.corner_radius_ms),
    s = dimensionResource(R.dimen.corner_radius_s),
    xs = dimensionResource(R.dimen.corner_radius_xs),
  )
