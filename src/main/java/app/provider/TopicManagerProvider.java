/*
 * Assembles a TopicManager from six collaborators: a ServerTimeProvider, the PhoenixRequestSender
 * that ServiceProvider builds, a MisaRexAvailability, a PhoenixSocketConnection, a
 * MarathonFeatureFlag and an FttAvailabilityChecker. get() pulls each of them from its provider
 * and forwards them through provide to SocketFactory.INSTANCE.createTopicManager. ServiceProvider
 * also takes a PhoenixSocketConnection, so both the sender and this manager depend on a connection
 * of the same type.
 */
package app.provider;

import static dagger.internal.Preconditions.checkNotNull;

import app.core2.ServerTimeProvider;
import app.phoenix.socket.PhoenixRequestSender;
import app.phoenix.socket.PhoenixSocketConnection;
import app.tournament4.FttAvailabilityChecker;
import app.misarex.restriction.MisaRexAvailability;
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicManagerProvider implements Factory<TopicManager> {
  /**
   * Yields the ServerTimeProvider, which is the first argument to createTopicManager; each field's
   * type parameter, not its name, tells what it supplies.
   */
  private final Provider<ServerTimeProvider> sessionProvider;

  private final Provider<PhoenixRequestSender> configProvider;

  private final Provider<MisaRexAvailability> gatewayProvider;

  /**
   * Yields the PhoenixSocketConnection, the fourth createTopicManager argument.
   */
  private final Provider<PhoenixSocketConnection> loggerProvider;

  private final Provider<MarathonFeatureFlag> marathonProvider;

  private final Provider<FttAvailabilityChecker> eventProvider;

  private TopicManagerProvider(Provider<ServerTimeProvider> sessionProvider, Provider<PhoenixRequestSender> configProvider, Provider<MisaRexAvailability> gatewayProvider, Provider<PhoenixSocketConnection> loggerProvider, Provider<MarathonFeatureFlag> marathonProvider, Provider<FttAvailabilityChecker> eventProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.gatewayProvider = gatewayProvider;
    this.loggerProvider = loggerProvider;
    this.marathonProvider = marathonProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public TopicManager get() {
    // All six providers are queried on every call, in the order they are passed along.
    return provide(sessionProvider.get(), configProvider.get(), gatewayProvider.get(), loggerProvider.get(), marathonProvider.get(), eventProvider.get());
  }

  public static TopicManagerProvider create(Provider<ServerTimeProvider> sessionProvider, Provider<PhoenixRequestSender> configProvider, Provider<MisaRexAvailability> gatewayProvider, Provider<PhoenixSocketConnection> loggerProvider, Provider<MarathonFeatureFlag> marathonProvider, Provider<FttAvailabilityChecker> eventProvider) {
    return new TopicManagerProvider(sessionProvider, configProvider, gatewayProvider, loggerProvider, marathonProvider, eventProvider);
  }

  public static TopicManager provide(ServerTimeProvider session, PhoenixRequestSender config,
      MisaRexAvailability gateway, PhoenixSocketConnection logger, MarathonFeatureFlag marathon,
      FttAvailabilityChecker event) {
    // Argument order must match createTopicManager's parameters: ServerTimeProvider, PhoenixRequestSender,
    // MisaRexAvailability, PhoenixSocketConnection, MarathonFeatureFlag,
    // FttAvailabilityChecker.
    return checkNotNull(SocketFactory.INSTANCE.createTopicManager(session, config, gateway, logger, marathon, event));
  }
}
