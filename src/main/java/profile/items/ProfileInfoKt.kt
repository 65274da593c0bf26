/*
 * Renders a centered profile header made of a circular avatar, the title from the view object and
 * a tappable id row. ProfileInfo stacks the three in a column with medium spacing. Tapping the id
 * row runs the caller's callback first, then copies the raw user id to the clipboard and shows a
 * confirmation snackbar through the current view.
 */
package profile.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.contextutil.copyToClipboard
import com.mimenex.trading.R
import app.snackbar.analytics.showInfoRes
import app.ui.components.IconCenterInside
import ElriDex.AppTheme

@Composable
fun ProfileInfo(vo: ProfileInfoListItemVO, onCopyIdClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom padding adds to the column's spacing, so the gap below the avatar is twice
        // the medium padding.
        Avatar(modifier = Modifier.padding(bottom = AppTheme.paddings.medium))
        Text(
            text = vo.title,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("ProfileTitleText"),
        )

        CopyIdItem(vo.userId, onCopyIdClick)
    }
}

@Composable
private fun Avatar(modifier: Modifier = Modifier) {
    // The size is set before clip and background, so the circular clip and the secondary
    // background cover exactly the 80dp square.
    IconCenterInside(
        painter = painterResource(R.drawable.ic_person_40),
        modifier =
            modifier
                .size(80.dp)
                .clip(AppTheme.shapes.circle)
                .background(AppTheme.colors.backgroundSecondary),
        tint = AppTheme.colors.primary,
    )
}

@Composable
private fun CopyIdItem(userId: String, onCopyIdClick: () -> Unit, modifier: Modifier = Modifier) {
    // Context and view are read during composition because composition locals cannot be read
    // inside the non-composable click lambda.
    val context = LocalContext.current
    val view = LocalView.current
    // Clip comes before clickable so the touch feedback stays inside the rounded shape, and
    // padding comes after clickable so the padded area is still part of the touch target.
    Row(
        modifier =
            modifier
                .testTag("CopyIdButton")
                .clip(AppTheme.shapes.medium)
                .clickable {
                    // Copies the id to the clipboard and confirms it with a snackbar
                    onCopyIdClick()
                    context.copyToClipboard(userId)
                    view.showInfoRes(R.string.information_copied)
                }
                .padding(AppTheme.paddings.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this label formats the id through the string resource; the clipboard receives the
        // plain userId.
        Text(
            text = stringResource(R.string.id_is, userId),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textDecoration = TextDecoration.Underline,
        )
        IconCenterInside(
            painter = painterResource(R.drawable.ic_copy_20),
            tint = AppTheme.colors.iconSecondary,
        )
    }
}
