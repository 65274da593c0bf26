package app.deals2

import com.mimenex.trading.data.types.deal.Deal
import deals.DealsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Holds deals grouped by asset ric and then by uuid. The map is filled by paging through
 * fetchBatch for each account type. Subclasses supply the fetch and use selectDeals to choose
 * which deals of a ric are returned.
 */
abstract class DealCache<T: Deal> {

    /**
     * Returns one page of deals with the key of the next page. A null key ends the paging loop in
     * loadBalance.
     */
    abstract protected suspend fun fetchBatch(balanceType: String, batchKey: String?): Pair<List<Deal>, String?>
    abstract protected fun selectDeals(dealsById: Map<String, T>): Sequence<T>

    // demo and real load at once (loadAllDeals): both add here
    protected val dealsByRic = java.util.concurrent.ConcurrentHashMap<String, HashMap<String, T>>()
    /**
     * Plain mutable map, with no concurrent access control, unlike dealsByRic.
     */
    private val listenersByRic = mutableMapOf<String, HashSet<DealsController.DealsListener<Deal>>>()
    var batchListener: ((List<Deal>) -> Unit)? = null
    var dealAddedListener: ((Deal) ->Unit)? = null
        private set
    var dealUpdateListener: ((Deal) ->Unit)? = null

    open protected val accountTypes: Set<String>
        get() = DEFAULT_ACCOUNT_TYPES

    fun <D : Deal> containsDeal(deal: D): Boolean {
        return dealsByRic[deal.assetRic]?.containsKey(deal.uuid) ?: false
    }

    suspend private fun loadBalance(balanceType: String) {
        // A null key asks for the first page.
        var batchKey: String? = null
        do {
            val (deals, nextBatchKey) = fetchBatch(balanceType, batchKey)
            deals.forEach { addDeal(it) }
            batchKey = nextBatchKey
        }while (batchKey != null)
    }
    /**
     * The lock serialises writers because the inner HashMap is not thread-safe, and getOrPut on
     * the outer map is not atomic.
     */
    @Synchronized
    fun <D : Deal> addDeal(deal: D) {
        val dealsById = dealsByRic.getOrPut(deal.assetRic) { HashMap<String, T>() }
        // A deal whose uuid is already stored under the same ric replaces the stored one.
        dealsById[deal.uuid] = deal as T
    }

    // A "nonric" ric matches deals of every ric
    fun getDealsForRic(ric: String): List<T> {
        return dealsByRic
            .asSequence()
            .filter {
                return@filter ric == "nonric" || ric == it.key
            }
            .flatMap {(_, dealsById) ->
                return@flatMap selectDeals(dealsById)
            }
            .toList()
    }

    suspend fun loadAllDeals(scope: CoroutineScope): List<T> {
        // Clearing first means a reload keeps only deals fetched in this run. Each account type
        // then loads in its own job, and the method waits for all of them.
        dealsByRic.clear()
        val tasks = mutableListOf<Job>()
        accountTypes.forEach {
            scope.launch {
                loadBalance(it)
            }.also {
                tasks.add(it)
            }
        }
        tasks.joinAll()
        // Returns every stored deal without passing through selectDeals.
        return dealsByRic.flatMap { (_, dealsById) -> dealsById.values }
    }

    @Synchronized
    fun <D : Deal> removeDeal(deal: D) {
        dealsByRic[deal.assetRic]?.remove(deal.uuid)
    }

    fun removeListener(listener: DealsController.DealsListener<Deal> ){
        with(listenersByRic.iterator()){
            while (hasNext()) {
                val (_, listeners) = next()
                // Drops a ric's entry only when this call removes its last listener.
                if(listeners.remove(listener) && listeners.isEmpty())
                    remove()
            }
        }
    }

    /**
     * Collects the empty keys before removing them and returns the rics that were dropped.
     */
    fun clearEmptyRics(): List<String> =
        dealsByRic
            .asSequence()
            .filter {it -> it.value.isEmpty() }
            .map { it.key }
            .toList()
            .also{
                it.forEach {ric -> dealsByRic.remove(ric)}
            }

    // Listeners registered under "nonric" receive updates for every ric
    fun getListeners(ric: String):Set<DealsController.DealsListener<Deal> > =
        HashSet<DealsController.DealsListener<Deal>>().also {
            // Collecting into a set means a listener registered under both the ric and "nonric"
            // appears once.
            listenersByRic[ric]?.let { listeners -> it.addAll(listeners) }
            listenersByRic["nonric"]?.let { listeners -> it.addAll(listeners) }
        }

    fun addListener(listener: DealsController.DealsListener<Deal>, ric: String){
        // Adding the same listener twice for a ric has no effect.
        listenersByRic.getOrPut(ric) {HashSet() }.add(listener)
    }

    companion object{
        private val DEFAULT_ACCOUNT_TYPES = setOf("demo", "real")
    }

}
