/*
 * Draws the calendar's empty state as an info block with a clock icon, a theme-tinted icon, and
 * error header and body strings, and passes the caller's modifier on to the block.
 */
package calendar.ui2

import androidx.compose.runtime.Composable
import app.ui.components.InfoBlock
import util.format.Image
import app.resources.ImageResources
import app.resources.StringResources
import ElriDex.AppTheme
import androidx.compose.ui.Modifier
import com.mimenex.trading.R

@Composable
fun CalendarEmptyView(modifier: Modifier = Modifier) {
    // Every piece of content is a fixed resource, so only the modifier differs between call sites.
    InfoBlock(
        modifier = modifier,
        icon = {
            Image(
                painter = ImageResources.painter(id = R.drawable.ic_clock_40),
                contentDescription = null,
                tint = AppTheme.colors.iconTint
            )
        },
        title = StringResources.stringResource(com.mimenex.trading.R.string.calendar_news_error_2_header),
        description = StringResources.stringResource(com.mimenex.trading.R.string.calendar_news_error_2_body),
    )
}
