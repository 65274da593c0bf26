package ElriDex

import androidx.compose.runtime.Composable
import app.resources.dimensionResource
import com.mimenex.trading.R

/**
 * Composable only because every size is read through dimensionResource, so this must be called
 * during composition. Each call builds a new AppThemeIconSizes.
 */
@Composable
fun appThemeIconSizes(): AppThemeIconSizes {
    // Each field name matches its R.dimen name, so a new size needs its dimen resource declared
    // first or this will not compile.
    return AppThemeIconSizes(
        iconSystem_xxl = dimensionResource(R.dimen.icon_system_xxl),
        iconSystem_xl = dimensionResource(R.dimen.icon_system_xl),
        iconSystem_lll = dimensionResource(R.dimen.icon_system_lll),
        iconSystem_ll = dimensionResource(R.dimen.icon_system_ll),
        iconSystem_l = dimensionResource(R.dimen.icon_system_l),
        iconSystem_m = dimensionResource(R.dimen.icon_system_m),
        iconSystem_ms = dimensionResource(R.dimen.icon_system_ms),
        iconSystem_s = dimensionResource(R.dimen.icon_system_s),
        iconSystem_xs = dimensionResource(R.dimen.icon_system_xs),
        iconSystem_xl_xxl = dimensionResource(R.dimen.icon_system_xl_xxl),
        iconSystem_lll_xl = dimensionResource(R.dimen.icon_system_lll_xl),
        iconSystem_ll_lll = dimensionResource(R.dimen.icon_system_ll_lll),
        iconSystem_l_ll = dimensionResource(R.dimen.icon_system_l_ll),
        iconSystem_m_l = dimensionResource(R.dimen.icon_system_m_l),
        iconSystem_s_m = dimensionResource(R.dimen.icon_system_s_m),
    )
}
