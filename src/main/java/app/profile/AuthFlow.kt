/*
 * Completes both sign-up and email sign-in. Each path gets auth data from the repository, updates
 * first-launch state, passes the token to ProfileInteractor, and then records analytics and a
 * click-stream metric. The steps run in order inside one suspend call, so an exception from the
 * repository stops all later steps.
 */
package app.profile

import app.session.UserSessionUseCase
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.data.types.SignInBody
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter
import com.mimenex.trading.modules.clickstream.metric.MetricLabel

class AuthFlow(private val authLoader: AuthRepository,
               private val profileInteractor: ProfileInteractor,
               private val userSessionAnalyticsUseCase: UserAnalyticsTracker,
               private val userSessionUseCase: UserSessionUseCase,
               private val clickStreamMetricUseCase: ClickStreamMetricReporter) {

    suspend fun registerUser(data: Map<String, Any?>, comeInType: String) {
        @Suppress("UNCHECKED_CAST")
        val authData = authLoader.signIn(data as Map<String, Any>)
        // Registration resets first-launch state, while signIn completes it.
        userSessionUseCase.resetFirstLaunch()
        // The token is saved and the session is marked authorized before any tracking runs.
        profileInteractor.signInWithToken(authData.authtoken)
        userSessionAnalyticsUseCase.trackComeInAlternate(authData.id, comeInType)
        clickStreamMetricUseCase.reportMetric(MetricLabel.REGISTRATION)
    }

    suspend fun signIn(data: SignInBody) {
        val authData = authLoader.signInWithBody(data)
        userSessionUseCase.completeFirstLaunch()
        profileInteractor.signInWithToken(authData.authtoken)
        // This path always reports its entry type as "email".
        userSessionAnalyticsUseCase.trackComeIn(authData.id, "email")
        clickStreamMetricUseCase.reportMetric(MetricLabel.LOGIN)
    }
}
