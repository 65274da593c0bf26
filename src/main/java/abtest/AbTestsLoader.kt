package abtest

import app.network.api.AbTestsApi
import com.mimenex.trading.data.types.AbTest
import com.mimenex.trading.models.abplatform.AbPlatformPrefs
import app.network.ApiException2
import reporting.ErrorReporter
import app.cookies.awaitResponse
import app.cookies.hasAnyErrorCode
import app.cookies.requestUrl
import app.startup.RequestLogStore
import kotlin.coroutines.cancellation.CancellationException

/** Fetches A/B tests from the API, falling back to the ones stored in [AbPlatformPrefs]. */
class AbTestsLoader(
    private val getAbPlatformApiService: () -> AbTestsApi,
    private val abPlatformPrefs: AbPlatformPrefs,
    private val appLoadingLogger: RequestLogStore,
) {

    private fun getApiService(): AbTestsApi = getAbPlatformApiService()

    /**
     * Logs LOADING before the await and SUCCESS only after it returns; if the await throws, no
     * SUCCESS entry is written here.
     */
    private suspend fun fetchTests(): List<AbTest> {
        val call = getApiService().getTests()
        appLoadingLogger.recordUrl(
            call.requestUrl,
            RequestLogStore.RequestStatus.LOADING,
            startTimeMs = System.currentTimeMillis(),
        )
        val response = call.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordUrl(
            call.requestUrl,
            RequestLogStore.RequestStatus.SUCCESS,
            endTimeMs = System.currentTimeMillis(),
        )
        return response.data.abTests
    }

    /**
     * Throws only on cancellation: any other failure returns the tests last stored in prefs. Fetched tests are not
     * stored here; callers use saveTests.
     */
    suspend fun loadTests(): List<AbTest> {
        @Suppress("TooGenericExceptionCaught")
        return try {
            fetchTests()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // An empty result from the server is expected and not reported
            if (!e.isNoTestsError()) {
                ErrorReporter.log(LoadFailure(e))
            }
            abPlatformPrefs.getAbTests()
        }
    }

    fun saveTests(abTests: List<AbTest>) = abPlatformPrefs.saveAbTests(abTests)

    /**
     * Only an ApiException2 carrying one of NO_TESTS_ERROR_CODES counts; every other failure is
     * logged.
     */
    private fun Throwable.isNoTestsError(): Boolean =
        this is ApiException2 &&
            hasAnyErrorCode(NO_TESTS_ERROR_CODES)

    private class LoadFailure(cause: Throwable) : Throwable(cause)

    companion object {
        private val NO_TESTS_ERROR_CODES = listOf(
            "no_tests_found",
            "no_ab-tests_were_found_for_the_specified_user",
        )
    }
}
