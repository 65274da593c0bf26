/*
 * Renders the banner row in Compose: each bind replaces the ComposeView's content with the banner
 * inside AppTheme, using the item's text and the shared click callback.
 */
package app.banner

import theme.AppTheme
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.recyclerview.delegate.DelegateViewHolder

class PaybackBannerViewHolder(
    parent: ViewGroup,
    private val onClick: () -> Unit
) : DelegateViewHolder<PaybackBannerItem>(ComposeView(parent.context)) {

    @Composable
    private fun renderBanner(item: PaybackBannerItem) {
        PaybackBanner(item.cryptoPaybackText, onClick)
    }

    @Composable
    private fun renderBannerContent(item: PaybackBannerItem) {
        AppTheme {
            renderBanner(item)
        }
    }

    /**
     * The cast holds because the constructor always supplies a ComposeView.
     */
    override fun onBind(item: PaybackBannerItem) {
        (itemView as ComposeView).setContent { renderBannerContent(item) }
    }
}
