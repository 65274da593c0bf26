/*
 * Fetches transactions through the authorized API service and unwraps the data field of each
 * response. Each call suspends until awaitResponse yields a response. Lists are queried either by
 * type, status and repeatability, or page by page over a date range.
 */
package app.transactions2

import com.mimenex.trading.data.types.Transaction
import app.cookies.awaitResponse
import java.time.LocalDate
import network.ApiServices

class TransactionRepository(
    private val apiServicesProvider: ApiServices,
) {

    /**
     * A null isRepeatable is passed straight through, and getTransactions decides how it is sent.
     */
    suspend fun getTransactions2(
        type: String,
        status: String,
        isRepeatable: Boolean?
    ): List<Transaction> {
        return apiServicesProvider.authorizedApiService
            .getTransactions(
                type = type,
                status = status,
                isRepeatable = isRepeatable,
            )
            .awaitResponse()
            .data
            .transactions
    }

    suspend fun getTransaction(id: String): Transaction {
        return apiServicesProvider.authorizedApiService
            .getTransaction(id)
            .awaitResponse()
            .data
    }

    /**
     * The dates are sent as LocalDate.toString() in ISO yyyy-MM-dd form, and count is sent as the
     * per-page size.
     */
    suspend fun getTransactionsForPeriod(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        page: Int,
        count: Int,
    ): List<Transaction> {
        return apiServicesProvider.authorizedApiService
            .getTransactions(
                page = page,
                per = count,
                dateFrom = dateFrom.toString(),
                dateTo = dateTo.toString(),
            )
            .awaitResponse()
            .data
            .transactions
    }
}
