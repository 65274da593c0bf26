package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import app.phoenix.socket.PhoenixSocketConnection;
import app.signals2.SignalStream;

public final class PhoenixChannelProvider {
  /**
   * DorveMexModule builds the trading-signals socket observer from the given topic manager
   * and socket connection.
   */
  public static SignalStream provide(
      TopicManager serviceObserver, PhoenixSocketConnection factory) {
    return checkNotNull(
        DorveMexProviders.INSTANCE.provideDorveMexSocketObserver(
            serviceObserver, factory));
  }
}
