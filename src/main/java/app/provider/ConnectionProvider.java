package app.provider;

import static app.di.ProviderUtils.checkNotNull;

import app.coroutine.AppCoroutineScope;
import app.di.Factory2;
import app.di.InstanceProvider;
import app.mtls.MtlsSocketCredentialsProvider;
import app.socket.mtls.MtlsWebSocketClient;

/**
 * Produces an MtlsWebSocketClient from an AppCoroutineScope and an MtlsSocketCredentialsProvider.
 */
public final class ConnectionProvider implements Factory2<MtlsWebSocketClient> {
  private final InstanceProvider<AppCoroutineScope> converterProvider;

  private final InstanceProvider<MtlsSocketCredentialsProvider> sourceProvider;

  private ConnectionProvider(InstanceProvider<AppCoroutineScope> converterProvider, InstanceProvider<MtlsSocketCredentialsProvider> sourceProvider) {
    this.converterProvider = converterProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MtlsWebSocketClient get() {
    // Both providers resolve on every call, scope first, then credentials; nothing is cached here.
    return provide(converterProvider.get(), sourceProvider.get());
  }

  public static ConnectionProvider create(InstanceProvider<AppCoroutineScope> converterProvider, InstanceProvider<MtlsSocketCredentialsProvider> sourceProvider) {
    return new ConnectionProvider(converterProvider, sourceProvider);
  }

  public static MtlsWebSocketClient provide(AppCoroutineScope converter, MtlsSocketCredentialsProvider source) {
    // The factory result goes through the same checkNotNull as the other socket providers.
    return checkNotNull(SocketFactory.INSTANCE.createWebSocketWrapper(converter, source));
  }
}
