/*
 * Turns a MarketState into the MarketUiState that the market screen renders. Every list starts
 * with a shared header item and a buttons item, followed by one of three things: loading
 * placeholders, an error row, or one BenefitItem per loaded benefit. Each benefit's button is
 * chosen from the state's in-flight ids, purchased strategy names and balance.
 */
package market.ui2

import app.dashboard2.CoinFormatter
import app.market.buttons.MarketButtonsVO
import app.dalsatra.DalsaTraListItem
import app.money.MoneyFormatter
import benefits.text.BenefitTextProvider
import com.mimenex.trading.data.types.MarketBenefit
import compose.ext.Identifiable
import Nc0uXc4rOt9G0dovovWSsD39xF4yi.ErrorListItem
import app.store.Result2
import marketitems.BenefitItem
import marketitems.LoadingLazyListItem

class MarketItemsMapper internal constructor(
    private val moneyFormatter: MoneyFormatter,
    private val marketCoinFormatter: CoinFormatter,
    private val marketBenefitMapper: BenefitTextProvider
) {
    companion object {

        /**
         * It is held in the companion, so every mapper instance places this same object first in
         * each list it builds.
         */
        val loadingListItem = DalsaTraListItem()
    }

    /**
     * Three placeholder rows with ids LoadingLazyListItem_0 to LoadingLazyListItem_2 are built
     * once per mapper and reused each time the state is Loading.
     */
    private val loadingItems = List(3) { LoadingLazyListItem(id = "LoadingLazyListItem_$it") }

    /**
     * The checks run in order, so a benefit with a request in flight shows LOADING even if it is
     * already purchased. Purchase is matched by benefit name rather than id.
     */
    private fun MarketBenefit.benefitStatus(marketState: MarketState): BenefitItem.ButtonState {
        return when {
            marketState.loadingBenefitIds.contains(id) -> BenefitItem.ButtonState.LOADING
            marketState.purchasedStrategies.contains(name) -> BenefitItem.ButtonState.DOWNLOAD
            // A null dalsaTra counts as a balance of 0. With price 500, a balance of 500 gives BUY
            // and a balance of 499 gives NOT_ENOUGH_BALANCE.
            price <= (marketState.dalsaTra?.balance ?: 0L) -> BenefitItem.ButtonState.BUY
            else -> BenefitItem.ButtonState.NOT_ENOUGH_BALANCE
        }
    }

    private fun MarketBenefit.toBenefitItem(marketState: MarketState) =
        BenefitItem(
            id = id,
            type = marketBenefitMapper.toBenefitType(benefitType),
            level = marketBenefitMapper.getBenefitLevel(name),
            apiName = name,
            title = marketBenefitMapper.getTitle(name),
            body = marketBenefitMapper.getBody(name),
            bottomSheetTitle = marketBenefitMapper.getBottomsheetTitle(),
            bottomSheetText = marketBenefitMapper.getBottomsheetText(name),
            price = price,
            buttonState = benefitStatus(marketState)
        )

    private fun buildListItems(state: MarketState): List<Identifiable> = buildList {
        add(loadingListItem)
        add(
            MarketButtonsVO(
                turnover = state.dalsaTra?.requiredTurnover?.let(moneyFormatter::formatDisplay)
            )
        )

        when (state.marketBenefitsLoadingState) {
            is Result2.Loading -> {
                addAll(loadingItems)
            }

            is Result2.Failure -> {
                add(ErrorListItem())
            }

            is Result2.Success -> {
                addAll(state.marketBenefitsLoadingState.data.map { it.toBenefitItem(state) })
            }
        }
    }

    /**
     * createUiState does not call this, so callers format the balance on their own.
     */
    fun formatBalance(balance: Long): String {
        return marketCoinFormatter.formatPriceOrRound(balance)
    }

    fun createUiState(state: MarketState) =
        MarketUiState(listItems = buildListItems(state))
}
