/*
 * Builds the SocialDealsChannel from a TopicManager and a PhoenixSocketConnection, each resolved
 * from its own provider, through SocialTradingFactories.createSocialDealsRemoteSource. No instance
 * is kept, so each get() call goes through the factory method again.
 */
package app.providers;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.phoenix.socket.PhoenixSocketConnection;
import social.deals.SocialDealsChannel;

public final class ProvideTopicFactory implements Factory<SocialDealsChannel> {
    private final Provider<TopicManager> managerProvider;
    /**
     * This provider yields the PhoenixSocketConnection, the second argument passed to
     * provideInstance.
     */
    private final Provider<PhoenixSocketConnection> listenerProvider;

    private ProvideTopicFactory(Provider<TopicManager> managerProvider, Provider<PhoenixSocketConnection> listenerProvider) {
        this.managerProvider = managerProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ProvideTopicFactory create(Provider<TopicManager> managerProvider, Provider<PhoenixSocketConnection> listenerProvider) {
        return new ProvideTopicFactory(managerProvider, listenerProvider);
    }

    public static SocialDealsChannel provideInstance(TopicManager topicManager, PhoenixSocketConnection phoenixSocketConnection) {
        // A null channel from the factory method fails here with a NullPointerException.
        return Preconditions.checkNotNull(SocialTradingFactories.INSTANCE.createSocialDealsRemoteSource(topicManager, phoenixSocketConnection));
    }

    @Override
    public SocialDealsChannel get() {
        // The manager is resolved before the connection, in the order provideInstance expects.
        return provideInstance(this.managerProvider.get(), this.listenerProvider.get());
    }
}
