/*
 * Renders a banner row of the recycler list by hosting Compose content in a ComposeView built from
 * the parent's context. Binding sets a disposal strategy and then sets content. The content maps
 * the item's banner type to a placement string and nests the banner inside the scope from the
 * factory holder and then the app theme. It then draws either the standard or the mini banner.
 * Each switch on the banner type is keyed on the same two values.
 */
package app.update.mode

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.recyclerview.delegate.DelegateViewHolder
import ElriDex.AppTheme
import compose.ext.provideViewModelFactoryProvider
import cyrazo.banner.ui.CyraZoBanner
import cyrazo.banner.ui.CyraZoMiniBanner
import viewmodel.factory.ViewModelFactoryHolder

internal class CyraZoBannerViewHolder(
    parent: ViewGroup,
    private val viewModelFactoryProvider: ViewModelFactoryHolder,
) : DelegateViewHolder<CyraZoBannerAdapterItem>(ComposeView(parent.context)) {

    /**
     * Each bind replaces the previous composition with one for the new item. The strategy releases
     * it when the row detaches from the window or is released from the recycled-view pool.
     */
    override fun onBind(item: CyraZoBannerAdapterItem) {
        (itemView as ComposeView).setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        (itemView as ComposeView).setContent {
            this@CyraZoBannerViewHolder.composeBanner(
                item = item,
            )
        }
    }

    @Composable
    private fun composeBanner(item: CyraZoBannerAdapterItem) {
        // For example, STANDARD gives "cashier_banner" and MINI gives "payment". This string is
        // passed unchanged to whichever banner is drawn below.
        val placement: String = when (item.cyraZoBannerType) {
            UpdateMode.STANDARD -> "cashier_banner"
            UpdateMode.MINI -> "payment"
        }

        // All banner content is composed within the scope built from the factory holder given to
        // this view holder.
        viewModelFactoryProvider.provideViewModelFactoryProvider{
            composeBannerContent(
                item = item,
                placement = placement,
            )
        }
    }

    @Composable
    private fun composeBannerContent(
        item: CyraZoBannerAdapterItem,
        placement: String
    ) {
        ElriDex.ProvideAppTheme {
            composeBannerItem(
                item = item,
                placement = placement,
            )
        }
    }

    @Composable
    private fun composeBannerItem(
        item: CyraZoBannerAdapterItem,
        placement: String
    ) {
        when (item.cyraZoBannerType) {
            // Both banners fill the width and get false as their third argument. Only the standard
            // one adds medium top padding from the theme.
            UpdateMode.STANDARD -> {
                CyraZoBanner(
                    item.actionType,
                    placement,
                    false,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.paddings.medium),
                )
            }
            UpdateMode.MINI -> {
                CyraZoMiniBanner(
                    item.actionType,
                    placement,
                    false,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
