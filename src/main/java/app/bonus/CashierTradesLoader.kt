/*
 * Returns risk-free trade data for a code and amount pair, reusing earlier successful results from
 * an in-memory map. On a cache miss it asks the coupon API and turns its API and request failures
 * into CashierException2.
 */
package app.bonus

import app.coupons.CouponApi
import app.network.ApiException
import app.network.RequestException
import app.cashier.CashierException2
import com.mimenex.trading.data.types.CashierDepositRiscFreeTrades

class CashierTradesLoader(
    private val couponsLoader: CouponApi
) {

    /**
     * Keyed by both code and amount, so the same code with another amount is fetched separately.
     */
    private val cache = HashMap<Pair<String, Long>, CashierDepositRiscFreeTrades>()

    suspend fun loadTrades(code: String, amount: Long): CashierDepositRiscFreeTrades {
        val key = code to amount
        cache[key]?.let { return it }

        val trades = try {
            couponsLoader.fetchRiskFreeTrades(code, amount)
        } catch (e: ApiException) {
            throw CashierException2(e)
        } catch (e: RequestException) {
            throw CashierException2(e)
        }
        // Stored only after a successful fetch, so a failed call is retried on the next request.
        cache[key] = trades
        return trades
    }
}
