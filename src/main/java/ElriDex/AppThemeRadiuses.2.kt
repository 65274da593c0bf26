package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.mimenex.trading.R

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
