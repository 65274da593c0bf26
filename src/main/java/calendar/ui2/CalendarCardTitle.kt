/*
 * Lays out a calendar card's header as one row: an icon-sized image, then a column with the date
 * label above the title. How the image is drawn depends on the kind of image data, and with other
 * kinds the texts alone fill the row.
 */
package calendar.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.image.ResourceImageData
import app.image.UrlImageData
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import ElriDex.AppTheme

/**
 * Head of a calendar card: the card's image (flag or post picture), then its date label above its
 * title.
 */
@Composable
fun CalendarCardTitle(item: CalendarItem.ContentCard, modifier: Modifier = Modifier) {
    // Vertical centring lines the square image up with the two-line text block.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A drawable resource is fitted whole in the icon square, and a URL is loaded through
        // Glide and cropped to fill it. Any other image data draws nothing, so the text column
        // starts at the row's edge.
        when (val image = item.imageData) {
            is ResourceImageData -> Image(
                painter = painterResource(image.drawableRes),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.sizes.icon),
                contentScale = ContentScale.Fit
            )
            is UrlImageData -> GlideImage(
                imageModel = { image.url },
                modifier = Modifier.size(AppTheme.sizes.icon),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop)
            )
            else -> Unit
        }
        Column {
            // The date label uses the secondary text colour and the caption style, so the title
            // below reads first.
            Text(
                text = item.dateLabel,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Text(
                text = item.title,
                color = AppTheme.colors.text,
                style = AppTheme.typography.body
            )
        }
    }
}
