/*
 * Wires a ConversationsListRepository for dependency injection. get() draws a chat repository, a
 * coroutine dispatcher, a ConversationEntryFactory and a ConversationEntryCache from four
 * providers. It passes them in that order through the static newInstance to the repository's
 * constructor.
 */
package app.providers2;

import kotlinx.coroutines.CoroutineDispatcher;
import ajOuW3UT0vskee26kniEq5deoQ.ConversationEntryCache;
import chat.repository.ChatRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<ConversationsListRepository> {
    /**
     * The field names give only position; the type parameter shows which constructor argument each
     * provider feeds.
     */
    private final Provider<ChatRepository> firstProvider;
    private final Provider<CoroutineDispatcher> secondProvider;
    private final Provider<ConversationEntryFactory> thirdProvider;
    private final Provider<ConversationEntryCache> fourthProvider;

    private ConfigFactory(Provider<ChatRepository> chatRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConversationEntryFactory> entryFactoryProvider, Provider<ConversationEntryCache> entryCacheProvider) {
        this.firstProvider = chatRepositoryProvider;
        this.secondProvider = dispatcherProvider;
        this.thirdProvider = entryFactoryProvider;
        this.fourthProvider = entryCacheProvider;
    }

    public static ConfigFactory create(Provider<ChatRepository> chatRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConversationEntryFactory> entryFactoryProvider, Provider<ConversationEntryCache> entryCacheProvider) {
        return new ConfigFactory(chatRepositoryProvider, dispatcherProvider, entryFactoryProvider, entryCacheProvider);
    }

    /**
     * Runs without providers when the four dependencies are already at hand; it performs no null
     * check of its own and returns a fresh repository on every call.
     */
    public static ConversationsListRepository newInstance(ChatRepository chatRepository, CoroutineDispatcher dispatcher, ConversationEntryFactory entryFactory, ConversationEntryCache entryCache) {
        return new ConversationsListRepository(chatRepository, dispatcher, entryFactory, entryCache);
    }

    @Override
    public ConversationsListRepository get() {
        // Providers are queried anew on each get(), left to right, so any sharing of these objects
        // depends on the providers passed to create.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
