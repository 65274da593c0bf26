package app.providers;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;

import app.init.AppInitializer;

/**
 * create returns the AppInitializer itself, built from the TopicManager, not a factory.
 */
public final class ChannelFactory implements ProviderUtils.Factory2<AppInitializer> {
    public static AppInitializer create(TopicManager topicManager) {
        return ProviderUtils.Preconditions.checkNotNull(AppModule.Companion.provideInitializer(topicManager));
    }
}
