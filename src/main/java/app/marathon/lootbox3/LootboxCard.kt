/*
 * Draws a fixed-height lootbox card: a picture chosen by tier sits at the right edge, and a column
 * on top fades the card colour over it. The column holds a price label, an info icon and a
 * full-width open button. LootboxCard puts these pieces together, while the private helpers work
 * out the image from the tier and the button's enabled, loading and click behaviour from the
 * button state. Both clicks are passed back through callbacks with the same vo, so the caller
 * handles any change of state.
 */
package app.marathon.lootbox3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CustomButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import com.mimenex.trading.R
import compose.ext.appClickable

@Composable
fun LootboxCard(
    vo: LootboxVO,
    onInfoClick: (LootboxVO) -> Unit,
    onOpenClick: (LootboxVO) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children in order, so the Image is drawn first and the Column lies over it.
    // Clip comes before background so the fill takes the rounded card shape.
    Box(
        modifier = modifier
            .testTag("LootboxCard")
            .fillMaxWidth()
            .height(160.dp)
            .clip(LootboxTheme.shapes.card)
            .background(LootboxTheme.colors.cardBackground),
    ) {
        Image(
            painter = getImage(vo),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
        )

        // fillMaxSize makes the gradient cover the whole card. Padding is applied after the
        // background, so the gradient still reaches the edges while the content is inset.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                // Fades the card colour in over the image
                .background(
                    gradientBrush(
                        Color.Transparent,
                        LootboxTheme.colors.cardBackground,
                        endFraction = 0.99f,
                    )
                )
                .padding(LootboxTheme.dimens.cardPadding),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Label(vo.formattedPrice)

                // The weighted spacer takes all free width, which pushes the info icon to the far
                // end of the row.
                Spacer(Modifier.weight(1f))

                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("InfoButton")
                        .clip(LootboxTheme.shapes.button)
                        .appClickable { onInfoClick(vo) },
                    tint = LootboxTheme.colors.iconTint,
                )
            }

            // Takes the leftover height so the open button sits at the bottom of the card.
            Spacer(Modifier.weight(1f))

            ActionButton(vo = vo, onOpenClick = onOpenClick, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun ActionButton(
    vo: LootboxVO,
    onOpenClick: (LootboxVO) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button state drives three separate checks. NOT_ENOUGH_BALANCE disables the button.
    // LOADING keeps it enabled and shows progress, but a tap does nothing because onClick only
    // calls back in OPEN.
    CustomButton(
        testTag = "OpenLootbox",
        modifier = modifier,
        style = ButtonStyle.Primary,
        scale = ComponentSize.Small,
        enabled = vo.buttonState != LootboxVO.ButtonState.NOT_ENOUGH_BALANCE,
        isLoading = vo.buttonState == LootboxVO.ButtonState.LOADING,
        onClick = { if (vo.buttonState == LootboxVO.ButtonState.OPEN) onOpenClick(vo) },
        content = { Text(text = stringResource(R.string.open_lootbox)) },
    )
}

@Composable
private fun Label(
    text: String,
) {
    // The price is inserted into a formatted string resource rather than shown raw. Clip then
    // background gives a rounded black pill, and the padding after them spaces the text inside it.
    Text(
        text = stringResource(R.string.event_leaderboard_bns, text),
        modifier = Modifier
            .clip(LootboxTheme.shapes.label)
            .background(Color.Black)
            .padding(
                horizontal = LootboxTheme.dimens.labelHorizontalPadding,
                vertical = LootboxTheme.dimens.labelVerticalPadding,
            ),
        color = LootboxTheme.colors.labelText,
        style = LootboxTheme.typography.label,
    )
}

@Composable
private fun getImage(
    vo: LootboxVO,
): Painter {
    // The when has no else, so any new Tier fails to compile until it is given a drawable here.
    val resId = when (vo.tier) {
        LootboxVO.Tier.BRONZE -> R.drawable.pic_event_box_bronze
        LootboxVO.Tier.SILVER -> R.drawable.pic_event_box_silver
        LootboxVO.Tier.GOLD -> R.drawable.pic_event_box_gold
    }
    return painterResource(resId)
}
