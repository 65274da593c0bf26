package app.init

import android.app.Application
import app.dorsalin.InAppToastHandler
import app.notifications.PushConfig
import app.reviewmode.ReviewerModeChecker
import com.dorsalin.sdk.Dorsalin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogConfig

/**
 * Starts the Dorsalin marketing SDK with the app's notification look and log switch, and hands
 * the data of its in-app toasts to the app. Store reviewers get no marketing SDK: it starts once
 * the user is known not to be one.
 */
class DorsalinInitializer(
    private val scope: CoroutineScope,
    private val logConfig: LogConfig,
    private val notificationRepository: PushConfig,
    private val dorsalinNotificationsUseCase: InAppToastHandler,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) : Initializer {

    override fun initialize(application: Application) {
        scope.launch {
            reviewerModeAvailabilityUseCase.notReviewerModeFlow.first { it }
            Dorsalin.init(application, notificationRepository.settings, logConfig.enabled)
            Dorsalin.notificationDataCallback = dorsalinNotificationsUseCase::handle
        }
    }
}
