/*
 * Renders one lazy list item by checking the item's runtime type against the known view-object
 * classes and calling the composable that matches. Every branch starts its modifier with
 * animateItem and adds theme paddings. User actions are routed as CashbackIntent values to the
 * callbacks given to the constructor. An item of any other type renders nothing.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cashback3.CashbackIntent
import cashback.header.HeaderItem
import cashback.header.HeaderItemVO
import cashback.history.CashbackHistoryEmptyItemVO
import cashback.history.CashbackHistoryEmptyView
import cashback.history.CashbackHistoryItem
import cashback.history.CashbackHistoryItemVO
import compose.ext.Identifiable
import ElriDex.AppTheme

/** Content of one lazy list item: picks the composable that matches the item's type. */
public class CashbackListItemRenderer(
    private val item: Identifiable,
    private val onEvent: (CashbackIntent) -> Unit,
    private val onItemClick: (CashbackIntent) -> Unit,
    private val onTimerEnd: () -> Unit,
    private val onTimerTick: (CashbackIntent) -> Unit,
) {
    /**
     * Must be called with the item's LazyItemScope, because animateItem and fillParentMaxWidth are
     * extensions on that scope.
     */
    @Composable
    public operator fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            // The first matching branch wins, so the order of branches decides which composable an
            // item gets if its value matches more than one type.
            when (item) {
                is CashbackUpgradeStatusItemVO -> {
                    // Keyed on onEvent, remember keeps the same upgrade-click handler across
                    // recompositions and builds a new one only when onEvent changes.
                    CashbackUpgradeStatusItem(vo = item, onUpgradeClick = remember(onEvent) {
                        EmitConstantAction(onEvent) }, modifier =
                        Modifier.animateItem().fillParentMaxWidth().padding(all = AppTheme.paddings.horizontal))
                }
                is CashbackInfoItemVO -> {
                    // This item gets horizontal padding and top spacing only, with no bottom
                    // padding.
                    CashbackInfoItem(vo = item, modifier =
                        Modifier.animateItem().fillMaxWidth().padding(horizontal = AppTheme.paddings.horizontal)
                            .padding(top = AppTheme.paddings.vertical))
                }
                is HeaderItemVO -> {
                    // The two padding modifiers add up. For example, with horizontal 16 and
                    // vertical 8, the sides get 16, the top gets 8 + 16 = 24 and the bottom gets 8
                    // + 8 = 16.
                    HeaderItem(item = item, modifier =
                        Modifier.animateItem().fillMaxWidth().padding(horizontal = AppTheme.paddings.horizontal,
                            vertical = AppTheme.paddings.vertical).padding(top =
                            AppTheme.paddings.horizontal, bottom = AppTheme.paddings.vertical),
                        alpha = AppTheme.defaultAnim.alpha,
                        typescale = AppTheme.typography.header)
                }
                is CashbackItem -> {
                    // There are two click paths: action clicks go straight to the constructor's
                    // onItemClick, while a tap on the item sends ItemClick with item.id through
                    // onEvent. Keying remember on item rebuilds the lambda when the item changes,
                    // so it never sends an old id.
                    ActualCashbackItem(
                        item = item,
                        onActionClick = onItemClick,
                        onItemClick = remember(onEvent, item) { { onEvent(CashbackIntent.ItemClick(
                            item.id)) } },
                        modifier = Modifier.animateItem().fillMaxWidth().padding(horizontal = AppTheme.paddings.horizontal)
                    )
                }
                is FutureCashbackItemVO -> {
                    // The timer callbacks pass through unchanged. The action click sends
                    // TradeClick, which carries no item data, so remember is keyed on onEvent
                    // alone.
                    FutureCashbackItem(
                        item = item,
                        onItemClick = onItemClick,
                        onTimerTick = onTimerTick,
                        onTimerEnd = onTimerEnd,
                        onActionClick = remember(onEvent) { { onEvent(CashbackIntent.TradeClick) } },
                        modifier = Modifier.animateItem().fillMaxWidth().padding(horizontal = AppTheme.paddings.horizontal)
                    )
                }
                is CashbackHistoryItemVO -> CashbackHistoryItem(info = item, modifier =
                    Modifier.animateItem().fillMaxWidth().padding(horizontal = AppTheme.paddings.horizontal,
                        vertical = AppTheme.paddings.vertical))
                is CashbackHistoryEmptyItemVO -> CashbackHistoryEmptyView(modifier =
                    Modifier.animateItem().fillMaxWidth().padding(all = AppTheme.paddings.horizontal))
                else -> {}
            }
        }
    }
}
