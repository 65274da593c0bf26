/*
 * Lays out the market action area: a row holding a stretching info button and a square history
 * icon, with a turnover text below it that animates in and out. Both clicks go straight to the
 * caller's callbacks, and nothing is kept as state here. Whether the text shows depends only on
 * whether vo.turnover is null.
 */
package app.market.buttons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import components.AppIcon
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.market.buttons.MarketButtonsLambdas.customButtonContent
import app.market.buttons.MarketButtonsLambdas.animatedTextContent
import ElriDex.AppTheme

@Composable
fun MarketButtons(
    vo: MarketButtonsVO,
    onInfoClick: () -> Unit,
    onHistoryClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
) {
    // The row spans the full width, and the theme's button spacing is placed between its two
    // children.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.buttonSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier.weight(1f) gives the info button all the width left after the fixed-size
        // history icon is measured.
        CustomButton(
            "InfoButton",
            ButtonStyle.Secondary,
            ComponentSize.Medium,
            onInfoClick,
            Modifier.weight(1f),
        ) {
            customButtonContent()
        }
        // Square history button: fixed size, clipped to the theme shape, tinted clock icon
        AppIcon(
            painterResource(R.drawable.ic_clock_16),
            Modifier
                .testTag("HistoryButton")
                .size(AppTheme.sizes.iconButton)
                .clip(AppTheme.shapes.button)
                .clickable(onClick = onHistoryClick)
                .background(AppTheme.colors.buttonBackground, AppTheme.shapes.button),
            AppTheme.colors.buttonIcon,
        )
    }
    // Expanding from and shrinking toward the top makes the text grow and collapse downward under
    // the button row.
    AnimatedVisibility(
        visible = vo.turnover != null,
        enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
        exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        // During the exit animation the content is still drawn after turnover has become null, so
        // orEmpty supplies an empty string while it fades out.
        animatedTextContent(vo.turnover.orEmpty())
    }
}
