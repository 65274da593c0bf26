/*
 * Supplies fixed Compose content: a market screen built from the loading placeholder state with
 * callbacks that do nothing, and a cropped image of fixed size. The private functions exist only
 * so they can be passed by reference as those callbacks.
 */
package market.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R
import marketitems.BenefitItem

/**
 * Gives the decimal text of the key, so 42L becomes "42"; it is passed as the screen's second
 * argument.
 */
private fun longToString(key: Long) = key.toString()

private fun ignoreEvent(it: BenefitItem) {}

private fun ignoreValue(it: BenefitItem) {}

private fun ignoreSelection(it: BenefitItem) {}

private fun onNoOpClick() = Unit

private fun onNoOpLongClick() = Unit

private fun onNoOpConfirm() = Unit

// Screen content filled with the loading placeholder items and no-op callbacks.
@Composable
fun MarketUiScreenContent() {
    // Arguments are positional, and the three BenefitItem handlers share one type, so reordering
    // them would still compile but would wire each one to a different screen event.
    MarketUiScreen(
        MarketLoadingItems.items,
        ::longToString,
        ::onNoOpClick,
        ::onNoOpLongClick,
        ::onNoOpConfirm,
        ::ignoreEvent,
        ::ignoreValue,
        ::ignoreSelection,
    )
}

@Composable
fun CoinImageContent() {
    // Crop scales the drawable uniformly to fill the 92 dp square and cuts off whatever overflows
    // its aspect ratio.
    Image(
        painter = painterResource(R.drawable.pic_coin_croped),
        contentDescription = null,
        modifier = Modifier
            .size(92.dp),
        contentScale = ContentScale.Crop
    )
}
