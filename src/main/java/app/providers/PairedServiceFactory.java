package app.providers;

import connections.SocketConnectionsProvider;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import phoenix.PhoenixSocketConnection;
import app.socket.QuoteSubscription;

/**
 * Supplies a SocketConnectionsProvider built by the given AppProviders from a quote subscription
 * and a Phoenix socket connection.
 */
public final class PairedServiceFactory implements z9Dv4niie8ki<SocketConnectionsProvider> {
  private final AppProviders source;

  private final EXYIxBJ7Qk2YhMoqh<QuoteSubscription> firstProvider;

  private final EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> secondProvider;

  private PairedServiceFactory(AppProviders source, EXYIxBJ7Qk2YhMoqh<QuoteSubscription> firstProvider, EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> secondProvider) {
    this.source = source;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SocketConnectionsProvider get() {
    // Both providers are asked on every call, first before second, as Java evaluates arguments
    // left to right. No instance is kept here.
    return provide(source, firstProvider.get(), secondProvider.get());
  }

  public static PairedServiceFactory create(AppProviders source, EXYIxBJ7Qk2YhMoqh<QuoteSubscription> firstProvider, EXYIxBJ7Qk2YhMoqh<PhoenixSocketConnection> secondProvider) {
    return new PairedServiceFactory(source, firstProvider, secondProvider);
  }

  /**
   * Builds without providers, for callers that already hold the parts.
   */
  public static SocketConnectionsProvider provide(AppProviders instance, QuoteSubscription quoteSubscription, PhoenixSocketConnection phoenixSocketConnection) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(instance.createSocketClient(quoteSubscription, phoenixSocketConnection));
  }
}
