/*
 * Draws one benefit offer as a card: a background picture chosen by type, a row of tags with an
 * info button, a title, a body and a main action button. MarketBenefitItem is the only public
 * entry point. It places Info, the two texts and ActionButtonBlock, and ActionButtonBlock adds the
 * button and a balance warning. Everything shown comes from the BenefitItem passed in, above all
 * vo.buttonState. The card keeps no state of its own and reports clicks back through callbacks
 * that receive the same item. Turning the price into text is left to the caller's mapPrice.
 */
package benefit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import app.ui.components.ComponentSize
import app.ui.components.ButtonStyle
import components.CustomButton
import app.ui.components.TagView
import app.text.styling.resolveText
import ElriDex.AppTheme
import marketitems.BenefitItem

/**
 * Because this function has a ColumnScope receiver, the AnimatedVisibility below uses the column
 * version, which animates the warning's height as it appears and disappears. It can only be called
 * inside a Column.
 */
@Composable
private fun ColumnScope.ActionButtonBlock(
    vo: BenefitItem,
    mapPrice: (Long) -> String,
    onBuyClick: (BenefitItem) -> Unit,
    onDownloadClick: (BenefitItem) -> Unit,
) {
    ActionButton(
        vo,
        mapPrice,
        onBuyClick,
        onDownloadClick,
        Modifier.fillMaxWidth()
    )

    // The warning shows only while the balance is too low. In that state the button above stays on
    // screen but is disabled.
    AnimatedVisibility(
        visible = vo.buttonState == BenefitItem.ButtonState.NOT_ENOUGH_BALANCE
    ) {
        Text(text = stringResource(R.string.market_items_not_enough_balance))
    }
}

@Composable
private fun ActionButton(
    vo: BenefitItem,
    mapPrice: (Long) -> String,
    onBuyClick: (BenefitItem) -> Unit,
    onDownloadClick: (BenefitItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // enabled and isLoading both come from the one buttonState, so the button is never disabled
    // and loading at the same time. In LOADING the button stays enabled, but a click reaches the
    // else branch and does nothing.
    CustomButton(
        testTag = "MainActionButton",
        scale = ComponentSize.Large,
        style = ButtonStyle.Primary,
        onClick = {
            // Only the buy and download states trigger an action
            when (vo.buttonState) {
                BenefitItem.ButtonState.BUY -> onBuyClick(vo)
                BenefitItem.ButtonState.DOWNLOAD -> onDownloadClick(vo)
                else -> Unit
            }
        },
        modifier = modifier,
        enabled = vo.buttonState != BenefitItem.ButtonState.NOT_ENOUGH_BALANCE,
        isLoading = vo.buttonState == BenefitItem.ButtonState.LOADING
    ) {
        // The icons are placed around the label by state: the download icon goes before the text
        // in DOWNLOAD, and the coin goes after the text in BUY and NOT_ENOUGH_BALANCE.
        if (vo.buttonState == BenefitItem.ButtonState.DOWNLOAD) {
            Icon(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier.padding(end = AppTheme.spacing.small),
                tint = LocalContentColor.current
            )
        }

        Text(
            text = getButtonText(vo.buttonState, vo.price, mapPrice),
            color = LocalContentColor.current
        )

        if (vo.buttonState == BenefitItem.ButtonState.BUY || vo.buttonState == BenefitItem.ButtonState.NOT_ENOUGH_BALANCE) {
            Icon(
                painter = painterResource(R.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier.padding(start = AppTheme.spacing.extraSmall),
                tint = LocalContentColor.current
            )
        }
    }
}

@Composable
fun MarketBenefitItem(
    vo: BenefitItem,
    mapPrice: (Long) -> String,
    onInfoClick: (BenefitItem) -> Unit,
    onBuyClick: (BenefitItem) -> Unit,
    onDownloadClick: (BenefitItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping the Box to the card shape also crops the background image, because the image fills
    // the whole Box.
    Box(modifier = modifier.clip(AppTheme.shapes.card)) {
        // Background picture for the benefit type
        Image(
            painter = painterResource(getIconRes(vo.type)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Thanks to matchParentSize, the image does not count when the Box is measured. The card
        // is therefore exactly as large as this padded column, and the image is cropped to cover
        // it.
        Column(modifier = Modifier.padding(AppTheme.spacing.medium)) {
            Info(
                vo = vo,
                onInfoClick = onInfoClick,
                modifier = Modifier.padding(bottom = AppTheme.spacing.small)
            )

            Text(
                text = vo.title.resolveText(),
                modifier = Modifier.padding(bottom = AppTheme.spacing.extraSmall),
                style = AppTheme.typography.title
            )

            Text(
                text = vo.body.resolveText(),
                modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                style = AppTheme.typography.body
            )

            ActionButtonBlock(
                vo = vo,
                mapPrice = mapPrice,
                onBuyClick = onBuyClick,
                onDownloadClick = onDownloadClick
            )
        }
    }
}

/**
 * Builds the button label from the state. For example, BUY with price 150 and a mapPrice that
 * returns "150" gives the "get" string, a space, then "150". Since this when returns a value,
 * every ButtonState needs a branch, or the code does not compile.
 */
@Composable
private fun getButtonText(
    buttonState: BenefitItem.ButtonState,
    price: Long,
    mapPrice: (Long) -> String,
): String {
    return when (buttonState) {
        BenefitItem.ButtonState.BUY,
        BenefitItem.ButtonState.NOT_ENOUGH_BALANCE,
            -> {
            "${stringResource(R.string.market_items_button_get)} ${mapPrice(price)}"
        }

        BenefitItem.ButtonState.DOWNLOAD -> {
            stringResource(R.string.market_items_button_download)
        }

        BenefitItem.ButtonState.LOADING -> {
            stringResource(R.string.empty_string)
        }
    }
}

/**
 * Gives each level its tag background colour. This when is an expression too, so a new Level value
 * must get a colour here before the code compiles.
 */
@Composable
private fun getBackgroundColor(level: BenefitItem.Level): Color {
    return when (level) {
        BenefitItem.Level.EASY -> AppTheme.colors.easyLevel
        BenefitItem.Level.MEDIUM -> AppTheme.colors.mediumLevel
        BenefitItem.Level.ADVANCED -> AppTheme.colors.advancedLevel
    }
}

/**
 * This is not composable because it only picks a drawable id. painterResource in MarketBenefitItem
 * does the actual loading.
 */
private fun getIconRes(type: BenefitItem.Type): Int {
    return when (type) {
        BenefitItem.Type.BONUS -> R.drawable.pic_benefit_bonus
        BenefitItem.Type.STRATEGY -> R.drawable.pic_benefit_strategy
    }
}

@Composable
private fun Info(
    vo: BenefitItem,
    onInfoClick: (BenefitItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TypeTagView(vo.type)

        // The level is optional. Without it the row holds only the type tag, and the spacer still
        // pushes the info icon to the end.
        if (vo.level != null) {
            LevelTagView(
                level = vo.level,
                modifier = Modifier.padding(start = AppTheme.spacing.small)
            )
        }

        // weight(1f) takes all the width left in the row, which keeps the info icon at the right
        // edge whatever tags come before it.
        Spacer(modifier = Modifier.weight(1f))

        // clip comes before clickable so the touch feedback is cut to the circle. The test tag
        // lets UI tests find this icon and click it.
        Icon(
            painter = painterResource(R.drawable.ic_info_filled_32),
            contentDescription = null,
            modifier = Modifier
                .testTag("InfoButton")
                .clip(AppTheme.shapes.circle)
                .clickable { onInfoClick(vo) },
            tint = AppTheme.colors.infoIcon
        )
    }
}

@Composable
private fun TypeTagView(
    type: BenefitItem.Type,
) {
    val text = getTypeText(type)

    TagView(
        text = text,
        textColor = AppTheme.colors.tagText,
        backgroundColor = AppTheme.colors.typeTagBackground
    )
}

/**
 * This must run during composition because of stringResource. The when covers each Type, so a new
 * type also needs a label here.
 */
@Composable
private fun getTypeText(type: BenefitItem.Type): String {
    val resId = when (type) {
        BenefitItem.Type.BONUS -> R.string.market_items_label_bonus
        BenefitItem.Type.STRATEGY -> R.string.market_items_label_strategy
    }
    return stringResource(resId)
}

/**
 * The level tag uses the same text colour as the type tag, but its background changes with the
 * level through getBackgroundColor.
 */
@Composable
private fun LevelTagView(
    level: BenefitItem.Level,
    modifier: Modifier = Modifier,
) {
    val text = getLevelText(level)

    TagView(
        text = text,
        modifier = modifier,
        textColor = AppTheme.colors.tagText,
        backgroundColor = getBackgroundColor(level)
    )
}

/**
 * Like getTypeText, this looks up the level's label id and resolves it with stringResource, which
 * requires composition.
 */
@Composable
private fun getLevelText(level: BenefitItem.Level): String {
    val resId = when (level) {
        BenefitItem.Level.EASY -> R.string.market_items_label_easy
        BenefitItem.Level.MEDIUM -> R.string.market_items_label_medium
        BenefitItem.Level.ADVANCED -> R.string.market_items_label_advanced
    }
    return stringResource(resId)
}
