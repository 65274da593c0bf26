package app.provider;

import static app.di.ProviderUtils.checkNotNull;

import app.di.Factory2;
import app.di.InstanceProvider;
import app.locale.ErrorTranslationsStore;
import app.phoenix.socket.PhoenixRequestSender;
import app.phoenix.socket.PhoenixSocketConnection;

/**
 * Produces a PhoenixRequestSender from an ErrorTranslationsStore and a PhoenixSocketConnection.
 */
public final class ServiceProvider implements Factory2<PhoenixRequestSender> {
  private final InstanceProvider<ErrorTranslationsStore> topicProvider;

  private final InstanceProvider<PhoenixSocketConnection> clientProvider;

  private ServiceProvider(InstanceProvider<ErrorTranslationsStore> topicProvider, InstanceProvider<PhoenixSocketConnection> clientProvider) {
    this.topicProvider = topicProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PhoenixRequestSender get() {
    // Resolves the translations store, then the connection, on every call; no sender is kept
    // between calls.
    return provide(topicProvider.get(), clientProvider.get());
  }

  public static ServiceProvider create(InstanceProvider<ErrorTranslationsStore> topicProvider, InstanceProvider<PhoenixSocketConnection> clientProvider) {
    return new ServiceProvider(topicProvider, clientProvider);
  }

  public static PhoenixRequestSender provide(ErrorTranslationsStore topic,
      PhoenixSocketConnection client) {
    // The factory result is passed through checkNotNull before returning.
    return checkNotNull(SocketFactory.INSTANCE.createPhoenixService(topic, client));
  }
}
