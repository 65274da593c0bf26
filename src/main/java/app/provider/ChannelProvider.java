/*
 * Builds a SocketRequestBuilder by pulling an EndpointProvider, an AliasProvider, a
 * DeviceHeaderInterceptor and a TokenManager from their providers and handing them to
 * SocketFactory.INSTANCE. The constructor is private, so instances come only from create. get()
 * resolves the four inputs on every call. The static provide lets a caller that already holds the
 * inputs skip the providers.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.api2.EndpointProvider;
import app.money.AliasProvider;
import app.network3.DeviceHeaderInterceptor;
import app.socket.SocketRequestBuilder;
import auth.token2.TokenManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChannelProvider implements Factory<SocketRequestBuilder> {
  /**
   * Yields the EndpointProvider, which is the first argument to createSocketRequestBuilder; each
   * field's type parameter, not its name, tells what it supplies.
   */
  private final Provider<EndpointProvider> tokenProvider;

  private final Provider<AliasProvider> clientProvider;

  private final Provider<DeviceHeaderInterceptor> serializerProvider;

  private final Provider<TokenManager> clockProvider;

  private ChannelProvider(Provider<EndpointProvider> tokenProvider, Provider<AliasProvider> clientProvider, Provider<DeviceHeaderInterceptor> serializerProvider, Provider<TokenManager> clockProvider) {
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.serializerProvider = serializerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SocketRequestBuilder get() {
    // All four providers are queried again on each call; nothing is cached in this class.
    return provide(tokenProvider.get(), clientProvider.get(), serializerProvider.get(), clockProvider.get());
  }

  public static ChannelProvider create(Provider<EndpointProvider> tokenProvider, Provider<AliasProvider> clientProvider, Provider<DeviceHeaderInterceptor> serializerProvider, Provider<TokenManager> clockProvider) {
    return new ChannelProvider(tokenProvider, clientProvider, serializerProvider, clockProvider);
  }

  public static SocketRequestBuilder provide(EndpointProvider token, AliasProvider client,
      DeviceHeaderInterceptor serializer, TokenManager clock) {
    // checkNotNull turns a null result from the factory into a NullPointerException here, so the
    // consumer never receives null.
    return checkNotNull(SocketFactory.INSTANCE.createSocketRequestBuilder(token, client, serializer, clock));
  }
}
