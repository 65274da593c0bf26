/*
 * Provides the SDK's process-wide entry object, a single instance kept by the companion.
 * `initialize` holds a mutex while it decodes the channel key, builds the component and passes it
 * to `MessagingInitializer`, and it stores the instance only when that succeeds. Until then,
 * `current` returns an instance built from no-op components. The instance methods turn repository
 * `ChatResult`s into `Result2`, and listener changes run asynchronously on the scope.
 */
package app.auth3

import android.content.Context
import app.chat.events.ChatEventListener
import app.clickstream.listener.ClickStreamListenerRegistry
import app.di7.ZendeskSdkProvider
import app.di7.ZendeskServices
import app.error3.MessagingInitializer
import app.error3.NoOpChatProvider
import app.fallback.NoOpMessaging
import app.messaging.Messaging
import app.messaging.MessagingFactory
import app.pageview.NoOpPageViewEvents
import app.pageview.PageViewEvents
import chat.repository.ChatRepository
import chat.repository.ChatResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

/**
 * Entry point of the SDK. Obtain an instance through [Zendesk2.initialize];
 * [Zendesk2.current] falls back to an instance built on no-op components
 * until initialization has succeeded.
 */
class Zendesk2(
    messaging: Messaging,
    private val scope: CoroutineScope,
    private val eventDispatcher: ClickStreamListenerRegistry,
    private var conversationKit: ChatRepository,
    private var pageViewEvents: PageViewEvents
) {

    var messaging: Messaging = messaging
        private set

    /**
     * A success value is converted with `toZendeskUser`, and a failure passes its error through
     * unchanged.
     */
    suspend fun loginWithJwt(jwt: String): Result2<ZendeskUser, Throwable> =
        when (val r = conversationKit.authenticate(jwt)) {
            is ChatResult.Success -> Result2.Success(r.value.toZendeskUser())
            is ChatResult.Failure -> Result2.Failure(r.error)
        }

    /**
     * Calls the repository's `logout` and forwards its `Unit` value or its error as a `Result2`.
     */
    suspend fun loadConversations(): Result2<Unit, Throwable> =
        when (val useCaseResult = conversationKit.logout()) {
            is ChatResult.Failure -> Result2.Failure(useCaseResult.error)
            is ChatResult.Success -> Result2.Success(useCaseResult.value)
        }

    fun addEventListener(listener: ChatEventListener) {
        // The registration is launched on `scope`, so this returns before the listener is actually
        // added.
        scope.launch { eventDispatcher.addListener(listener) }
    }

    fun removeEventListener(listener: ChatEventListener) {
        scope.launch { eventDispatcher.removeListener(listener) }
    }

    companion object {

        /**
         * As a `SupervisorJob`, one failing child coroutine does not cancel the others in
         * `appScope`.
         */
        private val supervisorJob = SupervisorJob()

        private var appScope = CoroutineScope(
            Dispatchers.elh3m8mA6niUvVajNW9LW() + supervisorJob
        )

        // Serializes initialization so that only one instance gets created.
        private val initMutex = Mutex()

        /**
         * Set only by a successful `initialize`, and it is never cleared in this class.
         */
        private var instance: Zendesk2? = null

        // Never assigned, so this is always null.
        private var currentPlugin: ZendeskPlugin? = null

        /**
         * While `instance` is null, each access builds a new no-op instance, so listeners added
         * through one such instance are not seen by the next.
         */
        val current: Zendesk2
            get() = instance ?: Zendesk2(
                NoOpMessaging,
                appScope,
                ClickStreamListenerRegistry(Dispatchers.Main),
                NoOpChatProvider,
                NoOpPageViewEvents
            )

        val plugin: ZendeskPlugin?
            get() = currentPlugin

        suspend fun initialize(
            context: Context,
            channelKey: String,
            messagingFactory: MessagingFactory? = null,
            restoreSession: Boolean = false
        ): Result2<Zendesk2, Throwable> {
            // The lock covers the whole initialization, so a concurrent second caller waits and
            // then gets the stored instance.
            return initMutex.withLock {
                val existing = instance
                if (existing != null) {
                    zendesk.logger.Logger.i(
                        "Zendesk",
                        "Zendesk.initialize was already called, returning early."
                    )
                    return@withLock Result2.Success(existing)
                }
                try {
                    val config = toComponentConfig(ChannelKeyDecoder.decode(channelKey).credentials)
                    // The lifecycle observer has to be created on the main thread.
                    val observer = withContext(Dispatchers.Main) {
                        ProcessLifecycleEventObserver.newInstance()
                    }
                    val component = ZendeskSdkProvider.builder()
                        .zendeskServices(ZendeskServices(context.applicationContext, appScope, config, observer))
                        .build()
                    // Only a `Success` is stored; a `Failure` leaves `instance` null, so a later
                    // call tries again.
                    MessagingInitializer.initialize(component!!, messagingFactory, restoreSession).also { result ->
                        if (result is Result2.Success) {
                            instance = result.value
                        }
                    }
                } catch (e: Throwable) {
                    // A throw from decoding, building or initializing becomes a `Failure`, and
                    // `instance` stays null.
                    Result2.Failure(e)
                }
            }
        }
    }
}
