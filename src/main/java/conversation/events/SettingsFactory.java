/*
 * Builds ConversationEventsTracker instances for Dagger from a ConnectionManager, a coroutine
 * scope and a ChatRepository. get resolves the three providers and passes their values to
 * newInstance, which calls the tracker's constructor, so each get yields a new tracker.
 */
package conversation.events;


import kotlinx.coroutines.CoroutineScope;

import chat.repository.ChatRepository;

import connection.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsFactory implements Factory<ConversationEventsTracker> {

    /**
     * nameProvider supplies the ConnectionManager, valueProvider the CoroutineScope and
     * stateProvider the ChatRepository, in the order the tracker constructor takes them.
     */
    private final Provider<ConnectionManager> nameProvider;
    private final Provider<CoroutineScope> valueProvider;
    private final Provider<ChatRepository> stateProvider;

    private SettingsFactory(Provider<ConnectionManager> nameProvider,
                            Provider<CoroutineScope> valueProvider,
                            Provider<ChatRepository> stateProvider) {
        this.nameProvider = nameProvider;
        this.valueProvider = valueProvider;
        this.stateProvider = stateProvider;
    }

    public static SettingsFactory create(Provider<ConnectionManager> nameProvider,
                                        Provider<CoroutineScope> valueProvider,
                                        Provider<ChatRepository> stateProvider) {
        return new SettingsFactory(nameProvider, valueProvider, stateProvider);
    }

    public static ConversationEventsTracker newInstance(ConnectionManager nameProvider,
                                                        CoroutineScope valueProvider,
                                                        ChatRepository stateProvider) {
        return new ConversationEventsTracker(nameProvider, valueProvider, stateProvider);
    }

    @Override
    public ConversationEventsTracker get() {
        // The providers are queried in constructor order, so any side effects of resolving them
        // happen in that order.
        return newInstance(nameProvider.get(), valueProvider.get(), stateProvider.get());
    }
}
