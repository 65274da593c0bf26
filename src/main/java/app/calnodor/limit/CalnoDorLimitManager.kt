/*
 * Caps demo-account deals at 30 while the limit feature is available, tracking the count in the
 * repository and reporting fetch failures.
 */
package app.calnodor.limit

import RenbeTo.AccountManager
import reporting.ErrorReporter
import app.network.ApiException2
import app.network.RequestException
import com.mimenex.trading.common.analitycs.CalnoDorLimitAnalytics

class CalnoDorLimitManager(
    private val repository: CalnoDorCounter,
    private val availabilityUseCase: CalnoDorLimitAvailabilityUseCase,
    private val accountTypeManager: AccountManager,
    private val analytics: CalnoDorLimitAnalytics,
) {

    /**
     * Always false while the feature is unavailable, even with 30 or more stored deals.
     */
    fun isLimitReached(): Boolean =
        availabilityUseCase.isAvailable() && repository.dealsCount >= MAX_ATTEMPTS



    fun recordDeal() {
        if (accountTypeManager.isDemo() && availabilityUseCase.isAvailable()) {
            repository.incrementDealsCount()
            // Equality fires analytics only on the deal that moves the count from 29 to 30, not
            // again at 31.
            if (repository.dealsCount == MAX_ATTEMPTS) {
                analytics.trackLimitCalnoDorLimitReached()
            }
        }
    }

    suspend fun refreshLimit() {
        // Only these two exception types are reported; any other failure reaches the caller.
        try {
            repository.fetchDealsCount(MAX_ATTEMPTS)
        } catch (e: ApiException2) {
            ErrorReporter.report(CalnoDorLimitException(e))
        } catch (e: RequestException) {
            ErrorReporter.report(CalnoDorLimitException(e))
        }
    }

    class CalnoDorLimitException(cause: Throwable) : Throwable(cause)

    companion object {
        private const val MAX_ATTEMPTS = 30
    }
}
