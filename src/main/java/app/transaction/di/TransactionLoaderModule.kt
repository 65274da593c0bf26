/*
 * Creates a TransactionRepository backed by ApiServices, returning a new instance on each call.
 */
package app.transaction.di

import app.network.ApiServices
import app.transactions2.TransactionRepository

object TransactionLoaderModule {
    fun provideTransactionLoader(apiServiceProvider: ApiServices): TransactionRepository {
        return TransactionRepository(apiServiceProvider)
    }
}
