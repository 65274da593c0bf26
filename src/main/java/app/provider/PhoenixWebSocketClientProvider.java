/*
 * Supplies a PhoenixWebSocketClient built over an MtlsWebSocketClient, the type ConnectionProvider
 * produces, together with a LogConfig and a JsonConverter. Construction is delegated to
 * SocketFactory.INSTANCE.createPhoenixSocketClient. create is the only way to obtain this factory,
 * and provide lets callers with ready instances bypass the providers.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import logging.LogConfig;
import app.phoenix.socket.PhoenixWebSocketClient;
import app.socket.mtls.MtlsWebSocketClient;
import com.mimenex.trading.data.converters.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoenixWebSocketClientProvider implements Factory<PhoenixWebSocketClient> {
  private final Provider<LogConfig> configProvider;

  /**
   * Yields the MtlsWebSocketClient that the Phoenix client is built on.
   */
  private final Provider<MtlsWebSocketClient> headerProvider;

  private final Provider<JsonConverter> jsonConverter;

  private PhoenixWebSocketClientProvider(Provider<LogConfig> configProvider, Provider<MtlsWebSocketClient> headerProvider, Provider<JsonConverter> jsonConverter) {
    this.configProvider = configProvider;
    this.headerProvider = headerProvider;
    this.jsonConverter = jsonConverter;
  }

  @Override
  public PhoenixWebSocketClient get() {
    // The three providers are resolved on every call, in the order provide expects them.
    return provide(configProvider.get(), headerProvider.get(), jsonConverter.get());
  }

  public static PhoenixWebSocketClientProvider create(Provider<LogConfig> configProvider, Provider<MtlsWebSocketClient> headerProvider, Provider<JsonConverter> jsonConverter) {
    return new PhoenixWebSocketClientProvider(configProvider, headerProvider, jsonConverter);
  }

  public static PhoenixWebSocketClient provide(LogConfig config, MtlsWebSocketClient header, JsonConverter jsonConverter) {
    // checkNotNull rejects a null client from the factory with a NullPointerException.
    return checkNotNull(SocketFactory.INSTANCE.createPhoenixSocketClient(config, header, jsonConverter));
  }
}
