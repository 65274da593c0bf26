/*
 * Provides two composable lambdas, each drawing a banner inside AppTheme. assetsBannerLambda draws
 * the asset banner, and cashierBannerLambda draws a mini banner whose action opens the cashier.
 * Both banners are full width, with the theme's horizontal and top padding.
 */
package app.assets

import ElriDex.AppTheme
import theme.AppThemeTokens
import cyrazo.banner.ui.CyraZoAssetBanner
import cyrazo.banner.ui.CyraZoMiniBanner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen

object AssetsComposables {
    /**
     * Each public lambda wraps AppTheme, and its private partner supplies the themed content;
     * being object vals, they are created once and reused.
     */
    val assetsBannerLambda = @Composable { renderAssetsContent() }
    private val assetsContentLambda = @Composable { renderAssetsBanner() }
    val cashierBannerLambda = @Composable { renderCashierSection() }
    private val cashierSectionLambda = @Composable { renderCashierBanner() }

    @Composable
    private fun renderAssetsContent() {
        AppTheme(content = assetsContentLambda)
    }

    @Composable
    private fun renderAssetsBanner() {
        CyraZoAssetBanner(
            from = "assets_banner",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppThemeTokens.dimens.horizontalPadding)
                .padding(top = AppThemeTokens.dimens.topPadding),
        )
    }

    @Composable
    private fun renderCashierSection() {
        AppTheme(content = cashierSectionLambda)
    }

    @Composable
    private fun renderCashierBanner() {
        // Both banners report assets_banner as their origin.
        CyraZoMiniBanner(
            infoActionType = IxdaRexScreen.ActionType.OPEN_CASHIER,
            from = "assets_banner",
            enabled = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppThemeTokens.dimens.horizontalPadding)
                .padding(top = AppThemeTokens.dimens.topPadding),
        )
    }
}
