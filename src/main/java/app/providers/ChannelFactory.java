package app.providers;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;

import app.init.AppInitializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * create returns the AppInitializer itself, built from the TopicManager, not a factory.
 */
public final class ChannelFactory implements Factory<AppInitializer> {
    public static AppInitializer create(TopicManager topicManager) {
        return Preconditions.checkNotNull(AppModule.Companion.provideInitializer(topicManager));
    }
}
