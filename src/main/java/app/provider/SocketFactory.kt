/*
 * Builds the socket stack, one piece per function, each a direct constructor call, so every call
 * returns a new instance. The pieces chain together. createSocketRequestBuilder feeds the quote
 * subscription and the Phoenix connection. createWebSocketWrapper yields the MTLS client that both
 * createPhoenixSocketClient and createPhoenixLogSocket take. The Phoenix client, a scope and the
 * request builder make the connection, which createPhoenixService and createTopicManager then
 * take. Callers must build in that order, since each function takes earlier results as arguments.
 */
package app.provider

import app.api2.EndpointProvider
import app.misarex.restriction.MisaRexAvailability
import app.connections.SocketConnectionsProvider
import app.core2.ServerTimeProvider
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import app.locale.ErrorTranslationsUseCase
import logging.LogConfig
import app.money.AliasProvider
import app.mtls.MtlsSocketCredentialsProvider
import app.network3.DeviceHeaderInterceptor
import app.network4.ConnectionManager
import app.network4.NetworkStateRepository
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.PhoenixWebSocketClient
import app.socket.AppSocketClient
import app.socket.QuoteSubscription
import app.socket.SocketRequestBuilder
import app.socket.mtls.MtlsWebSocketClient
import app.tournament4.FttAvailabilityChecker
import app.trading.screens.MutableStateFlow2
import auth.token2.TokenManager
import kotlinx.coroutines.CoroutineScope
import com.mimenex.trading.data.converters.JsonConverter
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag

internal object SocketFactory {
/**
 * Pairs the app socket client with the request builder and returns a QuoteSubscription; the return
 * type is inferred from the expression body.
 */
fun createSocketRequestClient(
    client: AppSocketClient,
    socketRequestBuilder: SocketRequestBuilder,
) = QuoteSubscription(client, socketRequestBuilder)


/**
 * Needs the Phoenix client and request builder built first; its result is the connection argument
 * of both createPhoenixService and createTopicManager.
 */
fun createPhoenixSocketConnection(
    scope: CoroutineScope,
    phoenixSocketClient: PhoenixWebSocketClient,
    socketRequestBuilder: SocketRequestBuilder
) = PhoenixSocketConnection(
    scope = scope,
    phoenixSocketClient = phoenixSocketClient,
    socketRequestBuilder = socketRequestBuilder
)


/**
 * Needs the ConnectionManager from createSocketConnectionManager, so that function must run first.
 */
fun createSocketConnectionObserver(
    scope: CoroutineScope,
    connectionManager: ConnectionManager,
): MutableStateFlow2 {
    return MutableStateFlow2(scope, connectionManager)
}

/**
 * Its result is the webSocketWrapper argument of both createPhoenixSocketClient and
 * createPhoenixLogSocket.
 */
fun createWebSocketWrapper(
    scope: CoroutineScope,
    mtlsCredentialsRepository: MtlsSocketCredentialsProvider,
) =
    MtlsWebSocketClient(scope, mtlsCredentialsRepository)

fun createPhoenixSocketClient(
    logConfig: LogConfig,
    webSocketWrapper: MtlsWebSocketClient,
    jsonConverter: JsonConverter,
): PhoenixWebSocketClient {
    return PhoenixWebSocketClient(
        logConfig = logConfig,
        webSocketWrapper = webSocketWrapper,
        jsonConverter = jsonConverter
    )
}

/**
 * Takes the same three arguments as createPhoenixSocketClient but returns an AppSocketClient, the
 * type createSocketRequestClient expects.
 */
fun createPhoenixLogSocket(
    logConfig: LogConfig,
    webSocketWrapper: MtlsWebSocketClient,
    jsonConverter: JsonConverter,
) = AppSocketClient(
    logConfig = logConfig,
    webSocketWrapper = webSocketWrapper,
    jsonConverter = jsonConverter
)

/**
 * Wraps the connection from createPhoenixSocketConnection and passes the translations use case
 * along unchanged.
 */
fun createPhoenixService(
    errorTranslationsUseCase: ErrorTranslationsUseCase,
    phoenixSocketConnection: PhoenixSocketConnection
): PhoenixRequestSender {
    return PhoenixRequestSender(
        errorTranslationsUseCase = errorTranslationsUseCase,
        phoenixSocketConnection = phoenixSocketConnection
    )
}

/**
 * The named arguments are listed in a different order from the parameters; because they are named,
 * the order does not change which value goes where.
 */
fun createSocketRequestBuilder(
    apiProvider: EndpointProvider,
    deviceIdProvider: AliasProvider,
    commonInterceptor: DeviceHeaderInterceptor,
    authTokenUseCase: TokenManager,
) = SocketRequestBuilder(
    apiProvider = apiProvider,
    authTokenUseCase = authTokenUseCase,
    commonInterceptor= commonInterceptor,
    deviceIdProvider= deviceIdProvider,
)

fun createSocketConnectionManager(
    socketConnectionsProvider: SocketConnectionsProvider,
    networkStateRepository: NetworkStateRepository,
    featureFlagsUseCase: FeatureFlagsUseCase,
): ConnectionManager {
    // The feature flag is evaluated once, when this function runs, and its result is passed as
    // isSocketsConnectionEnabled.
    return ConnectionManager(
        socketConnectionsProvider = socketConnectionsProvider,
        networkStateRepository = networkStateRepository,
        isSocketsConnectionEnabled = featureFlagsUseCase.isEnabled(FeatureFlag.LATENCY_MONITORING)
    )
}

/**
 * Pass the same PhoenixSocketConnection instance here as to createPhoenixService so that the topic
 * manager and the request sender hold one connection.
 */
fun createTopicManager(
    serverTimeProvider: ServerTimeProvider,
    phoenixService: PhoenixRequestSender,
    tradingToolsAvailabilityConfig: MisaRexAvailability,
    phoenixSocketConnection: PhoenixSocketConnection,
    marathonAvailabilityConfig: MarathonFeatureFlag,
    tournamentsAvailabilityConfig: FttAvailabilityChecker
): TopicManager {
    return TopicManager(
        serverTimeProvider = serverTimeProvider,
        phoenixService = phoenixService,
        tradingToolsAvailabilityConfig = tradingToolsAvailabilityConfig,
        phoenixSocketConnection = phoenixSocketConnection,
        marathonAvailabilityConfig = marathonAvailabilityConfig,
        tournamentsAvailabilityConfig = tournamentsAvailabilityConfig,
    )
}
}
