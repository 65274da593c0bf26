/*
 * Renders a bordered, rounded row that shows the user ID in a formatted string beside a copy icon.
 * Tapping the row calls copyIdToClipboard, which passes the ID to the clipboard helper and then
 * calls information with the copied-message string. The composable reads the context and view
 * during composition and hands them to that helper.
 */
package app.copyid

import android.content.Context
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.ColorFilter.Companion.tint as tintFilter
import app.ui.components.IconCenterInside
import contextutil.copyToClipboardLabeled
import snackbar.information
import ElriDex.AppTheme
import com.mimenex.trading.R

/**
 * The same userId is passed as both label and data, and the message call runs only after the
 * clipboard call returns.
 */
private fun copyIdToClipboard(context: Context, vo: CopyIdListItemVO, view: View) {
    val safe = vo.userId
    copyToClipboardLabeled(context, label = safe, data = safe)
    information(view, message = R.string.information_copied)
}

@Composable
fun CopyIdListItem(
    vo: CopyIdListItemVO,
    modifier: Modifier = Modifier,
) {
    // Read here because composition locals cannot be read inside the onClick lambda, which is not
    // composable.
    val context = LocalContext.current
    val view = LocalView.current

    // Clipping before clickable keeps the touch ripple inside the medium shape; the border is
    // drawn after that, and padding sits inside it.
    Row(
        modifier = modifier
            .testTag("CopyIdButton")
            .clip(AppTheme.shapes.medium)
            .clickable(
                onClick = {
                    copyIdToClipboard(context = context, vo = vo, view = view)
                }
            )
            .border(AppTheme.borders.thin, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(AppTheme.spacing.padding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon leaves, so the icon stays at the row's
        // end.
        Text(
            text = stringResource(R.string.id_is, vo.userId),
            modifier = Modifier.testTag("UserIdText").weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        IconCenterInside(
            painter = painterResource(R.drawable.ic_copy_filled),
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
