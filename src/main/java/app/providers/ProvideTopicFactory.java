package app.providers;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;

/**
 * Builds the social deals channel by passing the topic manager and the socket connection straight
 * to createSocialDealsRemoteSource.
 */
public final class ProvideTopicFactory implements ProviderUtils.Factory<SocialDeals.SocialDealsChannel> {
    private final ProviderUtils.Provider<TopicManager> managerProvider;
    private final ProviderUtils.Provider<PhoenixSocket.PhoenixSocketConnection> listenerProvider;

    private ProvideTopicFactory(ProviderUtils.Provider<TopicManager> managerProvider, ProviderUtils.Provider<PhoenixSocket.PhoenixSocketConnection> listenerProvider) {
        this.managerProvider = managerProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ProvideTopicFactory create(ProviderUtils.Provider<TopicManager> managerProvider, ProviderUtils.Provider<PhoenixSocket.PhoenixSocketConnection> listenerProvider) {
        return new ProvideTopicFactory(managerProvider, listenerProvider);
    }

    public static SocialDeals.SocialDealsChannel provideInstance(TopicManager topicManager, PhoenixSocket.PhoenixSocketConnection phoenixSocketConnection) {
        return ProviderUtils.Preconditions.checkNotNull(SocialTradingFactories.INSTANCE.createSocialDealsRemoteSource(topicManager, phoenixSocketConnection));
    }

    @Override
    public SocialDeals.SocialDealsChannel get() {
        // Java evaluates arguments left to right, so the topic manager is resolved before the
        // socket connection. Both are fetched anew on every get().
        return provideInstance(this.managerProvider.get(), this.listenerProvider.get());
    }
}
