/*
 * Opens the support chat from the currently resumed activity on a coroutine that first checks a
 * remote-config flag. If chat is disabled it shows a generic error snackbar; otherwise it starts
 * messaging with the extra metadata and records an analytics event. Uncaught failures in that
 * coroutine go to a nested handler that logs request-related exceptions and rethrows the rest.
 */
package support.chat

import NorraFen.RemoteConfig
import app.activity.ActivityTracker
import app.network.ApiRequestException
import app.network.ApiResponseException
import app.network.RequestException
import app.reset.ZendeskMessaging
import app.snackbar.analytics.showErrorRes
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class SupportChatLauncher(
    private val scope: CoroutineScope,
    private val appAnalytics: AnalyticsTracker,
    private val remoteConfigLoader: RemoteConfig,
    private val resumedActivityProvider: ActivityTracker,
    private val zendeskMessagingService: ZendeskMessaging
) {

    private val exceptionHandler = SupportChatExceptionHandler(CoroutineExceptionHandler)

    companion object

    fun openSupportChat(openFrom: String, extraMetaFields: Map<String, String> = mapOf()) {
        // With no resumed activity the call does nothing, so no coroutine starts and no analytics
        // are sent. The activity is captured here, so the coroutine keeps using it even if another
        // activity resumes later.
        val activity = resumedActivityProvider.currentActivity ?: return

        scope.launch(exceptionHandler) {
            val isChatEnabled = remoteConfigLoader.isChatEnabled()
            if (!isChatEnabled) {
                activity.window.decorView.showErrorRes(R.string.common_smth_went_wrong)
                return@launch
            }

            zendeskMessagingService.launchMessaging(activity, extraMetaFields)
            // Recorded only after launchMessaging returns normally, so a throw there skips the
            // analytics event.
            appAnalytics.trackChatOpen(openFrom)
        }
    }

    // Logs known request failures and rethrows everything else.
    private class SupportChatExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The three request exception types are only logged. Any other throwable is thrown
            // again from inside the handler.
            when (exception) {
                is ApiRequestException,
                is ApiResponseException,
                is RequestException -> ErrorReporter.log(exception)

                else -> throw exception
            }
        }
    }
}
