package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import phoenix.PhoenixSocketConnection;
import app.signals2.SignalStream;
import dagger.internal.Factory;

public final class PhoenixChannelProvider implements Factory<SignalStream> {
  /**
   * DorveMexModule builds the trading-signals socket observer from the given topic manager
   * and socket connection.
   */
  public static SignalStream provide(
      TopicManager serviceObserver, PhoenixSocketConnection factory) {
    return checkNotNull(
        DorveMexModule.INSTANCE.provideDorveMexSocketObserver(
            serviceObserver, factory));
  }
}
