package app.providers;

import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager;

import app.init.Initializer;
import dagger.internal.Preconditions;

/**
 * create returns the Initializer itself, built from the TopicManager, not a factory.
 */
public final class ChannelFactory {
    public static Initializer create(TopicManager topicManager) {
        return Preconditions.checkNotNull(AppModule.Companion.provideTopicInitializer(topicManager));
    }
}
