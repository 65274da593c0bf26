/*
 * Produces a PhoenixRequestSender from an ErrorTranslationsUseCase and a PhoenixSocketConnection
 * by delegating to SocketFactory.INSTANCE.createPhoenixService. The sender made here is one of the
 * inputs that TopicManagerProvider consumes.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.locale.ErrorTranslationsUseCase;
import app.phoenix.socket.PhoenixRequestSender;
import app.phoenix.socket.PhoenixSocketConnection;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceProvider implements Factory<PhoenixRequestSender> {
  private final Provider<ErrorTranslationsUseCase> topicProvider;

  private final Provider<PhoenixSocketConnection> clientProvider;

  private ServiceProvider(Provider<ErrorTranslationsUseCase> topicProvider, Provider<PhoenixSocketConnection> clientProvider) {
    this.topicProvider = topicProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PhoenixRequestSender get() {
    // Queries both providers on every call; nothing is held between calls.
    return provide(topicProvider.get(), clientProvider.get());
  }

  public static ServiceProvider create(Provider<ErrorTranslationsUseCase> topicProvider, Provider<PhoenixSocketConnection> clientProvider) {
    return new ServiceProvider(topicProvider, clientProvider);
  }

  public static PhoenixRequestSender provide(ErrorTranslationsUseCase topic,
      PhoenixSocketConnection client) {
    // A null from createPhoenixService fails here with a NullPointerException.
    return checkNotNull(SocketFactory.INSTANCE.createPhoenixService(topic, client));
  }
}
