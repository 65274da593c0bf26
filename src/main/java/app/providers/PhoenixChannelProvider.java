package app.providers;

import static inject.NullChecks.checkNotNull;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import inject.Factory2;
import phoenix.PhoenixSocketConnection;
import app.signals2.SignalStream;

public final class PhoenixChannelProvider implements Factory2<SignalStream> {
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
