package market.balance.ui

import app.dalsatra.DalsaTraMapper

/**
 * Adapts DalsaTraMapper.mapBalance to a plain (Long) -> String function type.
 */
internal class MapBalanceFunction(
    private val receiver: DalsaTraMapper
) : (Long) -> String {
    override fun invoke(amount: Long): String {
        return receiver.mapBalance(amount)
    }
}
