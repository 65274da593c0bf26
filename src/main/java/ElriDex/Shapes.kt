/*
 * Builds the theme's corner sizes, reading each named radius from a dimension resource so it can
 * vary by resource qualifier.
 */
package ElriDex

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.mimenex.trading.R

/**
 * This can only run inside composition, because dimensionResource reads the current resources, so
 * the radii follow the active configuration.
 */
@Composable
fun appThemeShapes(): AppThemeShapes {
    // roundFull uses the Int overload of CornerSize, which is a percentage. Fifty percent of the
    // shape's shorter side gives fully rounded ends.
    return AppThemeShapes(
        roundXl = CornerSize(dimensionResource(R.dimen.corner_radius_xl)),
        roundLl = CornerSize(dimensionResource(R.dimen.corner_radius_ll)),
        roundL = CornerSize(dimensionResource(R.dimen.corner_radius_l)),
        roundMl = CornerSize(dimensionResource(R.dimen.corner_radius_ml)),
        roundM = CornerSize(dimensionResource(R.dimen.corner_radius_m)),
        roundMs = CornerSize(dimensionResource(R.dimen.corner_radius_ms)),
        roundS = CornerSize(dimensionResource(R.dimen.corner_radius_s)),
        roundXs = CornerSize(dimensionResource(R.dimen.corner_radius_xs)),
        roundFull = CornerSize(50)
    )
}
