/*
 * Draws a full-width strip on the card background, with one cropped icon per asset image URL and a
 * localized label after them. The outer Row centers its children vertically, and the inner
 * weighted Row holds the icons so the label keeps its natural width at the end.
 */
package calendar.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import ElriDex.AppTheme

/**
 * The caller's modifier is applied first, ahead of the full width and card background.
 */
@Composable
fun AssetsRow(assetUrls: List<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, AppTheme.shapes.card),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Asset icons take the remaining width; the label follows them
        Row(
            modifier = Modifier
                .padding(AppTheme.spacing.content)
                .weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.item)
        ) {
            // Icons appear in list order, and duplicate URLs give duplicate icons. With an empty
            // list, the weighted Row stays blank but still fills the space, so the label remains
            // at the right end.
            for (assetUrl in assetUrls) {
                // Each image is cropped to fill a square of icon size. The placeholder drawable is
                // shown in Compose previews.
                GlideImage(
                    imageModel = { assetUrl },
                    modifier = Modifier.size(AppTheme.sizes.icon),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                    previewPlaceholder = R.drawable.ic_assets_filled
                )
            }
        }
        // The label comes from string resources and does not depend on the URLs.
        Text(
            text = stringResource(R.string.assets),
            modifier = Modifier.padding(AppTheme.spacing.content),
            color = AppTheme.colors.text,
            style = AppTheme.typography.body
        )
    }
}
