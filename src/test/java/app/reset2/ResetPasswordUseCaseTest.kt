/*
 * Builds the reset-password use case from the same module provider methods the authorization
 * component uses. The outcome helper runs it on an IO coroutine, lets the server rule's loop run
 * until it finishes, and returns whatever it threw. A recording tracker attached to the analytics
 * hub keeps every event name, so the test can check that no password event was sent when the
 * request failed. The tracker is removed in finally, so later tests never see it.
 */
package app.reset2

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.network.RequestException
import app.providers.AuthModule
import app.providers.UseCaseModule
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import validation.InvalidEmailException
import com.mimenex.trading.ServerRule

/**
 * "remind password" built as the authorization component builds it. A malformed e-mail is refused
 * before any request; a valid one goes to v1/password/remind, and when the server cannot be reached the
 * request error comes back and no reset is reported to analytics.
 */
@RunWith(AppHostRunner::class)
class ResetPasswordUseCaseTest {

    /**
     * Only trackEvent records anything; the other overrides do nothing, so the hub can call them
     * without effect.
     */
    private class Recording : BaseAnalyticsTracker() {
        val events = mutableListOf<String>()
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) { events += eventName }
        /**
         * Parts are joined with dots, so a name built from a "password" part still matches the
         * substring filter used in the test.
         */
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString(".")
        override fun setUserProperty(name: String, value: Any) = Unit
        override fun addUserPropertyValues(name: String, values: List<Any>) = Unit
        override fun setUserId2(id: String?) = Unit
    }

    private fun outcome(useCase: ResetPasswordUseCase, email: String): Throwable? {
        // runCatching turns the outcome into a nullable Throwable: null means resetPassword
        // returned without error.
        val call = CoroutineScope(Dispatchers.IO).async { runCatching { useCase.resetPassword(email) }.exceptionOrNull() }
        // runUntil is bounded at 20 seconds; the assertion after it reports a hang instead of
        // letting await block forever.
        ServerRule.runUntil(20_000) { call.isCompleted }
        assertTrue("the request did not finish", call.isCompleted)
        // The deferred is complete by this point, so await returns at once.
        return runBlocking { call.await() }
    }

    @Test
    fun aBadEmailIsRefusedAndAnUnreachableServerGivesARequestError() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // As the app's cookie sync does once the host is known.
        root.apiServices.initApiServices(root.endpointProvider.createApiConfig())
        val useCase = UseCaseModule.provideResetPasswordPresenter(
            AuthModule.provideEmailValidator(root.context), root.analyticsTracker,
            UseCaseModule.provideResetPasswordLoader(root.apiServices),
        )
        val recording = Recording()
        AnalyticsHub.addTracker(recording)
        try {
            // A string without an @ must fail validation with InvalidEmailException.
            assertTrue(outcome(useCase, "trader-at-example") is InvalidEmailException)

            val failure = outcome(useCase, "trader@example.com")
            assertTrue(failure.toString(), failure is RequestException)
            // The URL of the failed request ends in the remind path, which shows the request was
            // built for that endpoint before the connection failed.
            assertTrue((failure as RequestException).requestUrl.toString().endsWith("v1/password/remind"))
            assertEquals(emptyList<String>(), recording.events.filter { "password" in it })
        } finally {
            AnalyticsHub.removeTracker(recording)
        }
    }
}
