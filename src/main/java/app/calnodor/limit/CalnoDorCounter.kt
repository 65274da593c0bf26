package app.calnodor.limit

import MelbeBex.HistoryDealsProvider
import com.mimenex.trading.data.types.deal.BoDealsData

/**
 * Компонент для подсчета демо-сделок
 */
class CalnoDorCounter internal constructor(
    private val historyDealsProxy: HistoryDealsProvider,
) {
    /**
     * Количество демо-сделок
     */
    var dealsCount = 0
        private set

    /**
     * Увеличить счетчик демо сделок
     */
    fun incrementDealsCount() {
        dealsCount++
    }

    /**
     * Загрузить историю сделок и записать их количество в счетчик
     */
    suspend fun fetchDealsCount(limit: Int) {
        // Replaces any earlier increments. The cast throws ClassCastException if the loaded data
        // is not BoDealsData.
        dealsCount = (historyDealsProxy.loadAlveVo(limit).data as BoDealsData).deals.size
    }
}
