/*
 * Backs a notification settings screen with an Orbit MVI store whose state holds two flags:
 * whether push permission is granted and whether email news is on. The first state is built right
 * away from the repository's news value and the current permission. When the store is created, it
 * fetches unseen notification settings and then starts following the news flow, rebuilding the
 * state on each value. User events either open the system settings or send the email choice to the
 * profile interactor. Failures from that call go to the nested handler, which posts an error
 * snackbar effect through the same container.
 */
package app.notifications.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import reporting.ErrorReporter
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.network.ApiException
import app.network.RequestException
import app.network.ServiceException
import app.profile2.ProfileInteractor
import app.settings.news.NewsSubscription
import app.settings.news.NotificationStatus
import app.settings.system.SystemSettingsLauncher
import appicon.store.createStore
import com.mimenex.trading.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import notification.settings.NotificationSettingsEffect
import notification.settings.NotificationSettingsEvent
import notification.settings.NotificationSettingsMapper
import notification.settings.NotificationSettingsState

class NotificationSettingsViewModel(
    val uiStateMapper: NotificationSettingsMapper,
    private val unseenNotificationSettingsUseCase: UnseenNotificationSettingsUseCase,
    private val profileEditingUseCase: ProfileInteractor,
    private val emailNotificationsEnabledUseCase: NewsSubscription,
    private val systemSettingsLauncher: SystemSettingsLauncher,
    private val pushNotificationsStatusProvider: NotificationStatus,
) : ViewModel(),
    ContainerHost<NotificationSettingsState, NotificationSettingsEffect> {

    /**
     * Using the companion Key as the element key makes this instance the exception handler for any
     * coroutine launched with it. It holds the view model so it can post effects.
     */
    private val exceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler, this)

    /**
     * initialState() is called while the view model is being built, so the repository and the
     * permission are read at that point. onCreate fetches first and only then starts the email
     * collection.
     */
    private val uiState: Container<NotificationSettingsState, NotificationSettingsEffect> =
        createStore(
            initialState = initialState(),
            onCreate = {
                unseenNotificationSettingsUseCase.fetch()
                collectEmailState()
            }
        )

    /**
     * Intent, reduce and postSideEffect, both here and in the error handler, all act on this one
     * store.
     */
    override val container: Container<NotificationSettingsState, NotificationSettingsEffect> get() = uiState

    /**
     * Re-reads the push permission and replaces only that flag. The email flag is kept as it is.
     */
    fun syncEmailNotifications() {
        intent {
            reduce {
                state.copy(
                    isPushNotificationsEnabled = pushNotificationsStatusProvider.isNotificationPermissionGranted()
                )
            }
        }
    }

    fun handleIntent(intent: NotificationSettingsEvent) {
        when (intent) {
            is NotificationSettingsEvent.PushNotificationSettingsClick -> {
                systemSettingsLauncher.launchSystemSettings()
            }

            is NotificationSettingsEvent.EmailNotificationSettingsClick -> viewModelScope.launch(
                exceptionHandler
            ) {
                // A failure here goes to exceptionHandler. The email flag in the state is not
                // changed here; it only changes when newsNeededFlow emits.
                profileEditingUseCase.updateReceiveNews(intent.isReceivingEmailEnabled)
            }
        }
    }

    private fun collectEmailState() {
        // collect keeps running while the flow is active, so this intent never finishes on its
        // own. Each emission replaces the whole state, including a fresh permission read.
        intent {
            emailNotificationsEnabledUseCase.newsNeededFlow()
                .collect { isReceivingEmailEnabled ->
                    reduce {
                        toUiState(
                            isReceivingEmailEnabled
                        )
                    }
                }
        }
    }

    private fun initialState(): NotificationSettingsState {
        return toUiState(
            emailNotificationsEnabledUseCase.needsNewsFromRepository()
        )
    }

    /**
     * The push flag is always read from the provider at call time, so every rebuild picks up the
     * current permission.
     */
    private fun toUiState(isEmailNotificationsEnabled: Boolean): NotificationSettingsState {
        return NotificationSettingsState(
            isPushNotificationsEnabled = pushNotificationsStatusProvider.isNotificationPermissionGranted(),
            isEmailNotificationsEnabled = isEmailNotificationsEnabled
        )

    }

    // Known request errors are reported and shown as a generic error; anything else is rethrown.
    private class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: NotificationSettingsViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * The three request exception types are handled the same way: they are logged and a
         * snackbar with unknown_error is shown. Any other throwable is thrown again from inside
         * the handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is ApiException -> {
                    ErrorReporter.log(exception)
                    // The effect is posted through a new intent on the view model's container, not
                    // through the coroutine that failed.
                    viewModel.intent {
                        postSideEffect(
                            NotificationSettingsEffect.ShowErrorSnackbar(
                                R.string.unknown_error
                            )
                        )
                    }
                }

                is ServiceException -> {
                    ErrorReporter.log(exception)
                    viewModel.intent {
                        postSideEffect(
                            NotificationSettingsEffect.ShowErrorSnackbar(
                                R.string.unknown_error
                            )
                        )
                    }
                }

                is RequestException -> {
                    ErrorReporter.log(exception)
                    viewModel.intent {
                        postSideEffect(
                            NotificationSettingsEffect.ShowErrorSnackbar(
                                R.string.unknown_error
                            )
                        )
                    }
                }

                else -> throw exception
            }
        }
    }

}
