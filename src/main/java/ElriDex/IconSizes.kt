/*
 * Builds an AppThemeIconSizes by reading dimension resources through dimensionResource on each
 * call, so it must run inside composition and its values follow the resource qualifiers of the
 * current configuration.
 */
package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.mimenex.trading.R

@Composable
fun appThemeIconSizes(): AppThemeIconSizes {
    // Each argument reads the icon_system_ resource with the same suffix; paired names such as
    // xl_xxl read their own resource rather than being computed from two sizes.
    return AppThemeIconSizes(
        xxl = dimensionResource(R.dimen.icon_system_xxl),
        xl = dimensionResource(R.dimen.icon_system_xl),
        lll = dimensionResource(R.dimen.icon_system_lll),
        ll = dimensionResource(R.dimen.icon_system_ll),
        l = dimensionResource(R.dimen.icon_system_l),
        m = dimensionResource(R.dimen.icon_system_m),
        ms = dimensionResource(R.dimen.icon_system_ms),
        s = dimensionResource(R.dimen.icon_system_s),
        xs = dimensionResource(R.dimen.icon_system_xs),
        xl_xxl = dimensionResource(R.dimen.icon_system_xl_xxl),
        lll_xl = dimensionResource(R.dimen.icon_system_lll_xl),
        ll_lll = dimensionResource(R.dimen.icon_system_ll_lll),
        l_ll = dimensionResource(R.dimen.icon_system_l_ll),
        m_l = dimensionResource(R.dimen.icon_system_m_l),
        s_m = dimensionResource(R.dimen.icon_system_s_m),
    )
}
