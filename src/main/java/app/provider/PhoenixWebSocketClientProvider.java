package app.provider;

import static app.di.ProviderUtils.checkNotNull;

import app.di.Factory2;
import app.di.InstanceProvider;
import app.error.LogConfig;
import app.phoenix.socket.PhoenixWebSocketClient;
import app.socket.mtls.MtlsWebSocketClient;
import com.mimenex.trading.data.converters.JsonConverter;

/**
 * Builds a PhoenixWebSocketClient from a LogConfig, an MtlsWebSocketClient and a JsonConverter,
 * each resolved through its own provider.
 */
public final class PhoenixWebSocketClientProvider implements Factory2<PhoenixWebSocketClient> {
  private final InstanceProvider<LogConfig> configProvider;

  private final InstanceProvider<MtlsWebSocketClient> headerProvider;

  private final InstanceProvider<JsonConverter> jsonConverter;

  private PhoenixWebSocketClientProvider(InstanceProvider<LogConfig> configProvider, InstanceProvider<MtlsWebSocketClient> headerProvider, InstanceProvider<JsonConverter> jsonConverter) {
    this.configProvider = configProvider;
    this.headerProvider = headerProvider;
    this.jsonConverter = jsonConverter;
  }

  @Override
  public PhoenixWebSocketClient get() {
    // Java evaluates arguments left to right, so the three providers resolve in this order on
    // every call; nothing is cached here.
    return provide(configProvider.get(), headerProvider.get(), jsonConverter.get());
  }

  public static PhoenixWebSocketClientProvider create(InstanceProvider<LogConfig> configProvider, InstanceProvider<MtlsWebSocketClient> headerProvider, InstanceProvider<JsonConverter> jsonConverter) {
    return new PhoenixWebSocketClientProvider(configProvider, headerProvider, jsonConverter);
  }

  public static PhoenixWebSocketClient provide(LogConfig config, MtlsWebSocketClient header, JsonConverter jsonConverter) {
    return checkNotNull(SocketFactory.INSTANCE.createPhoenixSocketClient(config, header, jsonConverter));
  }
}
