/*
 * Runs social sign-in on the injected coroutine scope. signInWithSocial either hands the social
 * data back through callback.onSocialLogin or passes the token to startSocialAuthorization. That
 * method launches its own coroutine, signs in, loads profiles, reports analytics and then calls
 * onComplete. ApiException2 and RequestException go to callback.onFailure, while any other
 * throwable is rethrown inside its coroutine.
 */
package app.profile

import app.auth.popup.SocialAuthCallback
import app.network.ApiException2
import app.network.RequestException
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.SocialAuth
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter
import com.mimenex.trading.modules.clickstream.metric.MetricLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileFeature(
  private val coroutineScope: CoroutineScope,
  private val profileRepository: UserProfileManager,
  private val profileInteractor: ProfileInteractor,
  private val userAnalyticProperties: ChartAnalyticsReporter,
  private val userSessionAnalyticsUseCase: UserAnalyticsTracker,
  private val clickStreamMetricUseCase: ClickStreamMetricReporter,
) {
  private fun startSocialAuthorization(
    authToken: String,
    action: String,
    soNetworkType: String,
    callback: SocialAuthCallback,
  ) {
    // Failures reach this handler, not the caller's runCatching, because launch returns before the
    // body runs.
    coroutineScope.launch {
      kotlin.runCatching {
        syncProfileAndNotify(authToken, action, soNetworkType)

        callback.onComplete()
      }.onFailure { exception ->

        when (exception) {

          is ApiException2 -> {
            // The profile is refreshed before onFailure, so a failed sync still triggers a reload.
            profileInteractor.refreshProfile()

            callback.onFailure(exception)
          }

          is RequestException -> {
            profileInteractor.refreshProfile()

            callback.onFailure(exception)
          }

          else -> throw exception
        }
      }
    }
  }

  private fun handleAuthAction(
    action: String,
    profile: PassportProfile,
    monolithProfile: MonolithProfile,
    soNetworkType: String,
  ) {
    // Only these two action strings report session and click-stream metrics. Any other value, such
    // as "signup", skips straight to the country report.
    if (action == "registered") {
      userSessionAnalyticsUseCase.trackComeInAlternate(profile.id.toString(), soNetworkType)

      clickStreamMetricUseCase.reportMetric(MetricLabel.REGISTRATION)
    } else if (action == "authorized") {
      userSessionAnalyticsUseCase.trackComeIn(profile.id.toString(), soNetworkType)

      clickStreamMetricUseCase.reportMetric(MetricLabel.LOGIN)
    }

    // The country report runs for every action, including unrecognised ones.
    userAnalyticProperties.reportProfileCountry(monolithProfile)
  }

  fun signInWithSocial(
    socialAuth: SocialAuth,
    callback: SocialAuthCallback,
    soNetworkType: String,
  ) {
    coroutineScope.launch {
      runCatching {
        // A null or empty token, or the "signup" action, sends the raw social data back to the
        // caller. The else branch therefore always gets a non-empty token.
        if (socialAuth.authtoken.isNullOrEmpty() ||
          socialAuth.action == "signup"
        ) {

          callback.onSocialLogin(soNetworkType, socialAuth)
        } else {
          startSocialAuthorization(socialAuth.authtoken, socialAuth.action, soNetworkType, callback)
        }
      }.onFailure { exception ->

        when (exception) {

          is ApiException2 -> callback.onFailure(exception)

          is RequestException -> callback.onFailure(exception)

          else -> throw exception
        }
      }
    }
  }

  suspend fun syncProfileAndNotify(
    authToken: String,
    action: String,
    soNetworkType: String,
  ) = coroutineScope {

    // Sign-in must finish before the profiles are loaded with the same token.
    profileInteractor.signInWithToken(authToken)
    profileRepository.loadProfiles(authToken)

    // If either profile is still null after loading, no analytics are sent and no error is raised.
    profileRepository.passportProfile?.let { profile ->

      profileRepository.monolithProfile?.let { monolithProfile ->

        handleAuthAction(action, profile, monolithProfile, soNetworkType)
      }
    }
  }
}
