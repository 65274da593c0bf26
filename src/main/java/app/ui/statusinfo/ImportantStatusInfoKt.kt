/*
 * Renders one status row: a tinted icon, a title and body text stacked in a column, and, when `vo`
 * has a description, a tappable info icon at the end. Texts are resolved from `vo` during
 * composition. A tap on the info icon sends the caller's `onInfoClick` a `StatusEvent.InfoClick`
 * built from `vo.analyticsInfo` and the resolved description strings. The composable keeps no
 * state of its own.
 */
package app.ui.statusinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.profile.status2.StatusEvent
import app.resources.resolve
import app.ui.components.IconCenterInside
import androidx.compose.material3.Text
import ElriDex.AppTheme
import com.mimenex.trading.R

@Composable
fun ImportantStatusInfo(
    vo: ImportantInfo,
    onInfoClick: (StatusEvent.InfoClick) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconCenterInside(
            painter = painterResource(vo.iconRes),
            modifier = Modifier
                .background(AppTheme.colors.iconBackground, AppTheme.shapes.rounded)
                .padding(AppTheme.spacing.small),
            tint = AppTheme.colors.iconTint,
        )
        // `weight(1f)` lets the text column take all width left between the icons, which keeps the
        // info icon at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.spacing.small),
        ) {
            Text(
                text = vo.title.resolve(),
                style = AppTheme.typography.title,
            )
            Text(
                text = vo.text.resolve(),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body,
            )
        }
        // The info button is shown only when there is a description to open
        if (vo.descriptionText != null) {
            // A missing description title becomes an empty string, so the event always gets a
            // non-null title.
            val title = vo.descriptionTitle?.resolve()?.toString().orEmpty()
            val text = vo.descriptionText.resolve().toString()
            // Modifier order matters here: `clip` comes before `clickable` so the ripple stays
            // inside the rounded shape, and `padding` comes after it so the padded area is also
            // tappable.
            IconCenterInside(
                painter = painterResource(R.drawable.ic_info),
                modifier = Modifier
                    .testTag("InfoButton")
                    .clip(AppTheme.shapes.rounded)
                    .clickable {
                        onInfoClick(
                            StatusEvent.InfoClick(
                                analyticsInfo = vo.analyticsInfo,
                                title = title,
                                text = text,
                            )
                        )
                    }
                    .padding(AppTheme.spacing.small),
                tint = AppTheme.colors.infoIconTint,
            )
        }
    }
}
