package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mimenex.trading.R

/**
 * Builds the margin values from the dimension resources.
 **/
@Composable
fun provideAppThemePaddings(): AppThemePaddings =
  AppThemePaddings(
    xxl = dimensionResource(R.dimen.margin_xxl),
    xl = dimensionResource(R.dimen.margin_xl),
    l = dimensionResource(R.dimen.margin_l),
    m = dimensionResource(R.dimen.margin_m),
    s = dimensionResource(R.dimen.margin_s),
    xs = dimensionResource(R.dimen.margin_xs),
    xxs = dimensionResource(R.dimen.margin_xxs),
    min = dimensionResource(R.dimen.margin_min),
    xlxxl = dimensionResource(R.dimen.margin_xl_xxl),
    lxxl = dimensionResource(R.dimen.margin_l_xxl),
    lxl = dimensionResource(R.dimen.margin_l_xl),
    ml = dimensionResource(R.dimen.margin_m_l),
    sm = dimensionResource(R.dimen.margin_s_m),
    xsm = dimensionResource(R.dimen.margin_xs_m),
    xss = dimensionResource(R.dimen.margin_xs_s),
    xxsxs = dimensionResource(R.dimen.margin_xxs_xs),
    minxs = dimensionResource(R.dimen.margin_min_xs),
    minxxs = dimensionResource(R.dimen.margin_min_xxs),
  )


/** Margin steps, each named like its margin_* dimen resource. */
data class AppThemePaddings(
    val xxl: Dp,
    val xl: Dp,
    val l: Dp,
    val m: Dp,
    val s: Dp,
    val xs: Dp,
    val xxs: Dp,
    val min: Dp,
    val xlxxl: Dp,
    val lxxl: Dp,
    val lxl: Dp,
    val ml: Dp,
    val sm: Dp,
    val xsm: Dp,
    val xss: Dp,
    val xxsxs: Dp,
    val minxs: Dp,
    val minxxs: Dp,
) {
    // Step names under which screens read paddings and spacings.
    val extraSmall: Dp get() = xxs
    val small: Dp get() = xs
    val medium: Dp get() = m
    val large: Dp get() = l
    val extraLarge: Dp get() = xl
    val horizontal: Dp get() = m
    val vertical: Dp get() = xs
    val double: Dp get() = xl
    val screen: Dp get() = m
    val itemSpacing: Dp get() = xs
    val contentPadding: Dp get() = m
    val xxSmall: Dp get() = min
    val single: Dp get() = m
    val quarter: Dp get() = xxs
    val half: Dp get() = xs
    val itemVertical: Dp get() = xs
    val horizontalPadding: Dp get() = m
    val buttonSpacing: Dp get() = xs
    val regular: Dp get() = s
    val itemGap: Dp get() = xs
    val itemPadding: Dp get() = s
    val contentGap: Dp get() = s
    val content: Dp get() = m
    val buttonHorizontal: Dp get() = m
    val buttonVertical: Dp get() = xs
    val paddingHorizontal: Dp get() = s
    val paddingVertical: Dp get() = xxs
    val screenHorizontal: Dp get() = m
    val gap: Dp get() = xs
    val textPadding: Dp get() = xxs
    val compact: Dp get() = xs
    val item: Dp get() = xs
    val tiny: Dp get() = min
    val padding: Dp get() = s

    // Steps read by the prize, lottery and history screens.
    val normal: Dp get() = s
    val dateGap: Dp get() = xxs
    val textSpacing: Dp get() = xxs
    val containerPadding: Dp get() = m
    val rowHeight: Dp get() = 48.dp
    val top: Dp get() = s
    /** Around the market coin of the balance button. */
    val dalsaTra: Dp get() = xxs
}
