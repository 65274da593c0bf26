/*
 * Renders one row of the cashback screen's list. It picks the composable that matches the item's
 * runtime type and gives every row the same width-and-spacing modifier. Button taps become
 * ScreenEvent values passed to onAction, and the caller supplies the time and balance formatting.
 */
package jaldato

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ElriDex.AppTheme
import app.cashback.ui.ActualCashbackItem
import app.cashback.ui.ActualCashbackItemVO
import app.cashback.ui.CashbackInfoItem
import app.cashback.ui.CashbackInfoItemVO
import app.cashback.ui.CashbackUpgradeStatusItem
import app.cashback.ui.CashbackUpgradeStatusItemVO
import app.cashback.ui.FutureCashbackItem
import app.cashback.ui.FutureCashbackItemVO
import app.cashback3.ScreenEvent
import app.compose.header.HeaderItem
import app.compose.header.HeaderItemVO
import cashback.history.CashbackHistoryEmptyItemVO
import cashback.history.CashbackHistoryEmptyView
import cashback.history.CashbackHistoryItem
import cashback.history.CashbackHistoryItemVO
import compose.ext.Identifiable

/** One row of the cashback list: the composable that matches the item's type; other types show nothing. */
@Composable
internal fun CashbackListItem(
    item: Identifiable,
    currentTime: () -> Long,
    onFormatTime: (Long) -> String,
    onFormatBalance: (Long) -> String,
    onAction: (ScreenEvent) -> Unit,
) {
    // Every row gets full width, content padding at the sides and half the item spacing above and
    // below, so two neighbouring rows end up one full spacing apart (with itemSpacing 16dp, 8dp +
    // 8dp = 16dp).
    val modifier = Modifier.fillMaxWidth()
        .padding(horizontal = AppTheme.dimens.contentPadding, vertical = AppTheme.dimens.itemSpacing / 2)
    // The branch is chosen by the item's runtime type. GetCashbackClick carries the item's id so
    // the handler knows which cashback was claimed. currentTime stays a function, so the
    // future-cashback row reads the clock itself. Any other item type draws nothing.
    when (item) {
        is HeaderItemVO -> HeaderItem(vo = item, modifier = modifier)
        // the user's level (its percentage), or the upgrade offer when the status has no cashback
        is CashbackInfoItemVO -> CashbackInfoItem(vo = item, modifier = modifier)
        is CashbackUpgradeStatusItemVO -> CashbackUpgradeStatusItem(
            vo = item,
            onUpgradeClick = { onAction(ScreenEvent.UpgradeStatusClick) },
            modifier = modifier,
        )
        is ActualCashbackItemVO -> ActualCashbackItem(
            vo = item,
            mapBalance = onFormatBalance,
            onGetCashbackButtonClick = { onAction(ScreenEvent.GetCashbackClick(item.id)) },
            modifier = modifier,
        )
        is FutureCashbackItemVO -> FutureCashbackItem(
            vo = item,
            currentTimeMs = currentTime,
            mapTime = onFormatTime,
            mapBalance = onFormatBalance,
            onTradeButtonClick = { onAction(ScreenEvent.TradeClick) },
            modifier = modifier,
        )
        is CashbackHistoryItemVO -> CashbackHistoryItem(vo = item, modifier = modifier)
        is CashbackHistoryEmptyItemVO -> CashbackHistoryEmptyView(modifier = modifier)
        else -> {}
    }
}
