/*
 * Dagger factory for AppSocketClient: get() pulls a LogConfig, an MtlsWebSocketClient and a
 * JsonConverter from its providers and hands them to provide, which builds the client through
 * SocketFactory.INSTANCE.createPhoenixLogSocket.
 */
package app.provider;

import app.socket.AppSocketClient;
import app.socket.mtls.MtlsWebSocketClient;
import com.mimenex.trading.data.converters.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import logging.LogConfig;

public final class ConvertingFactory implements Factory<AppSocketClient> {
    private final Provider<LogConfig> logConfigProvider;

    private final Provider<MtlsWebSocketClient> mtlsWebSocketClientProvider;

    private final Provider<JsonConverter> converterProvider;

    /**
     * Private, so instances come only from create, which receives the providers to use.
     */
    private ConvertingFactory(Provider<LogConfig> logConfigProvider, Provider<MtlsWebSocketClient> mtlsWebSocketClientProvider, Provider<JsonConverter> converterProvider) {
        this.logConfigProvider = logConfigProvider;
        this.mtlsWebSocketClientProvider = mtlsWebSocketClientProvider;
        this.converterProvider = converterProvider;
    }

    public static ConvertingFactory create(Provider<LogConfig> logConfigProvider, Provider<MtlsWebSocketClient> mtlsWebSocketClientProvider, Provider<JsonConverter> converterProvider) {
        return new ConvertingFactory(logConfigProvider, mtlsWebSocketClientProvider, converterProvider);
    }

    public static AppSocketClient provide(LogConfig logConfig, MtlsWebSocketClient mtlsWebSocketClient, JsonConverter converter) {
        // checkNotNull turns a null from createPhoenixLogSocket into a NullPointerException
        // instead of handing null to injection sites.
        return Preconditions.checkNotNull(SocketFactory.INSTANCE.createPhoenixLogSocket(logConfig, mtlsWebSocketClient, converter));
    }

    @Override
    public AppSocketClient get() {
        // Providers are read in constructor-parameter order, each one again on every call.
        return provide(this.logConfigProvider.get(), this.mtlsWebSocketClientProvider.get(), this.converterProvider.get());
    }
}
