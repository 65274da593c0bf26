/*
 * Supplies a RangeStreamManager built by DealsFactory.INSTANCE.createPhoenixTopicObserver from a
 * TopicManager and a PhoenixSocketConnection. create stores the two providers, and get resolves
 * both on each call and passes them through provideInstance. provideInstance throws a
 * NullPointerException if the factory method returns null.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.phoenix.socket.PhoenixSocketConnection;
import app.quotes.range.RangeStreamManager;

public final class TopicSubscriberFactory implements Factory<RangeStreamManager> {
  private final Provider<TopicManager> topicManager;

  /**
   * The connection provider is named listener and is passed as the second argument of
   * createPhoenixTopicObserver.
   */
  private final Provider<PhoenixSocketConnection> listener;

  private TopicSubscriberFactory(Provider<TopicManager> topicManager,
      Provider<PhoenixSocketConnection> listener) {
    this.topicManager = topicManager;
    this.listener = listener;
  }

  @Override
  public RangeStreamManager get() {
    return provideInstance(topicManager.get(), listener.get());
  }

  public static TopicSubscriberFactory create(Provider<TopicManager> topicManager,
      Provider<PhoenixSocketConnection> listener) {
    return new TopicSubscriberFactory(topicManager, listener);
  }

  public static RangeStreamManager provideInstance(TopicManager topicManager,
      PhoenixSocketConnection listener) {
    return checkNotNullFromProvides(DealsFactory.INSTANCE.createPhoenixTopicObserver(topicManager, listener));
  }
}
