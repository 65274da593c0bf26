package app.provider;

import static app.di.ProviderUtils.checkNotNull;

import app.api2.EndpointProvider;
import app.di.Factory2;
import app.di.InstanceProvider;
import app.money.AliasProvider;
import app.network3.DeviceHeaderInterceptor;
import app.socket.SocketRequestBuilder;
import auth.token2.TokenManager;

/**
 * Produces a SocketRequestBuilder from an EndpointProvider, AliasProvider, DeviceHeaderInterceptor
 * and TokenManager.
 */
public final class ChannelProvider implements Factory2<SocketRequestBuilder> {
  private final InstanceProvider<EndpointProvider> tokenProvider;

  private final InstanceProvider<AliasProvider> clientProvider;

  private final InstanceProvider<DeviceHeaderInterceptor> serializerProvider;

  private final InstanceProvider<TokenManager> clockProvider;

  private ChannelProvider(InstanceProvider<EndpointProvider> tokenProvider, InstanceProvider<AliasProvider> clientProvider, InstanceProvider<DeviceHeaderInterceptor> serializerProvider, InstanceProvider<TokenManager> clockProvider) {
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.serializerProvider = serializerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SocketRequestBuilder get() {
    // Providers resolve in parameter order on every call and the result is not cached, so each
    // get() builds through the factory again.
    return provide(tokenProvider.get(), clientProvider.get(), serializerProvider.get(), clockProvider.get());
  }

  public static ChannelProvider create(InstanceProvider<EndpointProvider> tokenProvider, InstanceProvider<AliasProvider> clientProvider, InstanceProvider<DeviceHeaderInterceptor> serializerProvider, InstanceProvider<TokenManager> clockProvider) {
    return new ChannelProvider(tokenProvider, clientProvider, serializerProvider, clockProvider);
  }

  public static SocketRequestBuilder provide(EndpointProvider token, AliasProvider client,
      DeviceHeaderInterceptor serializer, TokenManager clock) {
    // The factory result passes through checkNotNull before it reaches the caller.
    return checkNotNull(SocketFactory.INSTANCE.createSocketRequestBuilder(token, client, serializer, clock));
  }
}
